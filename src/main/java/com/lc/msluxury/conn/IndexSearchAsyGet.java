/*
 * Runs the home-page search at index/search for a user and a title. On code "200" it maps the
 * reply onto a SearchBean with Gson.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.SearchBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
首页搜索
 */
@HttpInlet("index/search")
public class IndexSearchAsyGet extends BaseAsyGet<SearchBean> {

        public String user_id;
        public String title;

    public IndexSearchAsyGet(String user_id,String title,AsyCallBack<SearchBean> asyCallBack) {
        super(asyCallBack);

        this.title=title;
        this.user_id=user_id;
    }

    @Override
    protected SearchBean parser(JSONObject t) {

        SearchBean bean =null;
        if (t.optString("code").equals("200")){
            // Gson is given the whole response text, envelope included, so the bean is mapped from
            // the top-level keys. On failure the message goes to TOAST and null is returned.
            bean= new Gson().fromJson(t.toString(),SearchBean.class);
        }else {
            TOAST=t.optString("message");
        }
        return bean;
    }
}
