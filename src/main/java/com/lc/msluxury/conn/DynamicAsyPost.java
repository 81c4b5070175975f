/*
 * Logs in with a phone number and code via POST on Conn.Dynamic. On success it saves the returned
 * account fields into BaseApplication.basePreferences, then hands back the message.
 */
package com.lc.msluxury.conn;

import com.lc.msluxury.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Dynamic)
public class DynamicAsyPost extends BaseAsyPost<String> {

    public String phone;

    public String code;

    public DynamicAsyPost(String phone, String code, AsyCallBack<String> back) {
        super(back);
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected String parser(JSONObject object) {
        // This local code is the reply status. It hides the request field of the same name, which
        // keeps the code the user sent.
        String code = object.optString("code");
        if (code.equals("200")) {
            JSONObject obj=object.optJSONObject("data");
            // Each setter receives optString output, so a key missing from data stores an empty
            // string, not null.
            BaseApplication.basePreferences.setUID(obj.optString("id"));
            BaseApplication.basePreferences.setPHONE_NUM(obj.optString("phone"));
            BaseApplication.basePreferences.setWEIXIN(obj.optString("weixin"));
            BaseApplication.basePreferences.setQQ(obj.optString("qq"));
            return object.optString("message");
        }
        TOAST = object.optString("message");
        return null;
    }
}
