package com.fenrilio.helper.http;

/**
 * Callback of a request. onStart runs on the thread that calls execute, the others on the main
 * thread: onSuccess or onFail, then always onEnd. Every method is empty by default.
 */
public abstract class AsyCallBack<T> {

    /**
     * Runs before the request's fields are read, and before the dialog-hosted request starts.
     */
    public void onStart(int type) throws Exception {
    }

    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    /**
     * Called by the request with the response's JSON object as o; hands over to the 3-argument form.
     */
    public void onSuccess(String toast, int type, Object o, T t) throws Exception {
        // Override this form to receive the raw response too. Overriding it skips the 3-argument
        // form unless it calls super.
        onSuccess(toast, type, t);
    }

    public void onFail(String toast, int type) throws Exception {
    }

    public void onEnd(String toast, int type) throws Exception {
    }
}
