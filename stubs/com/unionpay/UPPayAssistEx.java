// Stand-in for com.unionpay.UPPayAssistEx, UnionPay's payment plugin (outside billing code, not
// served): a plain replacement written from its callers here. There is no pay plugin here: a
// payment answers "cancel", unless a test's own call to setNextResultForTest chose the next answer.
// A "success" also does what UnionPay's server does after a payment: it posts its back notice (a
// form with the tn and respCode "00") to the shop's union_pay/notifyurl on the server named by the
// JVM property msluxury.server; without that property no notice is sent.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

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
    public static int startPay(final Activity activity, String spId, String sysProvider, final String tn, String mode) {
        // mode, spId and sysProvider are ignored; the UnionPay plugin pays in test mode when mode
        // is "01".
        final Intent data = new Intent().putExtra("pay_result", nextResult == null ? "cancel" : nextResult);
        nextResult = null;
        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                try {
                    // Calls onActivityResult by reflection instead of returning a started
                    // activity's result as the plugin does, so the activity gets it even while
                    // paused or finishing.
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        if (!"success".equals(data.getStringExtra("pay_result"))) {
            new Handler(Looper.getMainLooper()).post(answer);
            return 0;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                notifyShop(tn);
                new Handler(Looper.getMainLooper()).post(answer);
            }
        }).start();
        return 0;
    }

    /** Posts the back notice of a paid transaction to the shop server. */
    private static void notifyShop(String tn) {
        String server = System.getProperty("msluxury.server");
        if (server == null) {
            Log.w("UPPayAssistEx", "msluxury.server not set, no payment notice sent");
            return;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String url = "https://www.shop.example/index.php/interfaces/union_pay/notifyurl".replaceFirst("^https?://[^/]+", server);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(("txnType=01&respCode=00&tn=" + URLEncoder.encode(tn == null ? "" : tn, "UTF-8")).getBytes("UTF-8"));
            out.close();
            Log.i("UPPayAssistEx", "payment notice answered " + connection.getResponseCode());
            connection.disconnect();
        } catch (java.io.IOException e) {
            Log.e("UPPayAssistEx", "payment notice failed", e);
        }
    }
}
