// Stand-in for cn.sharesdk.framework.ShareSDK (outside code, not served): a plain replacement
// written from its callers here. There is no share service to start; OnekeyShare only records.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Entry point of the share SDK.
 */
public class ShareSDK {

    /**
     * The real SDK reads its app key and registers platforms here; the stand-in has none.
     */
    public static void initSDK(Context context) {
    }
}
