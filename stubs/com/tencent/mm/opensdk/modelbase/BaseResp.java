// Stand-in for com.tencent.mm.opensdk.modelbase.BaseResp, WeChat open SDK (outside code, not
// served): a plain replacement written from its callers here.
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer to a request; errCode is one of ErrCode.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
}
