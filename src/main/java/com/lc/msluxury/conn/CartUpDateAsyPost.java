/*
 * POST on Conn.CartUpDate carrying user_id, cart_id and a num held as text, and parsing the reply
 * into the server message.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 修改购车
 */

@HttpInlet(Conn.CartUpDate)
public class CartUpDateAsyPost extends BaseAsyPost<String> {

    public String user_id;

    public String cart_id;
    
    public String num;

    /**
     * num is a String, so callers convert counts before constructing. A code of 200 yields the
     * message; anything else fills TOAST and yields null.
     */
    public CartUpDateAsyPost(String user_id, String cart_id, String num, AsyCallBack<String> back) {
        super(back);
        this.user_id = user_id;
        this.cart_id = cart_id;
        this.num = num;
    }

    @Override
    protected String parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("message");
        }
        TOAST = object.optString("message");
        return null;
    }
}
