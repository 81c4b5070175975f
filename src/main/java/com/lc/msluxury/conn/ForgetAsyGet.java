/*
 * Carries phone, user_pass and code to Conn.Forget. Despite the AsyGet in its name it extends
 * BaseAsyPost; a 200 reply yields the message.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Forget)
public class ForgetAsyGet extends BaseAsyPost<String> {

    public String phone;

    public String user_pass;

    public String code;
    public ForgetAsyGet(String phone, String user_pass, String code, AsyCallBack<String> back) {
        super(back);
        this.phone=phone;
        this.user_pass=user_pass;
        this.code=code;
    }

    @Override
    protected String parser(JSONObject object) {
        // This local code holds the reply status and shadows the request field code inside this
        // method.
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("message");
        }
        TOAST = object.optString("message");
        return null;
    }
}
