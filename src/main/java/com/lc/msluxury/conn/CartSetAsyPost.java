/*
 * POST on Conn.CartSet that sends user_id and goods_id and wraps every reply, success or not, in
 * an Info holder.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 加入购车
 */

@HttpInlet(Conn.CartSet)
public class CartSetAsyPost extends BaseAsyPost<CartSetAsyPost.Info> {

    public String user_id;

    public String goods_id;

    public CartSetAsyPost(String user_id, String goods_id, AsyCallBack<Info> back) {
        super(back);
        this.user_id = user_id;
        this.goods_id = goods_id;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Unlike its siblings, this parser never checks code or sets TOAST, so callers must
        // compare info.code themselves. Keys missing from the reply stay empty strings, never
        // null.
        Info info = new Info();
        info.code = object.optString("code");
        info.cart_id = object.optString("cart_id");
        info.message = object.optString("message");
        return info;
    }

    public class Info {

        public String code = "";
        public String cart_id = "";
        public String message = "";

    }
}
