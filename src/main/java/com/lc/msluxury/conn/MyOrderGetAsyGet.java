/*
 * Lists a user's orders page by page from myorder/get, filtered by a state string. On code "200"
 * it returns an OredrBean parsed by Gson.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.OredrBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
我的订单页
 */
@HttpInlet("myorder/get")
public class MyOrderGetAsyGet extends BaseAsyGet<OredrBean> {

    public String user_id,state;
    /**
     * page is supplied by the caller and held unchanged; moving to the next page means building a
     * new request with a new value.
     */
    public int page;
    public MyOrderGetAsyGet(String user_id,String state, int page,AsyCallBack<OredrBean> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.state=state;
        this.page=page;
    }

    @Override
    protected OredrBean parser(JSONObject t) {
        OredrBean bean = null;
        if (t.optString("code").equals("200")){
            // Gson reads the full envelope. A failure leaves the bean null and copies the server
            // message into TOAST.
            bean= new Gson().fromJson(t.toString(),OredrBean.class);
        }else {
            TOAST=t.optString("message");
        }
        return bean;
    }
}
