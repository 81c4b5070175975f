/*
 * Posts the parameters AsyGet gathers as a form-encoded body and leaves the URL without a query
 * string; opening, timeouts and reading the response come from AsyGet.
 */
package com.fenrilio.helper.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * A POST request: like {@link AsyGet}, but the parameters go in an
 * application/x-www-form-urlencoded body.
 */
public abstract class AsyPost<T> extends AsyGet<T> {

    public AsyPost(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    String request(String url, Map<String, Object> params) throws IOException {
        HttpURLConnection connection = open(url);
        // Method and output must be set before getOutputStream, which connects; with no parameters
        // the body is empty.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(encode(params).getBytes("UTF-8"));
        out.close();
        return read(connection);
    }
}
