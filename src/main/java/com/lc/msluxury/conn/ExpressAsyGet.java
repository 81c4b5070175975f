/*
 * Fetches logistics details through a GET on Conn.Express and maps a 200 reply onto ExpressBean
 * via Gson.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.ExpressBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Express)
public class ExpressAsyGet extends BaseAsyGet<ExpressBean> {

    public String user_id,no,nonumber;

    /**
     * The constructor takes nonumber before no, the reverse of the field declaration order, so
     * callers must pass them in argument order, not field order.
     */
    public ExpressAsyGet(String user_id,String nonumber,String no,AsyCallBack<ExpressBean> back) {
        super(back);
        this.user_id=user_id;
        this.no=no;
        this.nonumber=nonumber;
    }

    @Override
    protected ExpressBean parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            ExpressBean bean = new Gson().fromJson(object.toString(), ExpressBean.class);
            return bean;
        }
        TOAST = object.optString("message");
        return null;
    }
}
