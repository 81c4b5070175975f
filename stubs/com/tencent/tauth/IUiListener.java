// Stand-in for com.tencent.tauth.IUiListener, QQ connect SDK (outside code, not served): a plain
// replacement written from its callers here.
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ call; onComplete gets an org.json.JSONObject.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
