package com.fenrilio.helper.http;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;

/**
 * Settings of the http layer.
 */
public class Http {

    private Http() {
    }

    public static Http getInstance() {
        // The holder class is initialised on the first call, which makes creating the instance
        // thread-safe.
        return HttpHolder.INSTANCE;
    }

    /**
     * Installs the platform's HTTP response cache in dir, at most size bytes; if the platform
     * can't install it, requests simply go uncached.
     */
    public void setCache(Context context, String dir, long size) {
        try {
            // context is not used, and dir is a path. The cache serves HttpURLConnection, which
            // AsyGet uses for every request.
            HttpResponseCache.install(new File(dir), size);
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
        }
    }

    private static class HttpHolder {

        private static final Http INSTANCE = new Http();
    }
}
