// Stand-in for com.module.weixin.WXPay, WeChat Pay (outside billing code, not served): a plain
// replacement written from its callers here. There is no WeChat app or pay server here: a payment
// answers cancelled, unless a test's own call to setNextResultForTest made the next one paid.
package com.module.weixin;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * WeChat Pay for one order; the subclass gives the merchant settings. The app has no pay result
 * screen, so the answer shows as a toast. A paid answer also does what WeChat's pay server does
 * after a payment: it posts the payment notice (XML with out_trade_no, total_fee, attach,
 * result_code SUCCESS) to notifyUrl(), with scheme and host replaced by the shop server named in
 * the msluxury.server system property; without that property no notice is sent.
 */
public abstract class WXPay {

    private static boolean nextPaid;

    private final Activity activity;

    public WXPay(Activity activity) {
        this.activity = activity;
    }

    protected abstract String appId();

    protected abstract String mchId();

    protected abstract String apiKey();

    protected abstract String notifyUrl();

    protected abstract String spbillCreateIp();

    /**
     * Makes the next payment (only that one) answer paid. For tests; no app code calls it.
     */
    public static void setNextResultForTest(boolean paid) {
        nextPaid = paid;
    }

    /**
     * Pays totalFee (in fen) for order outTradeNo.
     */
    public void pay(String body, String outTradeNo, String totalFee, String attach, Activity payActivity) {
        boolean paid = nextPaid;
        nextPaid = false;
        if (!paid) {
            Toast.makeText(activity, "微信支付已取消", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "微信支付成功", Toast.LENGTH_SHORT).show();
        final String notice = "<xml><appid>" + appId() + "</appid><mch_id>" + mchId() + "</mch_id>"
                + "<out_trade_no>" + outTradeNo + "</out_trade_no><total_fee>" + totalFee + "</total_fee>"
                + "<attach>" + attach + "</attach><return_code>SUCCESS</return_code>"
                + "<result_code>SUCCESS</result_code></xml>";
        String server = System.getProperty("msluxury.server");
        if (server == null) {
            Log.w("WXPay", "msluxury.server not set, no payment notice sent");
            return;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        final String url = notifyUrl().replaceFirst("^https?://[^/]+", server);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(notice.getBytes("UTF-8"));
                    out.close();
                    Log.i("WXPay", "payment notice answered " + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    Log.e("WXPay", "payment notice failed", e);
                }
            }
        }).start();
    }
}
