/*
 * Fetches the home banner list with a GET on Conn.Guide and turns the reply's data array into a
 * List of Strings.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.Guide)
public class GuideAsyGet extends BaseAsyGet<List<String>> {

    public GuideAsyGet(AsyCallBack<List<String>> back) {
        super(back);
    }

    @Override
    protected List<String> parser(JSONObject object) {
        String code = object.optString("code");
        if (code.equals("200")) {
            JSONArray array=object.optJSONArray("data");
            List<String> list=new ArrayList<>();
            // Each element is read as text with optString, in array order. An empty data array
            // gives an empty list, not null.
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        }
        TOAST = object.optString("message");
        return null;
    }
}
