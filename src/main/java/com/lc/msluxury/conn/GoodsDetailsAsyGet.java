/*
 * Fetches one product's details by goods_id, together with the caller's user_id, through a GET on
 * Conn.GoodsDetails. A 200 reply is mapped onto GoodsDetailsBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.GoodsDetailsBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GoodsDetails)
public class GoodsDetailsAsyGet extends BaseAsyGet<GoodsDetailsBean> {

    public String user_id;

    public String goods_id;

    public GoodsDetailsAsyGet(String user_id, String goods_id, AsyCallBack<GoodsDetailsBean> back) {
        super(back);
        this.goods_id = goods_id;
        this.user_id=user_id;
    }

    @Override
    protected GoodsDetailsBean parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // Gson fills GoodsDetailsBean from the entire reply text, so its fields follow
            // top-level keys. Any other code sets TOAST and returns null.
            GoodsDetailsBean bean = new Gson().fromJson(object.toString(),GoodsDetailsBean.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
