/*
 * Fetches one page of integral details from user_integral/integraldetails for a user and a state
 * string. A successful reply is deserialized into an IntegralDetailBean.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.IntegralDetailBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_integral/integraldetails")
public class IntegralDetailAsyGet extends BaseAsyGet<IntegralDetailBean> {

    public String user_id,state;
    /**
     * The page number comes from the caller; this class neither checks its range nor advances it.
     */
    public int page;

    public IntegralDetailAsyGet(String user_id,String state,int page,AsyCallBack<IntegralDetailBean> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.state=state;
        this.page=page;
    }

    @Override
    protected IntegralDetailBean parser(JSONObject t) {
        IntegralDetailBean bean = null;
        // Any code other than "200", including a missing one, leaves the bean null and puts the
        // server message in TOAST, so null means failure.
        if (t.optString("code").equals("200")){
            bean= new Gson().fromJson(t.toString(),IntegralDetailBean.class);
        }else {
            TOAST=t.optString("message");
        }

        return bean;
    }
}
