/*
 * Sends a GET to delete the address with the given id for the given user_id. Code "200" returns
 * the server message as the result; anything else stores that message in TOAST and returns null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_address/addressdel")
public class AddressDelAsyGet extends BaseAsyGet {
    public String user_id;
    public String id;
    public AddressDelAsyGet(String user_id,String id,AsyCallBack<String> back) {
        super(back);
        this.user_id = user_id;
        this.id = id;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            return jsonObject.optString("message");
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
