/*
 * Sends a GET to the aboutUs path. When code reads "200", it returns data.customer_service; any
 * other code puts the server's message into TOAST and returns null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_info/aboutUs")
public class AboutUsAsyGet extends BaseAsyGet {
    public AboutUsAsyGet(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            JSONObject object = jsonObject.optJSONObject("data");
            return object.optString("customer_service");
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
