/*
 * Sends an int number via GET on Conn.Edition. On code 200 it returns the url string found in the
 * reply's data object.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Edition)
public class EditionAsyGet extends BaseAsyGet<String> {

    public int number;

    public EditionAsyGet(int number,AsyCallBack<String> back) {
        super(back);
        this.number=number;
    }

    @Override
    protected String parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // Unlike the message-returning siblings, the result comes from the nested data object,
            // not the top level.
            JSONObject obj=object.optJSONObject("data");
            return obj.optString("url");
        }
        TOAST = object.optString("message");
        return null;
    }
}
