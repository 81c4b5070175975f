/*
 * Marks one of a user's addresses as the default via user_address/setdefault and returns the
 * server message on success.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_address/setdefault")
public class SetDefaultAddAsyGet extends BaseAsyGet<String> {

    public String user_id,address_id;

    public SetDefaultAddAsyGet(String user_id,String address_id, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.address_id=address_id;
    }

    @Override
    protected String parser(JSONObject t) {
        String msg=null;
        // A "200" code returns the message. Any other code returns null and stores the message in
        // TOAST.
        if (t.optString("code").equals("200")){
            msg=t.optString("message");
        }else {
            TOAST=t.optString("message");
        }
        return msg;
    }
}
