/*
 * Posts a weiXin and a qq value to users/thirdsel. On a code "200" reply it saves the returned
 * account fields into the app preferences and then returns the message; otherwise the message goes
 * to TOAST and null is returned.
 */
package com.lc.msluxury.conn;

import com.lc.msluxury.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("users/thirdsel")
public class ThirdLoginAsyPost extends BaseAsyPost<String> {

    public String weiXin;
    public String qq;

    public ThirdLoginAsyPost(String weiXin, String qq, AsyCallBack<String> back) {
        super(back);
        this.weiXin = weiXin;
        this.qq = qq;
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        if (object.optString("code").equals("200")) {
            JSONObject data = object.optJSONObject("data");

            // All four stored values come from the reply's data object, so after success the
            // preferences hold the server's id, phone, weixin and qq rather than the values sent.
            BaseApplication.basePreferences.setUID(data.optString("id"));
            BaseApplication.basePreferences.setPHONE_NUM(data.optString("phone"));
            BaseApplication.basePreferences.setWEIXIN(data.optString("weixin"));
            BaseApplication.basePreferences.setQQ(data.optString("qq"));

            return object.optString("message");
        } else {
            TOAST = object.optString("message");
            return null;
        }
    }
}
