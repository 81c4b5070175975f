/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: a small working replacement, written
 * from its caller here (ALiPayAction). There is no Alipay app or server here, so the user
 * "cancels" every payment (resultStatus 6001) unless a test's own call to confirmNextPayment()
 * makes the next one paid (9000). A paid order is then reported to the order's notify_url the way
 * Alipay's server would, but only when the JVM property msluxury.server points the app at a local
 * server (its scheme and host replace the notify_url's).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Pays one app order ("alipay.trade.app.pay" order string). Blocking: call it off the main thread.
 */
public class PayTask {

    private static final String TAG = "PayTask";

    /**
     * Test switch: set by confirmNextPayment, used up by the next valid order.
     */
    private static volatile boolean confirmNext;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test switch: the user confirms the next payment, which then answers 9000.
     */
    public static void confirmNextPayment() {
        confirmNext = true;
    }

    /**
     * Returns resultStatus, result and memo as the SDK does: 4000 for an order string that can't be
     * paid, 6001 when the user cancels, 9000 when paid.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Unlike the real SDK, which opens Alipay for the user, this decides the outcome itself:
        // every valid order gives 6001 unless confirmNextPayment ran first. isShowPayLoading is
        // ignored.
        Map<String, String> params = parse(orderInfo);
        JSONObject biz;
        try {
            biz = new JSONObject(params.containsKey("biz_content") ? params.get("biz_content") : "");
        } catch (JSONException e) {
            return result("4000", "", "订单参数错误");
        }
        String outTradeNo = biz.optString("out_trade_no");
        String totalAmount = biz.optString("total_amount");
        if (!"alipay.trade.app.pay".equals(params.get("method")) || outTradeNo.isEmpty() || !isAmount(totalAmount)) {
            return result("4000", "", "订单参数错误");
        }
        if (activity == null || activity.isFinishing() || !confirmNext) {
            Log.i(TAG, "order " + outTradeNo + " not paid: cancelled by the user");
            return result("6001", "", "用户中途取消");
        }
        confirmNext = false;
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + Math.abs(outTradeNo.hashCode() % 100000);
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The real SDK never posts to notify_url; Alipay's server does. Here the stub sends the
        // notice itself, with no sign field, and only when msluxury.server is set.
        notifyShop(params.get("notify_url"), params.get("app_id"), biz, tradeNo, timestamp);
        try {
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("app_id", params.get("app_id"))
                    .put("out_trade_no", outTradeNo)
                    .put("trade_no", tradeNo)
                    .put("total_amount", totalAmount)
                    .put("timestamp", timestamp);
            String result = new JSONObject().put("alipay_trade_app_pay_response", response).toString();
            return result("9000", result, "");
        } catch (JSONException e) {
            return result("4000", "", "订单参数错误");
        }
    }

    private static Map<String, String> result(String status, String result, String memo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("resultStatus", status);
        map.put("result", result);
        map.put("memo", memo);
        return map;
    }

    private static boolean isAmount(String amount) {
        try {
            return Double.parseDouble(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Splits an order string "k=v&k=v" with URL-encoded values.
     */
    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (orderInfo == null) {
            return map;
        }
        for (String pair : orderInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) {
                continue;
            }
            try {
                map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        return map;
    }

    /**
     * Posts the trade's asynchronous notice (a form, trade_status TRADE_SUCCESS) to notify_url.
     */
    private static void notifyShop(String notifyUrl, String appId, JSONObject biz, String tradeNo, String time) {
        String server = System.getProperty("msluxury.server");
        if (notifyUrl == null || notifyUrl.isEmpty() || server == null || server.isEmpty()) {
            return;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String url = notifyUrl.replaceFirst("^https?://[^/]+", server);
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("notify_time", time);
        form.put("notify_type", "trade_status_sync");
        form.put("app_id", appId == null ? "" : appId);
        form.put("trade_no", tradeNo);
        form.put("out_trade_no", biz.optString("out_trade_no"));
        form.put("total_amount", biz.optString("total_amount"));
        form.put("subject", biz.optString("subject"));
        form.put("passback_params", biz.optString("passback_params"));
        form.put("trade_status", "TRADE_SUCCESS");
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                in.close();
            }
            Log.i(TAG, "notify " + url + " -> HTTP " + code + " " + reply.toString("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "notify " + url + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
