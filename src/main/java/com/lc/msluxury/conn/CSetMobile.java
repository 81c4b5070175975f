/*
 * POSTs a mobile number to consignment/setmobile. On code "200", it returns the top-level id, not
 * one inside data; other codes set TOAST to the message and return null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("consignment/setmobile")
public class CSetMobile extends BaseAsyPost {
    public String mobile;

    public CSetMobile(String mobile,AsyCallBack<String> back) {
        super(back);
        this.mobile = mobile;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            return jsonObject.optString("id");
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
