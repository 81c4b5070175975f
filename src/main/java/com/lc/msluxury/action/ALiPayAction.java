/*
 * pay is the only entry point, and subclasses supply the two callbacks. The order string is built
 * on the caller's thread; if that fails, a failure toast and onEnd follow at once and the SDK is
 * never called. Otherwise the blocking SDK call runs on a new thread and its result is posted back
 * through a main-looper handler, so after the SDK call both callbacks run on the main thread.
 */
package com.lc.msluxury.action;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.lc.msluxury.conn.Conn;
import com.fenrilio.helper.util.UtilToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝支付: builds the app-pay order string for one order, hands it to the Alipay SDK on a
 * background thread and reports the outcome on the main thread: onSuccess when paid, then always
 * onEnd.
 */
public abstract class ALiPayAction {

    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";

    private Activity activity;
    /**
     * Bound to the main looper, so results posted from the worker thread reach the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ALiPayAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderNo 订单号
     * @param price   金额（元）
     * @param attach  回传参数，原样带回
     */
    public void pay(String orderNo, String price, String attach) {
        final String orderInfo;
        try {
            orderInfo = orderInfo(orderNo, price, attach);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            UtilToast.show(activity, "支付失败");
            onEnd();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs off the main
                // thread; true asks the SDK to show its loading view.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 9000 leads to onSuccess; 8000 and 6001 get their own toasts,
                        // and anything else, including a missing status, gets the failure toast.
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            UtilToast.show(activity, "支付成功");
                            onSuccess();
                        } else if ("8000".equals(status)) {
                            UtilToast.show(activity, "支付结果确认中");
                        } else if ("6001".equals(status)) {
                            UtilToast.show(activity, "支付已取消");
                        } else {
                            UtilToast.show(activity, "支付失败");
                        }
                        // onEnd follows every status, after onSuccess when that ran.
                        onEnd();
                    }
                });
            }
        }).start();
    }

    /**
     * The order string of alipay.trade.app.pay, parameters in key order with URL-encoded values.
     * It is not signed here: the merchant key is not part of these files.
     */
    private String orderInfo(String orderNo, String price, String attach) throws JSONException, UnsupportedEncodingException {
        JSONObject biz = new JSONObject();
        biz.put("out_trade_no", orderNo);
        biz.put("total_amount", price);
        biz.put("subject", "二手奢侈品");
        biz.put("passback_params", attach);
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");

        // TreeMap iterates keys in sorted order, giving app_id, biz_content, charset, method,
        // notify_url, timestamp, version.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("app_id", APP_ID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", Conn.SERVICE + Conn.AliPay);
        // Locale.US keeps the digits ASCII; the time is in the device's default zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        params.put("version", "1.0");

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Only values are encoded and keys stay plain; URLEncoder turns the timestamp's space
            // into + and the JSON quotes and braces into percent escapes.
            builder.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * 支付成功
     */
    protected abstract void onSuccess();

    /**
     * 支付结束，无论结果
     */
    protected abstract void onEnd();
}
