/*
 * Abstract generic POST base carrying the HttpServer root; subclasses add their HttpInlet path,
 * fields and parser.
 */
package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPost;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://www.shop.example/index.php/interfaces/")
public abstract class BaseAsyPost<T> extends AsyPost<T> {
    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
    }
}
