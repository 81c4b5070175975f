// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq, WeChat open SDK (outside code, not served):
// a plain replacement written from its callers here.
package com.tencent.mm.opensdk.modelbase;

/**
 * A request between the app and WeChat.
 */
public abstract class BaseReq {

    /**
     * One of the ConstantsAPI command types.
     */
    public abstract int getType();
}
