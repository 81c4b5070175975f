/*
 * Confirms receipt of an order via a GET to myorder/confirm with order_id and user_id. It returns
 * the server message on success.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
确认收货
 */
@HttpInlet("myorder/confirm")
public class OrderConfirmAsyGet extends BaseAsyGet<String> {

    public String order_id,user_id;
    public OrderConfirmAsyGet(String order_id,String user_id, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.order_id=order_id;
        this.user_id=user_id;
    }

    @Override
    protected String parser(JSONObject t) {
        String message = null;
        if (t.optString("code").equals("200")) {
            // Success returns the message text. Failure returns null and puts the same text in
            // TOAST; a missing message on success gives an empty string.
            message=t.optString("message");
        } else {
            TOAST=t.optString("message");
        }
        return message;
    }
}
