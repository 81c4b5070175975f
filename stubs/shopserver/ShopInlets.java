/*
 * Stand-in for the shop server the app talks to: a small working replacement written from the
 * app's requests. This file holds the start, browsing, account and web-page inlets.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.Json.esc;
import static shopserver.Json.fail;
import static shopserver.Json.obj;
import static shopserver.Json.ok;
import static shopserver.Store.parse;
import static shopserver.Store.split;
import static shopserver.Store.str;

/** Start, main, browsing, account, WeChat sign-in and web-page inlets. */
final class ShopInlets {

    private final Store store;

    private ShopInlets(Store store) {
        this.store = store;
    }

    static void register(ShopServer s) {
        ShopInlets in = new ShopInlets(s.store());
        // start and main
        s.route("Banner/start", r -> {
            Map<String, Object> m = ok(null);
            m.put("picurl", str(in.store.seed(), "start"));
            return m;
        });
        s.route("Banner/guide", r -> ok(in.store.array("guide")));
        s.route("index/edition", in::edition);
        s.route("index/get", r -> ok(in.home()));
        s.route("index/location", r -> {
            List<Object> cities = Json.list();
            for (JsonElement e : in.store.array("hot_cities")) {
                cities.add(obj("name", e.getAsString()));
            }
            return ok(cities);
        });
        s.route("index/search", in::search);
        // catalogue
        s.route("gcategory/category", r -> ok(in.topCategories()));
        s.route("brand_category/category", in::buyList);
        s.route("brand_category/brand", r -> {
            Map<String, Object> m = ok(null);
            m.put("brand", in.brandsOf(r.get("category_id")));
            return m;
        });
        s.route("goods/screenlist", in::screenList);
        s.route("goods/get", in::goodsList);
        s.route("goods/details", in::details);
        s.route("Consignment/service", r -> ok("/uploads/" + str(in.store.object("service"), "picture")));
        // account
        s.route("users/getCode", in::getCode);
        s.route("users/reg", in::register);
        s.route("users/sel", in::login);
        s.route("users/dynamic", in::dynamic);
        s.route("users/forget", in::forget);
        s.route("users/thirdsel", in::thirdLogin);
        s.route("users/buildphone", in::bindPhone);
        s.route("users/mod", in::modifyPassword);
        s.route("user_info/info", in::info);
        s.route("user_info/setAvatar", in::setAvatar);
        s.route("user_info/setnickname", in::setNickname);
        s.route("user_info/setsex", in::setSex);
        s.route("user_info/aboutUs", r -> ok(obj("customer_service",
                str(in.store.object("about"), "customer_service"))));
        s.route("feedback/set", in::feedback);
        // WeChat's sign-in API
        s.route("sns/oauth2/access_token", in::wxToken);
        // web pages
        s.route("banner/web", in::bannerPage);
        s.route("information/web", in::infoPage);
        s.route("information/process", r -> in.textPage("process"));
        s.route("Information/integral", r -> in.textPage("integral"));
        s.route("goods/attribute", in::attributePage);
        s.route("goods/content", in::contentPage);
        s.route("share/index", in::shareGoodsPage);
        s.route("share/reg", in::shareRegPage);
    }

    // ---------------------------------------------------------------- start / main

    private Object edition(Req r) {
        int installed = r.getInt("number", 0);
        if (store.edition > installed) {
            return ok("发现新版本", obj("version", String.valueOf(store.edition),
                    "url", str(store.object("edition"), "url")));
        }
        return fail("已是最新版本");
    }

