// Stand-in for com.tencent.tauth.Tencent, QQ connect SDK (outside code, not served): a plain
// replacement written from its callers here. There is no QQ app here; login answers as QQ does
// when the user accepts, and reaches no server.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

/**
 * QQ sign-in. login answers on the main thread with the JSON QQ hands back (ret, openid,
 * access_token, expires_in, msg). The openid stands for the QQ account on this device: made once
 * at random and kept in the app's preferences, so signing in again gives the same openid. Each
 * login gives a new access token.
 */
public class Tencent {

    private static final long EXPIRES_IN = 7776000;

    private final Context context;
    private long expiresAt;

    private Tencent(Context context) {
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context.getApplicationContext());
    }

    /**
     * True once a login on this instance has answered and its token has not expired.
     */
    public boolean isSessionValid() {
        return System.currentTimeMillis() < expiresAt;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openid());
            response.put("access_token", randomHex());
            response.put("expires_in", EXPIRES_IN);
            response.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Answers from a main-thread task without opening QQ or its login page; the QQ SDK's login
        // waits for the user there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000;
                listener.onComplete(response);
            }
        });
        return 0;
    }

    /**
     * The real SDK gets its login answer from the QQ app through the activity result; the
     * stand-in's login answers directly, so no activity result is its own.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private String openid() {
        SharedPreferences preferences = context.getSharedPreferences("tencent_stand_in", Context.MODE_PRIVATE);
        String openid = preferences.getString("openid", null);
        if (openid == null) {
            openid = randomHex();
            preferences.edit().putString("openid", openid).apply();
        }
        return openid;
    }

    private static String randomHex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
    }
}
