/*
 * GETs brands for the given category_id. On code "200", Gson turns the whole reply, including code
 * and message, into a BrandCategoryBean. Otherwise TOAST holds the server message and the result
 * is null.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.BrandCategoryBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("brand_category/brand")
public class BrandCategoryAsyGet extends BaseAsyGet{
    public String category_id;
    public BrandCategoryAsyGet(String category_id,AsyCallBack<BrandCategoryBean> callBack) {
        super(callBack);
        this.category_id = category_id;
    }

    @Override
    protected BrandCategoryBean parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), BrandCategoryBean.class);
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
