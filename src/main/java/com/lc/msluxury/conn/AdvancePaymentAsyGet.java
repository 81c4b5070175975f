/*
 * Sends a GET to the advancepayment path with user_phone and goods_id. Code "200" yields the
 * server message. Any other code stores the message in TOAST and returns null, so a null result
 * means the request failed.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("financial/advancepayment")
public class AdvancePaymentAsyGet extends BaseAsyGet {
    public String user_phone;
    public String goods_id;
    public AdvancePaymentAsyGet(String user_phone,String goods_id,AsyCallBack<String> back) {
        super(back);
        this.user_phone = user_phone;
        this.goods_id = goods_id;
    }

    @Override
    protected String parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            return jsonObject.optString("message");
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
