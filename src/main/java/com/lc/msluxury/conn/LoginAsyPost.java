/*
 * Posts the phone and password to users/sel. On code "200" it stores the returned id, phone,
 * weixin and qq in BaseApplication.basePreferences, then returns the server message.
 */
package com.lc.msluxury.conn;

import com.lc.msluxury.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
登陆接口
 */
@HttpInlet(value = "users/sel")
public class LoginAsyPost extends BaseAsyPost<String> {

    public String phone,user_pass;

    public LoginAsyPost(String phone,String user_pass, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.phone = phone;
        this.user_pass=user_pass;
    }


    @Override
    protected String parser(JSONObject t) {
        String message = null;
        if (t.optString("code").equals("200")) {
            // These writes run inside parser, before the result is handed on, so the saved id is
            // already in preferences when success is reported. data must be present here because
            // it is not null-checked.
            JSONObject data=t.optJSONObject("data");
            BaseApplication.basePreferences.setUID(data.optString("id"));
            BaseApplication.basePreferences.setPHONE_NUM(data.optString("phone"));
            BaseApplication.basePreferences.setWEIXIN(data.optString("weixin"));
            BaseApplication.basePreferences.setQQ(data.optString("qq"));
            message = t.optString("message");

        } else {
            TOAST=t.optString("message");
        }
        // Null signals a failed login, with the reason in TOAST. A success reply without a message
        // key returns an empty string, not null.
        return message;
    }
}
