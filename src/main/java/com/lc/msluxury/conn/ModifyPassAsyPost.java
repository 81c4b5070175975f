/*
 * Posts a password change to users/mod with the user id, phone, current password and new password.
 * On success it returns the server message.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
修改密码
 */

@HttpInlet(value = "users/mod")
public class ModifyPassAsyPost extends BaseAsyPost<String> {

    public String user_id,phone,user_pass,passNew;

    public ModifyPassAsyPost(String user_id,String phone,String user_pass,String passNew, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.phone=phone;
        this.user_pass=user_pass;
        this.passNew=passNew;
    }


    @Override
    protected String parser(JSONObject t) {
        String message = null;
        // On success the message is the return value. On failure the return value is null and the
        // same text goes to TOAST instead, so the two outcomes use separate channels.
        if (t.optString("code").equals("200")) {
            message=t.optString("message");
        } else {
            TOAST=t.optString("message");
        }

        return message;
    }
}
