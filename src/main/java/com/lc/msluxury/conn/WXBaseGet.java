/*
 * Base class for requests to the WeChat sns API: the HttpServer annotation sets that host, and
 * subclasses add the path and the parsing.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyGet;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://api.weixin.qq.com/sns/")
public abstract class WXBaseGet<T> extends AsyGet<T>{

    public WXBaseGet(AsyCallBack<T> back) {
        super(back);
    }
}
