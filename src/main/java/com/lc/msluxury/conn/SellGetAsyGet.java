/*
 * Requests consignment/get with no parameters of its own and returns a SellGuideBean parsed by
 * Gson on a "200" code.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.SellGuideBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("consignment/get")
public class SellGetAsyGet extends BaseAsyGet<SellGuideBean> {
    public SellGetAsyGet( AsyCallBack<SellGuideBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected SellGuideBean parser(JSONObject t) {
        SellGuideBean bean = null;
        if (t.optString("code").equals("200")){
            // The whole reply is deserialized. On failure the bean stays null and the message goes
            // to TOAST, so null signals failure.
            bean= new Gson().fromJson(t.toString(),SellGuideBean.class);
        }else {
            TOAST=t.optString("message");
        }
        return bean;

    }
}
