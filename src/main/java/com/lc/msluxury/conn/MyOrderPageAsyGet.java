/*
 * Loads the order-placement page for a user and a cart_id from myorder/orderpage into an
 * OrderPageBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.OrderPageBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
下单页
 */

@HttpInlet("myorder/orderpage")
public class MyOrderPageAsyGet extends BaseAsyGet<OrderPageBean> {


    public String user_id,cart_id;

    public MyOrderPageAsyGet(String user_id,String cart_id, AsyCallBack<OrderPageBean> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.cart_id=cart_id;
    }

    @Override
    protected OrderPageBean parser(JSONObject t) {
        OrderPageBean bean = null;
        if (t.optString("code").equals("200")){
            // Gson maps the entire response string. When the code is not "200" the result is null
            // and TOAST holds the server message.
            bean= new Gson().fromJson(t.toString(),OrderPageBean.class);
        }else {
            TOAST=t.optString("message");
        }

        return bean;
    }
}
