/*
 * POST on Conn.FSetMobile that submits one mobile number. On success it returns the reply's id
 * field, not its message.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.FSetMobile)
public class FSetMobile extends BaseAsyPost<String> {

    public String mobile;

    public FSetMobile(String mobile,AsyCallBack<String> back) {
        super(back);
    this.mobile=mobile;
    }

    @Override
    protected String parser(JSONObject object) {
        // Failure stores the message in TOAST and yields null.
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("id");
        }
        TOAST = object.optString("message");
        return null;
    }
}
