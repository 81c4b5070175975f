/*
 * Stand-in for the shop server the app talks to (www.shop.example/index.php/interfaces/...,
 * its uploads/ pictures and WeChat's sns API): a small working replacement written from the
 * app's requests. JDK http server on loopback, in-memory state seeded from seed.json.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The server: a route registry keyed by inlet ("users/sel", matched case-insensitively after
 * /index.php/interfaces/), sns/ routes for the WeChat stand-in, and /uploads/ pictures.
 */
public final class ShopServer {

    /** One inlet. The result is a JSON-able object (maps, lists, beans), an {@link Html} page or a {@link Picture}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A web page answer (text/html). */
    public static final class Html {
        public final String body;

        public Html(String body) {
            this.body = body;
        }
    }

    /** A binary answer. */
    public static final class Picture {
        public final String type;
        public final byte[] data;

        public Picture(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    static final String PREFIX = "/index.php/interfaces/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Map.Entry<Predicate<Req>, CountDownLatch>> held = new ConcurrentHashMap<>();

    private ShopServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the state from seed.json. */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ShopServer s = new ShopServer(http, Store.load());
        ShopInlets.register(s);
        SellInlets.register(s, CartInlets.register(s));
        http.createContext("/", s::serve);
        // Requests are read and answered in parallel, as a real server does; the inlets run one at a time.
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "shop server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        ShopServer s = start(port);
        System.out.println("shop server on http://127.0.0.1:" + s.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Registers an inlet such as "users/sel" or "sns/oauth2/access_token" (case-insensitive). */
    public void route(String inlet, Handler h) {
        routes.put(key(inlet), h);
    }

    /** Test-only: requests on the inlet that pass the test are answered once the latch opens, others meanwhile. */
    public void hold(String inlet, Predicate<Req> which, CountDownLatch until) {
        held.put(key(inlet), new AbstractMap.SimpleEntry<>(which, until));
    }

    /** Test-only: the last SMS code the server sent to this phone (any type), or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** Test-only: the version number index/edition reports (the app's versionCode is 1). */
    public void setEdition(int version) {
        store.edition = version;
    }

    private static String key(String inlet) {
        String k = inlet.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null) {
                path = "/";
            }
            path = path.replaceAll("/+", "/");
            String lower = path.toLowerCase(Locale.ROOT);
            Object result;
            if (lower.startsWith("/uploads/")) {
                byte[] data = store.upload(path.substring("/uploads/".length()));
                if (data == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                result = new Picture(Store.contentType(path), data);
            } else {
                String inlet;
                if (lower.startsWith(PREFIX)) {
                    inlet = path.substring(PREFIX.length());
                } else if (lower.startsWith("/sns/")) {
                    inlet = path.substring(1);
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Handler h = routes.get(key(inlet));
                Req req = Req.read(ex);
                System.out.println("shop server: " + ex.getRequestMethod() + " " + inlet + " " + req.params());
                Map.Entry<Predicate<Req>, CountDownLatch> hold = held.get(key(inlet));
                if (hold != null && hold.getKey().test(req)) {
                    hold.getValue().await();
                }
                synchronized (this) {
                    result = h == null ? Json.fail("接口不存在") : h.handle(req);
                }
            }
            if (result instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) result).body.getBytes(StandardCharsets.UTF_8));
            } else if (result instanceof Picture) {
                send(ex, 200, ((Picture) result).type, ((Picture) result).data);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Json.fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
