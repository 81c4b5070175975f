/*
 * Loads a page of user_integral/member results for a user and a type string. A successful reply
 * becomes a MemberBean via Gson; otherwise the message is recorded in TOAST.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.MemberBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_integral/member")
public class IntegralMemberAsyGet extends BaseAsyGet<MemberBean>{

    public String user_id,type;
    public int page;
    public IntegralMemberAsyGet(String user_id,String type,int page,AsyCallBack<MemberBean> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.type=type;
        this.page=page;
    }

    @Override
    protected MemberBean parser(JSONObject t) {
        MemberBean bean=null;
        // Because the check compares text, a numeric 200 still matches. Every other code,
        // including an absent one, returns null.
        if (t.optString("code").equals("200")){
            bean= new Gson().fromJson(t.toString(),MemberBean.class);
        }else {
            TOAST=t.optString("message");
        }
        return bean;
    }
}
