/*
 * Removes one order by id through a GET on Conn.DelOrder, a path that keeps its capitalised
 * Myorder prefix.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.DelOrder)
public class DelOrderAsyGet extends BaseAsyGet<String> {

    public String id;

    public DelOrderAsyGet(String id,AsyCallBack<String> back) {
        super(back);
    this.id=id;
    }

    @Override
    protected String parser(JSONObject object) {
        // Success returns the message text; failure sets TOAST and returns null.
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("message");
        }
        TOAST = object.optString("message");
        return null;
    }
}
