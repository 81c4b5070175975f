/*
 * Fetches one order's details from myorder/orderdetails using only an order_id. A successful reply
 * is parsed into an OrderDetailsBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.OrderDetailsBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
订单详情页
 */

@HttpInlet("myorder/orderdetails")
public class MyOrderDetailsAsyGet extends BaseAsyGet<OrderDetailsBean> {

    public String order_id;
    public MyOrderDetailsAsyGet(String order_id,AsyCallBack<OrderDetailsBean> asyCallBack) {
        super(asyCallBack);
        this.order_id=order_id;
    }

    @Override
    protected OrderDetailsBean parser(JSONObject t) {
        OrderDetailsBean bean = null;
        if (t.optString("code").equals("200")){
            // The whole response, not only its data part, is mapped by Gson. Any non-200 code, or
            // a missing one, yields null with the server message in TOAST.
            bean= new Gson().fromJson(t.toString(),OrderDetailsBean.class);
        }else {
            TOAST=t.optString("message");
        }
        return bean;
    }
}
