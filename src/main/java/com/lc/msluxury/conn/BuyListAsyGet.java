/*
 * GETs the brand_category/category path for a category_id. On code "200", it maps the whole reply
 * into a MyBuyBean with Gson; other codes leave the message in TOAST and return null.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.MyBuyBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("brand_category/category")
public class BuyListAsyGet extends BaseAsyGet{
    public String category_id;
    public BuyListAsyGet(String category_id,AsyCallBack<MyBuyBean> back) {
        super(back);
        this.category_id = category_id;
    }

    @Override
    protected MyBuyBean parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), MyBuyBean.class);
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
