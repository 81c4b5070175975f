/*
 * Gets one page of a user's coupon list from coupon/getcouponlist. A successful reply is converted
 * into a YHQBean with Gson.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.YHQBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("coupon/getcouponlist")
public class MyCouponAsyGet extends BaseAsyGet<YHQBean> {
    public String user_id;
    public int page;

    public MyCouponAsyGet(String user_id,int page,AsyCallBack<YHQBean> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.page=page;
    }

    @Override
    protected YHQBean parser(JSONObject t) {
        YHQBean bean = null;
        if (t.optString("code").equals("200")){
            // A new Gson parses the whole response text on each call. Non-200 codes return null
            // and leave the message in TOAST for the caller.
            bean= new Gson().fromJson(t.toString(),YHQBean.class);
        }else {
            TOAST=t.optString("message");
        }
        return bean;
    }
}
