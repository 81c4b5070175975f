/*
 * Posts a single avatar File with the user id to user_info/setAvatar and returns the server
 * message on success.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

@HttpInlet("user_info/setAvatar")
public class SetAvatarAsyPost extends BaseFileAsyFrom {
    public String user_id;
    /**
     * Starts as null; the constructor replaces it with whatever File the caller passes, null
     * included.
     */
    public File avatar=null;

    public SetAvatarAsyPost(String user_id,File avatar, AsyCallBack asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.avatar=avatar;
    }

    /**
     * The class extends BaseFileAsyFrom without a type argument, so parser returns Object. On
     * success that Object is a String and callers must cast it.
     */
    @Override
    protected Object parser(JSONObject t) throws Exception {
        Object msg=null;
        if (t.optString("code").equals("200")){
            msg=t.optString("message");
        }else {
            TOAST=t.optString("message");
        }
        return msg;
    }
}
