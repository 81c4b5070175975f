// Stand-in for com.unionpay.UPPayAssistEx, UnionPay's payment plugin (outside billing code, not
// served): a plain replacement written from its callers here. There is no pay plugin here: a
// payment answers "cancel", unless a test's own call to setNextResultForTest chose the next answer.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Starts a UnionPay payment. The answer comes back as the plugin's does: on the main thread,
 * through the activity's onActivityResult (request code 10, RESULT_OK), with the extra
 * "pay_result" set to "success", "fail" or "cancel".
 */
public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    private static String nextResult;

    /**
     * Sets the "pay_result" of the next payment only ("success", "fail" or "cancel"). For tests;
     * no app code calls it.
     */
    public static void setNextResultForTest(String payResult) {
        nextResult = payResult;
    }

    /**
     * Pays the transaction tn; mode "00" is UnionPay's live mode. Returns 0, the plugin being
     * present.
     */
    public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        final Intent data = new Intent().putExtra("pay_result", nextResult == null ? "cancel" : nextResult);
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }
}
