/*
 * GETs a cart check for goods_id. Code "200" returns an empty string, so success differs from the
 * null of failure. Code "400" joins the data array into TOAST with no separator, so ["a","b"]
 * gives "ab". Any other code returns null and leaves TOAST as it was.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("cart/carcheek")
public class CarCheckAsyGet extends BaseAsyGet {
    public String goods_id;
    public CarCheckAsyGet(String goods_id,AsyCallBack<String> back) {
        super(back);
        this.goods_id = goods_id;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            return "";
        } else if(jsonObject.optString("code").equals("400")){
            JSONArray array = jsonObject.optJSONArray("data");
            String message = "";
            for (int i = 0; i < array.length(); i++) {
                message += array.optString(i);
            }
            TOAST = message;
            return null;
        }
        return  null;
    }
}
