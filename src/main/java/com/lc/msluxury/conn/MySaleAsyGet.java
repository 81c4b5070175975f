/*
 * Retrieves one page of a user's selling records from consignment/mysale. A successful reply is
 * turned into a MySalesBean with Gson.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.MySalesBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
我要卖得记录页
 */

@HttpInlet("consignment/mysale")
public class MySaleAsyGet extends BaseAsyGet<MySalesBean> {

    public String user_id;
    public int page;

    public MySaleAsyGet(String user_id,int page,AsyCallBack<MySalesBean> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.page=page;
    }

    @Override
    protected MySalesBean parser(JSONObject t) {
        MySalesBean bean = null;
        if (t.optString("code").equals("200")){
            // The whole response text goes to Gson. On any other code the bean stays null and the
            // message goes to TOAST, so callers check for null.
            bean= new Gson().fromJson(t.toString(),MySalesBean.class);
        }else {
            TOAST=t.optString("message");
        }

        return bean;
    }
}
