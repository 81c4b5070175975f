/*
 * Abstract generic GET base carrying the HttpServer root; each subclass adds its HttpInlet path
 * and a parser.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyGet;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://www.shop.example/index.php/interfaces/")
public abstract class BaseAsyGet<T> extends AsyGet<T> {
    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);
    }
}
