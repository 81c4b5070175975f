/*
 * POSTs a phone binding with weiXin and qq values, a phone, a code and user_pass. On code "200",
 * it writes data's id, phone, weixin and qq into the shared BaseApplication preferences before
 * returning the server message, so the stored values change during parsing, ahead of the returned
 * result. Any other code sets TOAST to the message, returns null and leaves the preferences
 * untouched.
 */
package com.lc.msluxury.conn;

import com.lc.msluxury.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("users/buildphone")
public class BindPhoneAsyPost  extends BaseAsyPost {
    public String weiXin;
    public String qq;
    public String phone;
    public String code;
    public String user_pass;

    public BindPhoneAsyPost(String weiXin,String qq,String phone,String code,String user_pass,AsyCallBack<String> back) {
        super(back);
        this.weiXin = weiXin;
        this.qq = qq;
        this.phone = phone;
        this.code = code;
        this.user_pass = user_pass;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            JSONObject object = jsonObject.optJSONObject("data");
            BaseApplication.basePreferences.setUID(object.optString("id"));
            BaseApplication.basePreferences.setPHONE_NUM(object.optString("phone"));
            BaseApplication.basePreferences.setWEIXIN(object.optString("weixin"));
            BaseApplication.basePreferences.setQQ(object.optString("qq"));
            return jsonObject.optString("message");
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
