/*
 * Stand-in for the shop server the app talks to: a small working replacement written from the
 * app's requests. This file holds the server's in-memory state, seeded from seed.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;
import java.util.function.ToIntFunction;

/**
 * Users, catalogue, SMS codes, uploads and id counters. The server runs its inlets one at a time,
 * so the state needs no locking (SMS codes are also read by tests); pictures are read beside them.
 */
public final class Store {

    /** A shop user. */
    public static final class User {
        public String id;
        public String phone = "";
        public String password = "";
        public String nickname = "";
        public String avatar = "";
        /** "1" man, "2" woman, "" unset. */
        public String sex = "";
        public String weixin = "";
        public String qq = "";
        public int integral;
        public String regTime = "";
    }

    /** One goods entry of the catalogue. */
    public static final class Goods {
        public String id;
        public String name;
        public String cateId;
        public String brandId;
        /** Price in yuan, as the seed writes it ("1999.00"). */
        public String price;
        public String marketPrice;
        public String picurl;
        public List<String> picarr = new ArrayList<>();
        /** Article number shown before the name ("MS1001"). */
        public String number;
        /** Attribute value ids (vid of goods/screenlist), e.g. condition and colour. */
        public List<String> attrs = new ArrayList<>();
        /** "1" men, "2" women, "0" both. */
        public String sex;
        /** "1" on the shelf, "2" taken off. */
        public String status;
        /** Seed type; goods/details reports "3" (sold) once stock is 0. */
        public String type;
        public int stock;
        public int sales;
        public String content;
        public String addTime;
        /** The seed's own object, for keys not copied above. */
        public JsonObject raw;

        public double priceValue() {
            try {
                return Double.parseDouble(price);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** Version number index/edition reports. */
    volatile int edition;
    /** Feedback texts users sent. */
    final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    /** Set by the cart inlets: whether goods (2nd arg) is in the cart of user (1st arg). */
    public BiPredicate<String, String> inCart = (userId, goodsId) -> false;
    /** Set by the coupon inlets: how many coupons this user may still take (goods/details "num"). */
    public ToIntFunction<String> couponsOnOffer = userId -> 0;

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("shopserver/seed.json not on the classpath");
            }
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            Store s = new Store(JsonParser.parseReader(r).getAsJsonObject());
            s.init();
            return s;
        }
    }

