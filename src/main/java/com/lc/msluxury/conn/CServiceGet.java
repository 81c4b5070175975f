/*
 * GETs the Consignment/service path. On code "200", it returns the data value as a plain string;
 * otherwise TOAST gets the message and the result is null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Consignment/service")
public class CServiceGet extends BaseAsyGet<String> {
    public CServiceGet(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            return jsonObject.optString("data");
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
