package com.fenrilio.helper.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrilio.helper.http.note.HttpInlet;
import com.fenrilio.helper.http.note.HttpServer;
import com.fenrilio.helper.http.note.HttpToken;
import com.fenrilio.helper.http.token.AsyTokenManage;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;

/**
 * A GET request. The URL is the class's {@link HttpServer} value followed by its {@link HttpInlet}
 * value; the public instance fields of the subclasses are the parameters, sent as the query string.
 * The response body is a JSON object handed to {@link #parser}; a null result, an exception or an
 * HTTP/IO error is a failure whose toast is {@link #TOAST}.
 * <p>
 * The JVM system property {@code msluxury.server} (e.g. http://127.0.0.1:18080), when set,
 * replaces the scheme and host of every URL.
 */
public abstract class AsyGet<T> {

    /**
     * A cached pool makes a new thread per concurrent request and reuses idle ones. Daemon threads
     * don't keep the JVM alive.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AsyHttp");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Message handed to the callback; the parser sets it, usually to the server's message.
     */
    protected String TOAST = "";

    private AsyCallBack<T> back;

    public AsyGet(AsyCallBack<T> back) {
        this.back = back;
    }

    /**
     * Turns the response into the result; null means failure.
     */
    protected T parser(JSONObject object) throws Exception {
        // The default returns null, so a subclass that doesn't override this always fails.
        return null;
    }

    /**
     * Runs the request with a progress dialog.
     */
    public void execute(Context context) {
        execute(context, true);
    }

    public void execute(Context context, boolean showDialog) {
        execute(context, showDialog, 0);
    }

    /**
     * Runs the request off the main thread; the parameters are read now. Every callback method of
     * this request gets type, so that the caller can tell its requests apart.
     */
    public void execute(Context context, boolean showDialog, final int type) {
        // Only an Activity that is not finishing gets a dialog; any other Context runs without
        // one.
        final ProgressDialog dialog = showDialog && context instanceof Activity
                && !((Activity) context).isFinishing() ? new ProgressDialog(context) : null;
        if (dialog != null) {
            dialog.show();
        }
        try {
            // Exceptions thrown by callbacks are only logged and never stop the request or the
            // later callbacks.
            back.onStart(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fields and the URL are read now, on the caller's thread. Changing fields after
        // execute doesn't affect this request.
        final Map<String, Object> params = params();
        final String url = url();
        // Posting to the main looper puts every callback but onStart on the main thread, whatever
        // thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject object = null;
                T t = null;
                try {
                    // A body that is not a JSON object throws here and becomes a failure, like an
                    // HTTP or IO error.
                    object = new JSONObject(request(url, params));
                    t = parser(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final JSONObject json = object;
                final T result = t;
                // TOAST is read inside the posted runnable, so the callback sees the value the
                // parser left.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only a non-null result counts as success. json may be null only on
                            // failure.
                            if (result != null) {
                                back.onSuccess(TOAST, type, json, result);
                            } else {
                                back.onFail(TOAST, type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // onEnd runs even if onSuccess or onFail threw.
                            back.onEnd(TOAST, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog may already be gone if the activity finished, so a failing
                        // dismiss is only logged.
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the request and returns the response body.
     */
    String request(String url, Map<String, Object> params) throws IOException {
        String query = encode(params);
        if (!query.isEmpty()) {
            // Appends to an existing query, e.g. path?a=1 with b=2 gives path?a=1&b=2.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return read(open(url));
    }

    private String url() {
        HttpServer server = getClass().getAnnotation(HttpServer.class);
        HttpInlet inlet = getClass().getAnnotation(HttpInlet.class);
        // @Inherited lets these come from a base class. A missing annotation counts as empty; with
        // neither, the URL is empty and opening it fails.
        return (server == null ? "" : server.value()) + (inlet == null ? "" : inlet.value());
    }

    /**
     * The public non-static fields of the subclasses (null ones left out), plus the token if the
     * class has {@code @HttpToken(open = true)}.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        // Subclass fields are read first, and a name already taken hides the same name declared
        // higher up. The loop stops before AsyGet, so its own fields are never sent.
        for (Class<?> c = getClass(); c != null && c != AsyGet.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers)
                        || params.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value != null) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        HttpToken token = getClass().getAnnotation(HttpToken.class);
        if (token != null && token.open()) {
            // Added after the fields. It replaces the value of a field with the same name.
            params.put(token.key(), AsyTokenManage.getInstance().getToken(token));
        }
        return params;
    }

    static String encode(Map<String, Object> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Key and value are both form-encoded as UTF-8, e.g. "a b&c" gives a+b%26c. Values go
            // through String.valueOf.
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * Opens the URL, with scheme and host replaced by the {@code msluxury.server} property if set.
     */
    static HttpURLConnection open(String url) throws IOException {
        String server = System.getProperty("msluxury.server");
        if (server != null && !server.isEmpty()) {
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            url = url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect and 15 s for each read, so a whole request can take longer than 15 s.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection;
    }

    /**
     * Reads the body as UTF-8; an HTTP error status is an IOException.
     */
    static String read(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            // Statuses of 400 and above are turned into failures here, before getInputStream is
            // reached.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + connection.getURL());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on every exception.
            connection.disconnect();
        }
    }
}
