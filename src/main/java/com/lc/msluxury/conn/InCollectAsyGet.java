/*
 * GET on Conn.InCollect that sends user_id and a cart_id; success returns the message text.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.InCollect)
public class InCollectAsyGet extends BaseAsyGet<String> {

    public String user_id,cart_id;

    public InCollectAsyGet(String user_id,String cart_id,AsyCallBack<String> back) {
        super(back);
            this.user_id=user_id;
        this.cart_id=cart_id;
    }

    @Override
    protected String parser(JSONObject object) {
        // Non-200 codes put the message in TOAST and return null.
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("message");
        }
        TOAST = object.optString("message");
        return null;
    }
}
