/*
 * GET on Conn.GetCode that sends a phone and a type; success returns the server message.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GetCode)
public class GetCode extends BaseAsyGet<String> {

    public String type,phone;

    /**
     * Arguments arrive as phone then type, the reverse of the field declaration order. Failure
     * sets TOAST and returns null.
     */
    public GetCode(String phone,String type,AsyCallBack<String> back) {
        super(back);
    this.type=type;
        this.phone=phone;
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
