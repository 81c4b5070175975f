/*
 * Fetches a user's profile from user_info/info by user_id. On code "200" it copies nickname, sex
 * and avatar into the app preferences, marks the guide as seen, and maps the reply to a
 * UserInfoBean with Gson; other codes return null with the message in TOAST.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.bean.UserInfoBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_info/info")
public class UserInfoAsyGet extends BaseAsyGet<UserInfoBean> {

    public String user_id;

    public UserInfoAsyGet(String user_id, AsyCallBack<UserInfoBean> back) {
        super(back);
        this.user_id = user_id;
    }

    @Override
    protected UserInfoBean parser(JSONObject object) throws Exception {
        if (object.optString("code").equals("200")) {
            JSONObject jsonObject = object.optJSONObject("data");

            BaseApplication.basePreferences.setNICKNAME(jsonObject.optString("nickname"));
            BaseApplication.basePreferences.setUSEX(jsonObject.optString("sex"));
            // The reply gives only an avatar file name, and a fixed uploads base address is put
            // before it so the stored value is a full address.
            BaseApplication.basePreferences.setAVATAR("http://www.app-server.example/uploads/" + jsonObject.optString("avatar"));
            BaseApplication.basePreferences.saveIsGuide(true);
            // Gson maps the whole reply, outer fields included, not just the data object read
            // above.
            return new Gson().fromJson(object.toString(), UserInfoBean.class);
        } else {
            TOAST = object.optString("message");
            return null;
        }
    }
}
