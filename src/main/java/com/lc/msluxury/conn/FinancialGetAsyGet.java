/*
 * Parameterless GET on Conn.FinancialGet whose successful reply is mapped onto the reused
 * SellGuideBean type.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.SellGuideBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.FinancialGet)
public class FinancialGetAsyGet extends BaseAsyGet<SellGuideBean> {

    public FinancialGetAsyGet(AsyCallBack<SellGuideBean> back) {
        super(back);
    }

    @Override
    protected SellGuideBean parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            // Gson works on the full reply text. Non-200 codes store the message in TOAST and
            // return null.
            SellGuideBean bean = new Gson().fromJson(object.toString(),SellGuideBean.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
