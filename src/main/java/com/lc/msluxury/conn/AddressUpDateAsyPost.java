/*
 * POSTs changed values for an existing address, identified by id and carrying the same fields as
 * the add request. On code "200", the server message is returned as the result. Other codes set
 * TOAST to that message and return null, so null marks a failed update.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_address/addressupdate")
public class AddressUpDateAsyPost extends BaseAsyPost {
    public String id;
    public String user_id;
    public String name;
    public String region;
    public String street;
    public String address;
    public String mobile;
    public String is_default;

    public AddressUpDateAsyPost(String id,String user_id,String name,String region,String street,String address,String mobile,String is_default,AsyCallBack<String> back) {
        super(back);
        this.id = id;
        this.user_id = user_id;
        this.name = name;
        this.region = region;
        this.street = street;
        this.address = address;
        this.mobile = mobile;
        this.is_default = is_default;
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