    private void init() {
        edition = seed.has("edition") ? seed.getAsJsonObject("edition").get("version").getAsInt() : 1;
        for (JsonElement e : array("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.phone = str(o, "phone");
            u.password = str(o, "password");
            u.nickname = str(o, "nickname");
            u.avatar = str(o, "avatar");
            u.sex = str(o, "sex");
            u.weixin = str(o, "weixin");
            u.qq = str(o, "qq");
            u.integral = o.has("integral") ? o.get("integral").getAsInt() : 0;
            u.regTime = str(o, "reg_time");
            users.put(u.id, u);
            seen("user", u.id);
        }
        for (JsonElement e : array("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.id = str(o, "id");
            g.name = str(o, "name");
            g.cateId = str(o, "cate_id");
            g.brandId = str(o, "brand_id");
            g.price = str(o, "price");
            g.marketPrice = str(o, "market_price");
            g.picurl = str(o, "picurl");
            if (o.has("picarr")) {
                for (JsonElement p : o.getAsJsonArray("picarr")) {
                    g.picarr.add(p.getAsString());
                }
            }
            if (g.picarr.isEmpty()) {
                g.picarr.add(g.picurl);
            }
            g.number = str(o, "goods_number");
            if (o.has("attrs")) {
                for (JsonElement p : o.getAsJsonArray("attrs")) {
                    g.attrs.add(p.getAsString());
                }
            }
            g.sex = str(o, "sex");
            g.status = o.has("status") ? str(o, "status") : "1";
            g.type = o.has("type") ? str(o, "type") : "1";
            g.stock = o.has("stock") ? o.get("stock").getAsInt() : 0;
            g.sales = o.has("sales") ? o.get("sales").getAsInt() : 0;
            g.content = str(o, "content");
            g.addTime = str(o, "add_time");
            g.raw = o;
            goods.put(g.id, g);
            seen("goods", g.id);
        }
    }

    // ---- seed ----

    /** The whole seed as read from seed.json (read-only use; each helper keeps its own sections). */
    public JsonObject seed() {
        return seed;
    }

    /** A top-level array of the seed, or an empty one. */
    public JsonArray array(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A top-level object of the seed, or an empty one. */
    public JsonObject object(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A string member, or "" when absent/null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number, or 0 when s is not one. */
    static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** The non-empty parts of a comma list, without repeats. */
    static List<String> split(String s) {
        Set<String> parts = new LinkedHashSet<>();
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) {
                parts.add(p.trim());
            }
        }
        return new ArrayList<>(parts);
    }

    /** One page of rows: {total, per_page, current_page, data}; page from the request (1 first). */
    public Map<String, Object> page(List<Object> rows, Req r) {
        int perPage = seed.has("page_size") ? seed.get("page_size").getAsInt() : 10;
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> slice = Json.list();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) {
            slice.add(rows.get(i));
        }
        return Json.obj("total", rows.size(), "per_page", perPage, "current_page", page, "data", slice);
    }

    // ---- ids ----

    /** Next id of a kind ("user", "order", "cart" ...): 1, 2, 3 ... above any seeded id. */
    public String nextId(String kind) {
        int n = counters.getOrDefault(kind, 0) + 1;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    /** Keeps the id counter of a kind at or above a seeded id. */
    void seen(String kind, String id) {
        try {
            int n = Integer.parseInt(id);
            if (n > counters.getOrDefault(kind, 0)) {
                counters.put(kind, n);
            }
        } catch (NumberFormatException ignored) {
            // non-numeric seed id
        }
    }

    // ---- users ----

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByWeixin(String openid) {
        for (User u : users.values()) {
            if (!openid.isEmpty() && u.weixin.equals(openid)) {
                return u;
            }
        }
        return null;
    }

    public User userByQq(String qq) {
        for (User u : users.values()) {
            if (!qq.isEmpty() && u.qq.equals(qq)) {
                return u;
            }
        }
        return null;
    }

    /** Creates a user; phone may be "" for a third-party account not yet bound. */
    public User addUser(String phone, String password) {
        User u = new User();
        u.id = nextId("user");
        u.phone = phone;
        u.password = password;
        u.nickname = phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "新用户";
        u.regTime = String.valueOf(System.currentTimeMillis() / 1000);
        users.put(u.id, u);
        return u;
    }

    public List<User> users() {
        return new ArrayList<>(users.values());
    }

    // ---- goods ----

    public Goods goods(String id) {
        return id == null ? null : goods.get(id);
    }

    public List<Goods> goodsList() {
        return new ArrayList<>(goods.values());
    }

    /** Goods ids this user collected, in collecting order (collect/* inlets change it). */
    public Set<String> collects(String userId) {
        return collects.computeIfAbsent(userId == null ? "" : userId, k -> new LinkedHashSet<>());
    }

    // ---- SMS codes ----

    /** Makes and keeps a 6-digit code for phone+type; the caller logs it. */
    public String newCode(String phone, String type) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        return code;
    }

    /** True (and the code used up) when code is the one sent to phone for this type. */
    public boolean useCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        String kept = codes.get(key);
        if (kept != null && kept.equals(code)) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- uploads ----

    /** Stores an uploaded file and returns its name under uploads/ (what the app appends to .../uploads/). */
    public String saveUpload(String kind, String originalName, byte[] data) {
        String ext = "png";
        if (originalName != null && originalName.lastIndexOf('.') > 0) {
            ext = originalName.substring(originalName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        }
        String name = kind + "_" + nextId("upload") + "." + ext;
        uploads.put(name, data);
        return name;
    }

    /** An uploaded file, else a seed picture shipped in shopserver/uploads/, else null. */
    public byte[] upload(String name) throws IOException {
        byte[] b = uploads.get(name);
        if (b != null) {
            return b;
        }
        if (name.isEmpty() || name.contains("..") || name.contains("/")) {
            return null;
        }
        try (InputStream in = Store.class.getResourceAsStream("uploads/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        return "image/png";
    }
}