    private Map<String, Object> home() {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> banners = Json.list();
        for (JsonElement e : store.array("banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(obj("id", str(b, "id"), "picurl", str(b, "picurl"), "title", str(b, "title"),
                    "type", str(b, "type"), "link", str(b, "link")));
        }
        data.put("banner", banners);
        List<Object> icons = Json.list();
        for (JsonElement e : store.array("icons")) {
            JsonObject i = e.getAsJsonObject();
            icons.add(obj("id", str(i, "id"), "picurl", str(i, "picurl")));
        }
        data.put("icon", icons);
        List<Object> categories = Json.list();
        List<Object> sections = Json.list();
        for (JsonElement e : store.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(obj("cate_id", str(c, "id"), "picUrl", str(c, "picurl")));
            List<Object> roles = Json.list();
            for (Store.Goods g : newestFirst(onSale())) {
                if (inCategory(g, str(c, "id")) && roles.size() < 4) {
                    roles.add(obj("goods_id", g.id, "goods_name", g.name, "cate_id", g.cateId,
                            "brand", brandTitle(g.brandId), "picUrl", g.picurl, "price", g.price));
                }
            }
            sections.add(obj("cate_id", str(c, "id"), "cate_name", str(c, "name"), "roles", roles));
        }
        data.put("category", categories);
        JsonObject ad = store.object("advertisement");
        data.put("advertisement", obj("id", str(ad, "id"), "picurl", str(ad, "picurl"),
                "title", str(ad, "title"), "type", str(ad, "type")));
        data.put("goods", sections);
        // "guess you like": the best sellers still on sale
        List<Store.Goods> liked = onSale();
        liked.sort(Comparator.comparingInt((Store.Goods g) -> g.sales).reversed());
        List<Object> like = Json.list();
        for (Store.Goods g : liked.subList(0, Math.min(6, liked.size()))) {
            like.add(obj("goods_id", g.id, "goods_name", g.name, "picUrl", g.picurl, "price", g.price));
        }
        data.put("like", like);
        List<Object> info = Json.list();
        for (JsonElement e : store.array("info")) {
            JsonObject i = e.getAsJsonObject();
            info.add(obj("id", str(i, "id"), "title", str(i, "title")));
        }
        data.put("info", info);
        return data;
    }

    private Object search(Req r) {
        String title = r.get("title").trim().toLowerCase(Locale.ROOT);
        List<Object> rows = Json.list();
        for (Store.Goods g : newestFirst(onSale())) {
            String brand = brandTitle(g.brandId) + " " + brandEnglish(g.brandId);
            if (g.name.toLowerCase(Locale.ROOT).contains(title) || brand.toLowerCase(Locale.ROOT).contains(title)) {
                rows.add(row(g, r.get("user_id")));
            }
        }
        return ok(rows);
    }

    // ---------------------------------------------------------------- catalogue

    private List<Object> topCategories() {
        List<Object> list = Json.list();
        for (JsonElement e : store.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("cate_id", str(c, "id"), "cate_name", str(c, "name"), "picUrl", str(c, "picurl")));
        }
        return list;
    }

    /** Buy tab page of one category: hot brands and the brands grouped. */
    private Object buyList(Req r) {
        String cate = topOf(r.get("category_id"));
        List<Object> hot = Json.list();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (JsonObject b : brandObjects(cate)) {
            if (b.has("hot") && b.get("hot").getAsBoolean()) {
                hot.add(obj("id", str(b, "id"), "title", str(b, "title"), "picUrl", str(b, "picurl")));
            }
            groups.computeIfAbsent(str(b, "group"), k -> Json.list()).add(obj("id", str(b, "id"),
                    "title", str(b, "title"), "english_title", str(b, "english_title"), "picUrl", str(b, "picurl")));
        }
        List<Object> data = Json.list();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
            data.add(obj("brand_cate_name", g.getKey(), "roles", g.getValue()));
        }
        Map<String, Object> m = ok(data);
        m.put("hot", hot);
        return m;
    }

    private List<Object> brandsOf(String categoryId) {
        List<Object> list = Json.list();
        for (JsonObject b : brandObjects(topOf(categoryId))) {
            list.add(obj("id", str(b, "id"), "title", str(b, "title")));
        }
        return list;
    }

    private Object screenList(Req r) {
        String cate = topOf(r.get("category_id"));
        List<Object> groups = Json.list();
        for (JsonElement e : store.array("attributes")) {
            JsonObject a = e.getAsJsonObject();
            if (!cate.isEmpty() && !contains(a.getAsJsonArray("cates"), cate)) {
                continue;
            }
            List<Object> values = Json.list();
            for (JsonElement v : a.getAsJsonArray("values")) {
                values.add(obj("vid", str(v.getAsJsonObject(), "vid"), "prop_value", str(v.getAsJsonObject(), "value")));
            }
            groups.add(obj("name", str(a, "name"), "data", values));
        }
        Map<String, Object> m = ok(groups);
        m.put("brand", brandsOf(cate));
        return m;
    }

    private Object goodsList(Req r) {
        List<Store.Goods> found = new ArrayList<>();
        String category = r.get("category_id");
        List<String> brands = split(r.get("brand_id"));
        List<List<String>> attrGroups = chosenAttributeGroups(split(r.get("attr")));
        String sex = r.get("sex");
        double min = 0;
        double max = 0;
        if (r.has("price")) {
            String[] p = r.get("price").split(",");
            min = parse(p[0]);
            max = p.length > 1 ? parse(p[1]) : 0;
        }
        for (Store.Goods g : newestFirst(onSale())) {
            if (!inCategory(g, category)) {
                continue;
            }
            if (!brands.isEmpty() && !brands.contains(g.brandId)) {
                continue;
            }
            if (!sex.isEmpty() && !(g.sex.equals(sex) || g.sex.equals("0"))) {
                continue;
            }
            double price = g.priceValue();
            if (r.has("price") && (price < min || (max > 0 && price > max))) {
                continue;
            }
            boolean attrsMatch = true;
            for (List<String> group : attrGroups) {
                boolean any = false;
                for (String vid : group) {
                    any |= g.attrs.contains(vid);
                }
                attrsMatch &= any;
            }
            if (attrsMatch) {
                found.add(g);
            }
        }
        if (r.get("taxis").equals("4")) {
            found.sort(Comparator.comparingDouble(Store.Goods::priceValue));
        } else if (r.get("taxis").equals("5")) {
            found.sort(Comparator.comparingDouble(Store.Goods::priceValue).reversed());
        }
        List<Object> rows = Json.list();
        for (Store.Goods g : found) {
            rows.add(row(g, r.get("user_id")));
        }
        return ok(store.page(rows, r));
    }

    private Object details(Req r) {
        Store.Goods g = store.goods(r.get("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        String uid = r.get("user_id");
        Map<String, Object> data = obj("goods_id", g.id, "goods_name", g.name, "goods_number", g.number,
                "price", g.price, "market_price", g.marketPrice, "picarr", g.picarr,
                "collect", store.collects(uid).contains(g.id) ? "1" : "0",
                "num", String.valueOf(store.couponsOnOffer.applyAsInt(uid)),
                "attribute", "goods/attribute?id=" + g.id, "link", "goods/content?id=" + g.id,
                "type", g.stock <= 0 ? "3" : g.type, "status", g.status,
                "brand", brandTitle(g.brandId), "cate_id", g.cateId, "stock", String.valueOf(g.stock));
        return ok(data);
    }

    // ---------------------------------------------------------------- account

    private Object getCode(Req r) {
        String phone = r.get("phone").trim();
        String type = r.get("type");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        Store.User u = store.userByPhone(phone);
        if (type.equals("reg") && u != null) {
            return fail("该手机号已注册");
        }
        if ((type.equals("seek") || type.equals("dynamic")) && u == null) {
            return fail("该手机号未注册");
        }
        String code = store.newCode(phone, type);
        System.out.println("shop server: SMS to " + phone + " (type " + type + "): code " + code);
        return ok("验证码已发送", null);
    }

    private Object register(Req r) {
        String phone = r.get("phone").trim();
        String pass = r.get("user_pass");
        if (store.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (pass.length() < 6) {
            return fail("密码不能少于6位");
        }
        if (!store.useCode(phone, "reg", r.get("code"))) {
            return fail("验证码错误");
        }
        Store.User u = store.addUser(phone, pass);
        u.avatar = "avatar.png";
        return ok("注册成功", account(u));
    }

    private Object login(Req r) {
        Store.User u = store.userByPhone(r.get("phone").trim());
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!u.password.equals(r.get("user_pass"))) {
            return fail("密码错误");
        }
        return ok("登录成功", account(u));
    }

    private Object dynamic(Req r) {
        String phone = r.get("phone").trim();
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!store.useCode(phone, "dynamic", r.get("code"))) {
            return fail("验证码错误");
        }
        return ok("登录成功", account(u));
    }

    private Object forget(Req r) {
        String phone = r.get("phone").trim();
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (r.get("user_pass").length() < 6) {
            return fail("密码不能少于6位");
        }
        if (!store.useCode(phone, "seek", r.get("code"))) {
            return fail("验证码错误");
        }
        u.password = r.get("user_pass");
        return ok("密码重置成功", null);
    }

    private Object thirdLogin(Req r) {
        String wx = r.get("weiXin");
        String qq = r.get("qq");
        if (!wx.isEmpty()) {
            Store.User u = store.userByWeixin(wx);
            return u == null ? fail("微信第一次登录") : ok("登录成功", account(u));
        }
        if (!qq.isEmpty()) {
            Store.User u = store.userByQq(qq);
            return u == null ? fail("QQ第一次登录") : ok("登录成功", account(u));
        }
        return fail("登录失败");
    }

    private Object bindPhone(Req r) {
        String wx = r.get("weiXin");
        String qq = r.get("qq");
        String phone = r.get("phone").trim();
        String pass = r.get("user_pass");
        if (wx.isEmpty() && qq.isEmpty()) {
            return fail("缺少第三方账号");
        }
        if (!store.useCode(phone, "bind", r.get("code"))) {
            return fail("验证码错误");
        }
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            if (pass.length() < 6) {
                return fail("密码不能少于6位");
            }
            u = store.addUser(phone, pass);
            u.avatar = "avatar.png";
        } else {
            if (!u.password.equals(pass)) {
                return fail("密码错误");
            }
            if ((!wx.isEmpty() && !u.weixin.isEmpty() && !u.weixin.equals(wx))
                    || (!qq.isEmpty() && !u.qq.isEmpty() && !u.qq.equals(qq))) {
                return fail("该手机号已绑定其他账号");
            }
        }
        if (!wx.isEmpty()) {
            u.weixin = wx;
        }
        if (!qq.isEmpty()) {
            u.qq = qq;
        }
        return ok("绑定成功", account(u));
    }

    private Object modifyPassword(Req r) {
        Store.User u = store.user(r.get("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (!u.password.equals(r.get("user_pass"))) {
            return fail("原密码错误");
        }
        if (r.get("passNew").length() < 6) {
            return fail("密码不能少于6位");
        }
        u.password = r.get("passNew");
        return ok("修改成功", null);
    }

    private Object info(Req r) {
        Store.User u = store.user(r.get("user_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        Map<String, Object> data = account(u);
        data.put("nickname", u.nickname);
        data.put("sex", u.sex);
        data.put("avatar", u.avatar);
        data.put("integral", String.valueOf(u.integral));
        return ok(data);
    }

    private Object setAvatar(Req r) {
        Store.User u = store.user(r.get("user_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        Req.Upload file = r.file("avatar");
        if (file == null && !r.files().isEmpty()) {
            file = r.files().get(0);
        }
        if (file == null || file.data.length == 0) {
            return fail("请选择头像");
        }
        u.avatar = store.saveUpload("avatar", file.fileName, file.data);
        return ok("头像修改成功", obj("avatar", u.avatar));
    }

    private Object setNickname(Req r) {
        Store.User u = store.user(r.get("user_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        String name = r.get("nickName").trim();
        if (name.isEmpty()) {
            return fail("昵称不能为空");
        }
        u.nickname = name;
        return ok("修改成功", null);
    }

    private Object setSex(Req r) {
        Store.User u = store.user(r.get("user_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        String sex = r.get("sex");
        if (!sex.equals("1") && !sex.equals("2")) {
            return fail("请选择性别");
        }
        u.sex = sex;
        return ok("修改成功", null);
    }

    private Object feedback(Req r) {
        String content = r.get("content").trim();
        if (content.isEmpty()) {
            return fail("请输入反馈内容");
        }
        store.feedback.add(obj("user_id", r.get("user_id"), "content", content, "contact", r.get("contact")));
        System.out.println("shop server: feedback from user " + r.get("user_id") + ": " + content);
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- WeChat sign-in stand-in

    private Object wxToken(Req r) throws Exception {
        // Only the code parameter is read here; the app id, secret and grant type the app may send
        // are ignored, whereas WeChat's own access_token endpoint checks the app id and secret and
        // rejects a code that was already used or has expired, while this stub accepts any
        // non-empty code as often as it is sent.
        String code = r.get("code");
        if (code.isEmpty()) {
            return obj("errcode", 40029, "errmsg", "invalid code");
        }
        // the part before "." names the WeChat account (see the WXAPIFactory stand-in)
        String openid = "o" + hash("openid:" + code.split("\\.")[0]).substring(0, 27);
        String token = hash("token:" + code + ":" + System.nanoTime());
        // Unlike WeChat, where unionid stays the same for one user across a developer's apps, the
        // unionid here is hashed from the whole code, so two codes with the same part before the
        // dot give the same openid but different unionids.
        return obj("access_token", token, "expires_in", 7200, "refresh_token", hash("refresh:" + token),
                "openid", openid, "scope", "snsapi_userinfo", "unionid", "u" + hash("union:" + code).substring(0, 27));
    }

    private static String hash(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- web pages

    private Object bannerPage(Req r) {
        String id = r.get("id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.array("banners")) {
            all.add(e.getAsJsonObject());
        }
        all.add(store.object("advertisement"));
        for (JsonObject b : all) {
            if (str(b, "id").equals(id)) {
                return page(str(b, "title"), "<img src=\"/uploads/" + esc(str(b, "picurl")) + "\" style=\"width:100%\">"
                        + "<p>" + esc(str(b, "content")) + "</p>");
            }
        }
        return page("广告", "<p>该活动已结束</p>");
    }

    private Object infoPage(Req r) {
        for (JsonElement e : store.array("info")) {
            JsonObject i = e.getAsJsonObject();
            if (str(i, "id").equals(r.get("id"))) {
                return page(str(i, "title"), "<p>" + esc(str(i, "content")) + "</p>");
            }
        }
        return page("文章", "<p>文章不存在</p>");
    }

    private Object textPage(String key) {
        JsonObject p = store.object("pages").has(key) ? store.object("pages").getAsJsonObject(key) : new JsonObject();
        return page(str(p, "title"), "<p>" + esc(str(p, "text")) + "</p>");
    }

    private Object attributePage(Req r) {
        Store.Goods g = store.goods(r.get("id"));
        if (g == null) {
            return page("商品参数", "<p>商品不存在</p>");
        }
        StringBuilder rows = new StringBuilder();
        rows.append(tr("货号", g.number)).append(tr("品牌", brandTitle(g.brandId)))
                .append(tr("分类", categoryName(g.cateId)));
        for (JsonElement e : store.array("attributes")) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement v : a.getAsJsonArray("values")) {
                if (g.attrs.contains(str(v.getAsJsonObject(), "vid"))) {
                    rows.append(tr(str(a, "name"), str(v.getAsJsonObject(), "value")));
                }
            }
        }
        rows.append(tr("适用", g.sex.equals("1") ? "男士" : g.sex.equals("2") ? "女士" : "男女通用"));
        return page("商品参数", "<table>" + rows + "</table>");
    }

    private Object contentPage(Req r) {
        Store.Goods g = store.goods(r.get("id"));
        if (g == null) {
            return page("商品详情", "<p>商品不存在</p>");
        }
        StringBuilder b = new StringBuilder("<p>" + esc(g.content) + "</p>");
        for (String pic : g.picarr) {
            b.append("<img src=\"/uploads/").append(esc(pic)).append("\" style=\"width:100%\">");
        }
        return page(g.name, b.toString());
    }

    private Object shareGoodsPage(Req r) {
        Store.Goods g = store.goods(r.get("goods_id"));
        if (g == null) {
            return page("分享", "<p>商品不存在</p>");
        }
        return page(g.name, "<img src=\"/uploads/" + esc(g.picurl) + "\" style=\"width:100%\"><p>￥" + esc(g.price)
                + " <s>市场价￥" + esc(g.marketPrice) + "</s></p><p>" + esc(g.content) + "</p>");
    }

    private Object shareRegPage(Req r) {
        Store.User u = store.user(r.get("user_id"));
        String who = u == null ? "您的好友" : u.nickname;
        return page("邀请注册", "<p>" + esc(who) + " 邀请您注册名士奢品,注册即可领取新人优惠。</p>");
    }

    private static String tr(String k, String v) {
        return "<tr><th>" + esc(k) + "</th><td>" + esc(v) + "</td></tr>";
    }

    private static ShopServer.Html page(String title, String body) {
        return new ShopServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
    }

    // ---------------------------------------------------------------- helpers

    /** The fields login-like inlets answer; the app stores id, phone, weixin and qq. */
    private static Map<String, Object> account(Store.User u) {
        return obj("id", u.id, "phone", u.phone, "weixin", u.weixin, "qq", u.qq,
                "nickname", u.nickname, "avatar", u.avatar);
    }

    /** One row of goods/get and index/search. */
    private Map<String, Object> row(Store.Goods g, String userId) {
        return obj("goods_id", g.id, "goods_name", g.name, "picUrl", g.picurl, "price", g.price,
                "market_price", g.marketPrice, "brand", brandTitle(g.brandId),
                "collect", store.collects(userId).contains(g.id) ? "1" : "0",
                "cart", !userId.isEmpty() && store.inCart.test(userId, g.id) ? "1" : "0");
    }

    private List<Store.Goods> onSale() {
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : store.goodsList()) {
            if (g.stock > 0 && "1".equals(g.status)) {
                list.add(g);
            }
        }
        return list;
    }

    /** Newest first (add_time, then id). */
    private static List<Store.Goods> newestFirst(List<Store.Goods> list) {
        list.sort(Comparator.comparing((Store.Goods g) -> g.addTime)
                .thenComparingInt(g -> (int) parse(g.id)).reversed());
        return list;
    }

    /** Top-level category id of a (child) category id; "" stays "". */
    private String topOf(String cateId) {
        for (JsonElement e : store.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(cateId)) {
                return cateId;
            }
            for (JsonElement ch : c.getAsJsonArray("children")) {
                if (str(ch.getAsJsonObject(), "id").equals(cateId)) {
                    return str(c, "id");
                }
            }
        }
        return cateId;
    }

    private boolean inCategory(Store.Goods g, String cateId) {
        return cateId.isEmpty() || g.cateId.equals(cateId) || topOf(g.cateId).equals(cateId);
    }

    private String categoryName(String cateId) {
        for (JsonElement e : store.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement ch : c.getAsJsonArray("children")) {
                if (str(ch.getAsJsonObject(), "id").equals(cateId)) {
                    return str(c, "name") + " / " + str(ch.getAsJsonObject(), "name");
                }
            }
            if (str(c, "id").equals(cateId)) {
                return str(c, "name");
            }
        }
        return "";
    }

    /** Brands sold in a top category (all brands for ""). */
    private List<JsonObject> brandObjects(String topCate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (topCate.isEmpty() || contains(b.getAsJsonArray("cates"), topCate)) {
                list.add(b);
            }
        }
        return list;
    }

    private JsonObject brand(String id) {
        for (JsonElement e : store.array("brands")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private String brandTitle(String id) {
        return str(brand(id), "title");
    }

    private String brandEnglish(String id) {
        return str(brand(id), "english_title");
    }

    /** The chosen attribute values grouped by their attribute (one OR-group per attribute). */
    private List<List<String>> chosenAttributeGroups(List<String> vids) {
        List<List<String>> groups = new ArrayList<>();
        for (JsonElement e : store.array("attributes")) {
            List<String> group = new ArrayList<>();
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) {
                String vid = str(v.getAsJsonObject(), "vid");
                if (vids.contains(vid)) {
                    group.add(vid);
                }
            }
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement e : array) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
