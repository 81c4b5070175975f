/*
 * GETs the agreement path. On code "200", it copies services_tel, weixin and content from data
 * into an Info; other codes set TOAST and return null.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("information/agreement")
public class AgreementAsyGet extends BaseAsyGet {
	public AgreementAsyGet(AsyCallBack<AgreementAsyGet.Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject jsonObject) {
		if (jsonObject.optString("code").equals("200")) {
			Info info = new Info();
			JSONObject object = jsonObject.optJSONObject("data");
			info.services_tel = object.optString("services_tel");
			info.weixin = object.optString("weixin");
			info.content = object.optString("content");
			return info;
		} else {
			TOAST = jsonObject.optString("message");
			return null;
		}
	}

	/**
	 * Keys missing from data come through optString as empty strings rather than null.
	 */
	public static class Info {
		public String services_tel;
		public String weixin;
		public String content;
	}
}
