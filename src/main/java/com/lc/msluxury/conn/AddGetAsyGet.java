/*
 * GETs the address/get path. On code "200", it gives the whole reply JSON to Gson, not just data,
 * to build an AddGetBean, so that bean must mirror the top-level shape. Other codes set TOAST to
 * the message and return null.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.AddGetBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/get")
public class AddGetAsyGet extends BaseAsyGet {
    public AddGetAsyGet(AsyCallBack<AddGetBean> back) {
        super(back);
    }

    @Override
    protected AddGetBean parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(),AddGetBean.class);
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
