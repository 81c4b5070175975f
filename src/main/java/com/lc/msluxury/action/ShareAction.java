/*
 * Opens the one-key share panel for a single item. It initialises ShareSDK on each call, then
 * fills the panel with the title, text, link, site name and image and shows it. The same url
 * serves as the title link, the share link and the site link.
 */
package com.lc.msluxury.action;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.wjl.xlibrary.onekeyshare.OnekeyShare;

public class ShareAction {

    /**
     * pic must not be null, because equals is called on it. An empty pic selects the fixed default
     * image.
     */
    public static void showShare(Context context, String title, String text, String url, String siteName, String pic) {
        // Initialisation runs before the panel is built, so callers need no separate setup step.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(text);


        // 未传图片时使用默认图片
        oks.setImageUrl(pic.equals("") ? "http://203.0.113.10/static/images/logoweixin.png" : pic);
        // url是分享链接
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(siteName);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.show(context);


    }
}
