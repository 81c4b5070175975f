/*
 * Requests Banner/start with no parameters and returns the picurl string from a code "200" reply;
 * any other code stores the message in TOAST and returns null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Banner/start")
public class StartAsyGet extends BaseAsyGet<String> {

    public StartAsyGet(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        if (object.optString("code").equals("200")) {
            return object.optString("picurl");
        } else {
            TOAST = object.optString("message");
            return null;
        }
    }

}
