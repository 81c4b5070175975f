/*
 * Turns a JSON reply into its "data" string, or stores the reply's "message" in TOAST and returns
 * null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Myorder/a")
public class IsClickPost extends BaseAsyPost<String> {
	public IsClickPost(AsyCallBack<String> back) {
		super(back);
	}

	@Override
	protected String parser(JSONObject t) {
		// Stays null whenever the reply has no "data" key.
		String data = null;
		if(t.has("data")){
			data = t.optString("data");
		}else{
			TOAST = (t.optString("message"));
		}
		return data;
	}
}
