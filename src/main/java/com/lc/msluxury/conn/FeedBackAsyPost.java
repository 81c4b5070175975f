/*
 * Submits feedback as a POST on Conn.FeedBack with user_id, content and contact. It returns the
 * server message on code 200 and null otherwise.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.FeedBack)
public class FeedBackAsyPost extends BaseAsyPost<String> {

    public String user_id;

    public String content;

    public String contact;

    public FeedBackAsyPost(String user_id,String content,String contact, AsyCallBack<String> back) {
        super(back);
        this.user_id = user_id;
        this.content = content;
        this.contact = contact;
    }

    @Override
    protected String parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("message");
        }
        // On failure TOAST gets the message, or an empty string if the reply has none.
        TOAST = object.optString("message");
        return null;
    }
}
