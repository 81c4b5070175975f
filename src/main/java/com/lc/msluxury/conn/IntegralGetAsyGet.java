/*
 * Requests user_integral/get for one user. On code "200" it returns an IntegralBean built by Gson
 * from the full response.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.IntegralBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_integral/get")
public class IntegralGetAsyGet extends BaseAsyGet<IntegralBean> {
    public String user_id;
    public IntegralGetAsyGet(String user_id , AsyCallBack<IntegralBean> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
    }

    @Override
    protected IntegralBean parser(JSONObject t) {
        IntegralBean bean = null;
        // This parser has no else branch, so a failed call returns null and leaves TOAST
        // untouched; no server message is surfaced.
        if (t.optString("code").equals("200")){
            bean= new Gson().fromJson(t.toString(),IntegralBean.class);
        }

        return bean;
    }
}
