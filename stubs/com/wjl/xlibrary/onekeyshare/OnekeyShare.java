// Stand-in for com.wjl.xlibrary.onekeyshare.OnekeyShare, ShareSDK's one-key share panel (outside
// code, not served): a plain replacement written from its callers here. No share platform exists
// here, so show() reaches no app, server or address: it only records what would be shared.
package com.wjl.xlibrary.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the fields of one share; show() logs them and keeps them as the last share shown.
 */
public class OnekeyShare {

    private static Map<String, String> lastShown = Collections.emptyMap();

    private final Map<String, String> fields = new LinkedHashMap<>();

    /**
     * Single sign-on against installed share clients; there are none here, so nothing to disable.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        fields.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        fields.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        fields.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        fields.put("url", url);
    }

    public void setComment(String comment) {
        fields.put("comment", comment);
    }

    public void setSite(String site) {
        fields.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        fields.put("siteUrl", siteUrl);
    }

    /**
     * The context goes unused here; ShareSDK's show opens its share panel in it.
     */
    public void show(Context context) {
        lastShown = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        Log.i("OnekeyShare", "share " + lastShown);
    }

    /**
     * The fields of the last share shown (field name to value), empty before any.
     */
    public static Map<String, String> getLastShown() {
        return lastShown;
    }
}
