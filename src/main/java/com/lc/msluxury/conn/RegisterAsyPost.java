/*
 * Posts phone, password and code to users/reg and returns the server message when registration
 * succeeds.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
注册
 */
@HttpInlet(value = "users/reg")
public class RegisterAsyPost extends BaseAsyPost<String> {

    public String phone,user_pass,code;

    public RegisterAsyPost(String phone,String user_pass,String code, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.phone = phone;
        this.user_pass=user_pass;
        this.code=code;
    }


    @Override
    protected String parser(JSONObject t) {
        String message = null;
        // On success only the top-level message is returned. On failure null comes back and the
        // message is stored in TOAST.
        if (t.optString("code").equals("200")) {
            JSONObject data=t.optJSONObject("data");
            message=t.optString("message");

        } else {
            TOAST=t.optString("message");
        }
        return message;
    }

}
