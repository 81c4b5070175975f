// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI, WeChat open SDK (outside code, not served): a
// plain replacement written from its callers here.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The app's line to WeChat; made by WXAPIFactory.
 */
public interface IWXAPI {

    /**
     * Sends a request to WeChat; false when it can't be sent.
     */
    boolean sendReq(BaseReq req);

    /**
     * Hands an intent from WeChat to the handler; false when the intent is not from WeChat.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
