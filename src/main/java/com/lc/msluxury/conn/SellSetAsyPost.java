/*
 * Sends a consignment submission to consignment/set through BaseFileAsyFrom: text fields plus a
 * list of picture files. On success it returns the server message. fieldKey is overridden so list
 * entries get distinct keys.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("consignment/set")
public class SellSetAsyPost extends BaseFileAsyFrom<String> {
    public String id,user_id,name,brand,buying_time,weixin,mobile,content;
    /**
     * picArr keeps the reference to the caller's list as passed in.
     */
    public List<File> picArr;
    public SellSetAsyPost(String id,String user_id,String name,String brand,String buying_time,String weixin,String mobile,String content,List<File> picArr, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.id=id;
        this.user_id=user_id;
        this.name=name;
        this.brand=brand;
        this.buying_time=buying_time;
        this.weixin=weixin;
        this.mobile=mobile;
        this.content=content;
        this.picArr=picArr;
    }

    @Override
    protected String parser(JSONObject t) {
        String message=null;
        if (t.optString("code").equals("200")){
            // Only the message is returned on success. On failure null is returned and the text
            // goes to TOAST.
            message=t.optString("message");

        }else {
            TOAST=t.optString("message");
        }
        return message;
    }

    // each file in a list gets its own key: field name followed by its index
    @Override
    protected String fieldKey(String key, int position) {
        // Worked example: for key picArr at position 1, the base method receives picArr1 together
        // with position 1. Whatever the base does with the position is applied on top of the
        // already suffixed name.
        return super.fieldKey(key+position,position);
    }
}
