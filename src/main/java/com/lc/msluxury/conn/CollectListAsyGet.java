/*
 * Loads one user's collection list with a GET on Conn.CollectList and turns a successful reply
 * into a CollectBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.CollectBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CollectList)
public class CollectListAsyGet extends BaseAsyGet<CollectBean> {

    public String user_id;
    
    public CollectListAsyGet(String user_id,AsyCallBack<CollectBean> back) {
        super(back);
        this.user_id = user_id;
    }

    @Override
    protected CollectBean parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // The reply is re-serialised with toString and handed to Gson, so bean fields are
            // matched against top-level keys. A non-200 code leaves null plus a TOAST message.
            CollectBean bean = new Gson().fromJson(object.toString(), CollectBean.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
