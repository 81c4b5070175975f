/*
 * Exchanges an authorization code for WeChat OAuth tokens at oauth2/access_token, using the appid,
 * secret, code and grant_type set by the constructor. Success is judged by the reply's scope, not
 * by a code field. A scope of snsapi_userinfo copies the token fields into a WXTokenData; any
 * other reply puts errmsg in TOAST and returns null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("oauth2/access_token")
public class WXGetTokenAsyGet extends WXBaseGet<WXGetTokenAsyGet.WXTokenData> {
    public String appid;

    public String secret;

    public String code;

    public String grant_type;

    @Override
    protected WXTokenData parser(JSONObject object) throws Exception {
        // A reply with any other scope, or with no scope, counts as a failure even if it carries
        // tokens.
        if (object.optString("scope").equals("snsapi_userinfo")) {
            WXTokenData data = new WXTokenData();
            data.openid = object.optString("openid");
            data.expires_in = object.optString("expires_in");
            data.scope = object.optString("scope");
            data.refresh_token = object.optString("refresh_token");
            data.access_token = object.optString("access_token");
            data.unionid = object.optString("unionid");
            return data;
        } else {
            TOAST = object.optString("errmsg");
            return null;
        }
    }

    public WXGetTokenAsyGet(String appid, String secret, String code, String grant_type,
                            AsyCallBack<WXTokenData> callBack) {
        super(callBack);
        this.appid = appid;
        this.secret = secret;
        this.code = code;
        this.grant_type = grant_type;
    }

    /**
     * Holds the token reply; every field is a string, expires_in included, because each one is
     * read with optString.
     */
    public static class WXTokenData {

        public String access_token;
        public String expires_in;
        /**
         * 用户刷新access_token
         */
        public String refresh_token;
        /**
         * 授权用户唯一标识
         */
        public String openid;
        public String scope;
        public String unionid;

    }

}
