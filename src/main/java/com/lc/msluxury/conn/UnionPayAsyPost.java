/*
 * Posts an order id and a transaction amount to union_pay/notifyurl. A code "200" reply returns
 * its data field as a string; otherwise the message is kept in TOAST and null is returned.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("union_pay/notifyurl")
public class UnionPayAsyPost extends BaseAsyPost<String> {

    public String orderId;
    public String txnAmt;

    public UnionPayAsyPost(String orderId, String txnAmt, AsyCallBack<String> back) {
        super(back);
        this.orderId = orderId;
        this.txnAmt = txnAmt;
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        if (object.optString("code").equals("200")) {
            // data is read with optString, so a missing field gives an empty string rather than
            // null.
            return object.optString("data");
        } else {
            TOAST = object.optString("message");
            return null;
        }
    }

}
