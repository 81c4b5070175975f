/*
 * Posts a user id and an id to coupon/set. A code "200" reply returns the server message; any
 * other code stores that message in TOAST and returns null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("coupon/set")
public class YHQSetAsyPost extends BaseAsyPost<String> {

    public String user_id;
    public String id;

    public YHQSetAsyPost(String user_id, String id, AsyCallBack<String> back) {
        super(back);
        this.user_id = user_id;
        this.id = id;
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        if (object.optString("code").equals("200")) {
            return object.optString("message");
        } else {
            TOAST = object.optString("message");
            return null;
        }
    }

}
