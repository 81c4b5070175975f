package com.lc.msluxury.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPostForm;
import com.fenrilio.helper.http.note.HttpServer;

/**
 * Form-post base for file uploads, using the same server root.
 */
@HttpServer("https://www.shop.example/index.php/interfaces/")
public class BaseFileAsyFrom<T> extends AsyPostForm<T> {
    public BaseFileAsyFrom(AsyCallBack<T> back) {
        super(back);
    }

}
