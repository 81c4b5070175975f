/*
 * Fetches screening options for a category_id from goods/screenlist and converts a successful
 * reply into a ScreenBean via Gson.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.ScreenBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/screenlist")
public class ScreenListAsyGet extends BaseAsyGet<ScreenBean> {

    public String category_id;

    public ScreenListAsyGet(String category_id,AsyCallBack<ScreenBean> asyCallBack) {
        super(asyCallBack);
        this.category_id=category_id;
    }

    @Override
    protected ScreenBean parser(JSONObject t) {
        ScreenBean bean = null;
        if (t.optString("code").equals("200")){
            // Gson receives the complete response. A code other than "200" produces null, and the
            // server message is placed in TOAST.
            bean= new Gson().fromJson(t.toString(),ScreenBean.class);
        }else {
            TOAST=t.optString("message");
        }

        return bean;
    }
}
