/*
 * Requests one page of coupons for a user from coupon/get and maps a code "200" reply to
 * GetYHQBean with Gson; other replies return null with the message in TOAST.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.GetYHQBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("coupon/get")
public class YHQGetAsyGet extends BaseAsyGet<GetYHQBean> {

    public String user_id;
    /**
     * The caller chooses the page number for each request; this class keeps no paging state.
     */
    public int page;

    public YHQGetAsyGet(String user_id, int page, AsyCallBack<GetYHQBean> back) {
        super(back);
        this.user_id = user_id;
        this.page = page;
    }

    @Override
    protected GetYHQBean parser(JSONObject object) throws Exception {
        if (object.optString("code").equals("200")) {
            return new Gson().fromJson(object.toString(), GetYHQBean.class);
        } else {
            TOAST = object.optString("message");
            return null;
        }
    }

}
