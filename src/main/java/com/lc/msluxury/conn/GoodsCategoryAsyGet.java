/*
 * Loads goods categories with a parameterless GET on Conn.GoodsCategory and maps a 200 reply onto
 * GoodsCategoryBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.GoodsCategoryBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GoodsCategory)
public class GoodsCategoryAsyGet extends BaseAsyGet<GoodsCategoryBean> {


    public GoodsCategoryAsyGet(AsyCallBack<GoodsCategoryBean> back) {
        super(back);
    }

    @Override
    protected GoodsCategoryBean parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // Gson reads the whole reply. A failing code stores the message in TOAST and returns
            // null instead of a bean.
            GoodsCategoryBean bean = new Gson().fromJson(object.toString(),GoodsCategoryBean.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
