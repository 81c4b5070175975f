/*
 * Requests goods through a GET on Conn.GoodsList, carrying category_id, brand_id, user_id, taxis,
 * price, attr, sex and an int page. A 200 reply is mapped onto GoodsBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.GoodsBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GoodsList)
public class GoodsListAsyGet extends BaseAsyGet<GoodsBean> {

    public String category_id;

    public String brand_id;

    public String user_id;

    public String taxis;

    public String price;

    public String attr;

    public String sex;

    public int page;

    /**
     * The eight arguments are positional and mostly Strings, so swapping neighbours such as taxis
     * and price still compiles; only page is typed int.
     */
    public GoodsListAsyGet(String category_id, String brand_id, String user_id, String taxis, String price, String attr,String sex,int page, AsyCallBack<GoodsBean> back) {
        super(back);
        this.category_id = category_id;
        this.brand_id = brand_id;
        this.user_id = user_id;
        this.taxis = taxis;
        this.price = price;
        this.attr=attr;
        this.sex=sex;
        this.page=page;
    }

    @Override
    protected GoodsBean parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // Failure yields null, with the server message left in TOAST.
            GoodsBean bean = new Gson().fromJson(object.toString(), GoodsBean.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
