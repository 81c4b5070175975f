/*
 * Sends a user id and a sex value to user_info/setsex and returns the server message when the
 * reply's code is "200"; any other reply stores its message in TOAST and returns null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_info/setsex")
public class SetSexAsyGet extends BaseAsyGet<String> {

    public String user_id;
    public String sex;

    public SetSexAsyGet(String user_id, String sex, AsyCallBack<String> back) {
        super(back);
        this.user_id = user_id;
        this.sex = sex;
    }
    @Override
    protected String parser(JSONObject object) throws Exception {
        // optString gives an empty string when code is missing, so such a reply also takes the
        // failure branch.
        if (object.optString("code").equals("200")) {
            return object.optString("message");
        } else {
            TOAST = object.optString("message");
            return null;
        }
    }
}
