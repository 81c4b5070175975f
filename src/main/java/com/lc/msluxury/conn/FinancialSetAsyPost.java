/*
 * Submits a financing request on Conn.FinancialSet. It extends BaseFileAsyFrom and carries a list
 * of picture Files besides the text fields id, user_id, name, weixin, mobile and content. Its
 * parser returns the message on code 200, and null with TOAST set otherwise.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

@HttpInlet(Conn.FinancialSet)
public class FinancialSetAsyPost extends BaseFileAsyFrom<String> {

    public String id;

    public String user_id;

    public String name;

    public String weixin;

    public String mobile;

    public String content;

    public List<File> picArr;

    public FinancialSetAsyPost(String id,String user_id,String name,String weixin,String mobile,String content,
                               List<File> picArr, AsyCallBack<String> back) {
        super(back);
        this.id=id;
        this.user_id=user_id;
        this.name=name;
        this.weixin=weixin;
        this.mobile=mobile;
        this.content=content;
        this.picArr=picArr;
    }

    @Override
    protected String parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            return object.optString("message");
        }
        TOAST = object.optString("message");
        return null;
    }

    @Override
    protected String fieldKey(String fieldName,int position) {
        return super.fieldKey(fieldName+position,position);
    }
}
