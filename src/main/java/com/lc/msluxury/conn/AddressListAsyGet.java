/*
 * Fetches one page of a user's addresses by GET, with page held as an int. On code "200", the
 * entire reply is handed to Gson to build an AddressBean. Otherwise TOAST takes the message and
 * the result is null.
 */
package com.lc.msluxury.conn;

import com.google.gson.Gson;
import com.lc.msluxury.bean.AddressBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("user_address/address")

public class AddressListAsyGet extends BaseAsyGet {
    public String user_id;
    public int page;
    public AddressListAsyGet(String user_id,int page, AsyCallBack<AddressBean> back) {
        super(back);
        this.user_id = user_id;
        this.page = page;
    }

    @Override
    protected AddressBean parser(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("200")) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(),AddressBean.class);
        } else {
            TOAST = jsonObject.optString("message");
            return null;
        }
    }
}
