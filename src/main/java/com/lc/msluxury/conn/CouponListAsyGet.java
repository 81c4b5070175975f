/*
 * Pages through coupons with a GET on Conn.CouponList. It sends user_id, coupon_id and an int
 * page, and maps a 200 reply onto YHQBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.YHQBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CouponList)
public class CouponListAsyGet extends BaseAsyGet<YHQBean> {

    public String user_id;

    public String coupon_id;

    public int page;

    public CouponListAsyGet(String user_id, String coupon_id, int page, AsyCallBack<YHQBean> back) {
        super(back);
        this.user_id = user_id;
        this.coupon_id = coupon_id;
        this.page = page;
    }

    @Override
    protected YHQBean parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // Gson reads the entire reply into YHQBean. A non-200 code skips the bean, stores the
            // message in TOAST and returns null.
            YHQBean bean = new Gson().fromJson(object.toString(), YHQBean.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
