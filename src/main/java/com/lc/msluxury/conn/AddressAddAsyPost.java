/*
 * POSTs a new address built from the constructor's seven string values, with is_default also
 * passed as a string. On code "200", the server's message becomes the success result. Any other
 * code copies the message into TOAST and yields null, so a null result is how callers tell failure
 * from success.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_address/addressadd")
public class AddressAddAsyPost extends BaseAsyPost {
    public String user_id;
    public String name;
    public String region;
    public String street;
    public String address;
    public String mobile;
    public String is_default;
    public AddressAddAsyPost(String user_id,String name,String region,String street,String address,String mobile,String is_default,AsyCallBack<String> back) {
        super(back);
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
