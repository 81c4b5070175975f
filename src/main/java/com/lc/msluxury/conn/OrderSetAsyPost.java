/*
 * Submits an order to myorder/set with the buyer, totals, address, a json string, the coupon and
 * the receiving status. On success it returns the top-level ordernumber value rather than a
 * message.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
确认下单，成功时返回订单号
 */
@HttpInlet("myorder/set")
public class OrderSetAsyPost extends BaseAsyPost<String> {

    /**
     * Every value, including total and amount, is held as a string; this class does no formatting
     * or arithmetic on them.
     */
    public String user_id,total,amount,name,phone,address,content,json,coupon_id,receiving_status;

    public OrderSetAsyPost(String user_id, String total, String amount, String name, String phone, String address, String content, String json, String coupon_id, String receiving_status, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.user_id=user_id;
        this.total=total;
        this.amount=amount;
        this.name=name;
        this.phone=phone;
        this.address=address;
        this.content=content;
        this.coupon_id=coupon_id;
        this.json=json;
        this.receiving_status=receiving_status;
    }

    @Override
    protected String parser(JSONObject t) {
        String  message = null;
        if (t.optString("code").equals("200")) {
            // A "200" reply without ordernumber yields an empty string, not null, so a caller that
            // checks only for null would see success with a blank number.
            message = t.optString("ordernumber");
        } else {
            TOAST = t.optString("message");
        }
        return message;
    }
}
