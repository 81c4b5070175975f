/*
 * Updates a user's nickname through user_info/setnickname and returns the server message when the
 * code is "200".
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_info/setnickname")
public class SetNickNameAsyGet extends BaseAsyGet<String> {

    public String user_id;
    public String nickName;

    public SetNickNameAsyGet(String user_id,String nickName,AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.nickName=nickName;
    }

    @Override
    protected String parser(JSONObject t) {
        String msg=null;
        // The success message and the failure message never both appear: success returns it, and
        // failure returns null with the text in TOAST.
        if (t.optString("code").equals("200")){
            msg=t.optString("message");
        }else {
            TOAST=t.optString("message");
        }
        return msg;
    }
}
