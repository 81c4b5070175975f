/*
 * Describes a WeChat sns userinfo request that carries an access token and an openid; it goes to
 * the host set by WXBaseGet, and its callback result type is String.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("userinfo")
public class WxInfoAsyGet extends WXBaseGet<String> {
    public String access_token;
    public String openid;

    public WxInfoAsyGet(String access_token, String openid, AsyCallBack<String> asyCallBack) {
        super(asyCallBack);
        this.access_token = access_token;
        this.openid = openid;
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        TOAST = "errmsg";
        return null;
    }
}
