/*
 * POST on Conn.CollectSet sending user_id and goods_id, with a parser that returns the message on
 * success.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CollectSet)
public class CollectSetAsyPost extends BaseAsyPost<String> {

    public String user_id;

    public String goods_id;
    
    public CollectSetAsyPost(String user_id, String goods_id, AsyCallBack<String> back) {
        super(back);
        this.user_id = user_id;
        this.goods_id = goods_id;
    }

    @Override
    protected String parser(JSONObject object) {
        // Code 200 yields the message string. Any other value, including an absent code read as
        // empty text, puts the message in TOAST and returns null.
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("message");
        }
        TOAST = object.optString("message");
        return null;
    }
}
