/*
 * Posts a sign and data pair to union_pay/tokenurl and returns the whole JSON reply as text, with
 * no code check and no TOAST, so the caller must interpret it.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("union_pay/tokenurl")
public class UnionPayCallBackAsyPost extends BaseAsyPost<String> {

    public String sign;
    public String data;

    public UnionPayCallBackAsyPost(String sign, String data, AsyCallBack<String> back) {
        super(back);
        this.sign = sign;
        this.data = data;
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        return object.toString();
    }

}
