/*
 * Fetches the cart for one user_id as a GET on Conn.CartGet and maps a successful JSON reply onto
 * ShopCartBean02.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.ShopCartBean02;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 购物车列表
 */

@HttpInlet(Conn.CartGet)
public class CartGetAsyGet extends BaseAsyGet<ShopCartBean02> {

    public String user_id;

    public CartGetAsyGet(String user_id, AsyCallBack<ShopCartBean02> back) {
        super(back);
        this.user_id = user_id;
    }

    @Override
    protected ShopCartBean02 parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // Gson maps the whole reply object, code and message included, so ShopCartBean02
            // fields are matched against top-level keys. On failure the message lands in TOAST and
            // null is returned.
            ShopCartBean02 bean = new Gson().fromJson(object.toString(), ShopCartBean02.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
