/*
 * Stand-in for the shop server the app talks to: a small working replacement written from the
 * app's requests. This file holds the cart, collection, order, payment, address and coupon
 * inlets, and the orders' points ledger (seed sections "shop", "carts", "addresses", "coupons",
 * "user_coupons", "orders", "integral").
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.Json.fail;
import static shopserver.Json.obj;
import static shopserver.Json.ok;
import static shopserver.Store.parse;
import static shopserver.Store.split;
import static shopserver.Store.str;

/** Cart, collections, orders (with coupons, points and UnionPay numbers), addresses and coupons. */
final class CartInlets {

    /** One cart row. */
    static final class CartItem {
        String id;
        String userId;
        String goodsId;
        int num;
    }

    /** One delivery address. */
    static final class Address {
        String id;
        String userId;
        String name;
        String mobile;
        String region;
        String street;
        String address;
        /** "1" default, "0" not. */
        String isDefault;
    }

    /** A coupon the shop offers. */
    static final class Coupon {
        String id;
        String content;
        double minus;
        double full;
        long start;
        long end;
        int quantity;
    }

    /** A coupon a user took; orderId is set while an order uses it. */
    static final class UserCoupon {
        String userId;
        String couponId;
        String orderId = "";
    }

    /** One goods row of an order, copied from the goods when ordered. */
    static final class OrderItem {
        String goodsId;
        String name;
        String picUrl;
        String price;
        int num;
    }

    /** An order. State: "1" unpaid, "2" paid (to ship), "3" shipped, "4" cancelled by the shop, "5" done. */
    static final class Order {
        String id;
        String number;
        String userId;
        String state;
        String receiving;
        String name;
        String phone;
        String address;
        String content;
        double total;
        double freight;
        double coupon;
        int integral;
        double integralMoney;
        double amount;
        long createTime;
        long paymentTime;
        long deliveryTime;
        long closingTime;
        String no = "";
        String nonumber = "";
        String tn = "";
        final List<OrderItem> items = new ArrayList<>();
        final List<String> couponIds = new ArrayList<>();
        final List<Map<String, Object>> track = new ArrayList<>();
    }

    /** One entry of a user's points: "1" shopping reward, "2" member reward, "3" spent on an order. */
    static final class PointRecord {
        String userId;
        String state;
        int num;
        long time;
        String orderId;
    }

    final Store store;
    private final List<CartItem> carts = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final Map<String, Coupon> coupons = new LinkedHashMap<>();
    private final List<UserCoupon> userCoupons = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<PointRecord> points = new ArrayList<>();
    /** user id -> the user who invited them. */
    final Map<String, String> superiors = new HashMap<>();
    private final double freight;
    private final JsonObject pickup;
    private final JsonObject express;
    /** Money one point is worth at checkout. */
    final double proportion;
    /** Points per yuan paid, credited when the buyer confirms receipt. */
    final double perYuan;
    private final double[] memberRates;

    private CartInlets(Store store) {
        this.store = store;
        JsonObject shop = store.object("shop");
        freight = parse(str(shop, "freight"));
        pickup = shop.has("pickup") ? shop.getAsJsonObject("pickup") : new JsonObject();
        express = shop.has("express") ? shop.getAsJsonObject("express") : new JsonObject();
        JsonObject integral = store.object("integral");
        proportion = parse(str(integral, "proportion"));
        perYuan = parse(str(integral, "per_yuan"));
        JsonArray rates = integral.has("member_rates") ? integral.getAsJsonArray("member_rates") : new JsonArray();
        memberRates = new double[rates.size()];
        for (int i = 0; i < rates.size(); i++) {
            memberRates[i] = parse(rates.get(i).getAsString());
        }
        if (integral.has("superiors")) {
            for (Map.Entry<String, JsonElement> e : integral.getAsJsonObject("superiors").entrySet()) {
                superiors.put(e.getKey(), e.getValue().getAsString());
            }
        }
        load();
    }

    /** An inlet for the user named by user_id. */
    interface UserInlet {
        Object handle(Req r, Store.User u);
    }

    /** Registers the inlets and returns them (SellInlets reads orders and points there). */
    static CartInlets register(ShopServer s) {
        CartInlets in = new CartInlets(s.store());
        s.store().inCart = in::inCart;
        s.store().couponsOnOffer = in::couponsOnOffer;

        s.route("cart/set", in.signedIn(in::cartSet));
        s.route("cart/get", in.signedIn(in::cartGet));
        s.route("cart/update", in.signedIn(in::cartUpdate));
        s.route("cart/del", in.signedIn(in::cartDel));
        s.route("cart/carcheek", in::cartCheck);

        s.route("collect/InCollect", in.signedIn(in::moveToCollect));
        s.route("collect/set", in.signedIn(in::collectSet));
        s.route("collect/del", in.signedIn(in::collectDel));
        s.route("collect/get", in.signedIn(in::collectGet));

        s.route("myorder/orderpage", in.signedIn(in::orderPage));
        s.route("myorder/set", in.signedIn(in::orderSet));
        s.route("myorder/get", in.signedIn(in::orderList));
        s.route("myorder/orderdetails", in::orderDetails);
        s.route("myorder/confirm", in.signedIn(in::orderConfirm));
        s.route("Myorder/delOrder", in::orderDelete);
        s.route("myorder/logistics", in::logistics);
        s.route("union_pay/notifyurl", in::unionPay);
        s.route("ali_pay/notifyurl", in::aliPayNotice);
        s.route("we_chat_pay/notifyurl", in::weChatPayNotice);

        s.route("address/get", r -> ok(obj("name", str(in.pickup, "name"), "phone", str(in.pickup, "phone"),
                "address", str(in.pickup, "address"))));
        s.route("user_address/address", in.signedIn(in::addressList));
        s.route("user_address/addressadd", in.signedIn(in::addressAdd));
        s.route("user_address/addressupdate", in.signedIn(in::addressUpdate));
        s.route("user_address/addressdel", in.signedIn(in::addressDel));
        s.route("user_address/setdefault", in.signedIn(in::addressDefault));

        s.route("coupon/couponlist", in.signedIn(in::couponsForOrder));
        s.route("coupon/get", in.signedIn(in::couponsOnOfferList));
        s.route("coupon/set", in.signedIn(in::couponTake));
        s.route("coupon/getcouponlist", in.signedIn(in::myCoupons));
        return in;
    }

    /** Runs h for the user named by user_id; without one, answers noUser. */
    ShopServer.Handler signedIn(UserInlet h) {
        return r -> {
            Store.User u = store.user(r.get("user_id"));
            return u == null ? noUser(r) : h.handle(r, u);
        };
    }

    private void load() {
        for (JsonElement e : store.array("carts")) {
            JsonObject o = e.getAsJsonObject();
            CartItem c = new CartItem();
            c.id = store.nextId("cart");
            c.userId = str(o, "user_id");
            c.goodsId = str(o, "goods_id");
            c.num = o.has("num") ? o.get("num").getAsInt() : 1;
            carts.add(c);
        }
        for (JsonElement e : store.array("addresses")) {
            JsonObject o = e.getAsJsonObject();
            Address a = new Address();
            a.id = str(o, "id");
            store.seen("address", a.id);
            a.userId = str(o, "user_id");
            a.name = str(o, "name");
            a.mobile = str(o, "mobile");
            a.region = str(o, "region");
            a.street = str(o, "street");
            a.address = str(o, "address");
            a.isDefault = "1".equals(str(o, "is_default")) ? "1" : "0";
            addresses.add(a);
        }
        long today = now() - now() % 86400;
        for (JsonElement e : store.array("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = str(o, "id");
            c.content = str(o, "content");
            c.minus = parse(str(o, "minus"));
            c.full = parse(str(o, "full"));
            c.start = today - 86400;
            c.end = today + o.get("days").getAsLong() * 86400 - 1;
            c.quantity = o.has("quantity") ? o.get("quantity").getAsInt() : Integer.MAX_VALUE;
            coupons.put(c.id, c);
        }
        for (JsonElement e : store.array("user_coupons")) {
            JsonObject o = e.getAsJsonObject();
            UserCoupon u = new UserCoupon();
            u.userId = str(o, "user_id");
            u.couponId = str(o, "coupon_id");
            u.orderId = str(o, "order_id");
            userCoupons.add(u);
        }
        for (JsonElement e : store.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            Order d = new Order();
            d.id = str(o, "id");
            store.seen("order", d.id);
            d.number = str(o, "ordernumber");
            d.userId = str(o, "user_id");
            d.state = str(o, "state");
            d.receiving = str(o, "receiving_status");
            d.name = str(o, "name");
            d.phone = str(o, "phone");
            d.address = str(o, "address");
            d.content = str(o, "content");
            d.total = parse(str(o, "total"));
            d.freight = parse(str(o, "freight"));
            d.coupon = parse(str(o, "coupon"));
            d.integral = o.has("use_integral") ? o.get("use_integral").getAsInt() : 0;
            d.integralMoney = round(d.integral * proportion);
            d.amount = parse(str(o, "amount"));
            d.createTime = (long) parse(str(o, "create_time"));
            d.paymentTime = (long) parse(str(o, "payment_time"));
            d.deliveryTime = (long) parse(str(o, "delivery_time"));
            d.closingTime = (long) parse(str(o, "closing_time"));
            d.no = str(o, "no");
            d.nonumber = str(o, "nonumber");
            if (o.has("track")) {
                for (JsonElement t : o.getAsJsonArray("track")) {
                    d.track.add(obj("remark", str(t.getAsJsonObject(), "remark"),
                            "datetime", str(t.getAsJsonObject(), "datetime")));
                }
            }
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject io = i.getAsJsonObject();
                OrderItem it = new OrderItem();
                it.goodsId = str(io, "goods_id");
                it.name = str(io, "goods_name");
                it.picUrl = str(io, "picUrl");
                it.price = str(io, "price");
                it.num = io.has("num") ? io.get("num").getAsInt() : 1;
                d.items.add(it);
            }
            orders.add(d);
        }
        JsonObject integral = store.object("integral");
        if (integral.has("log")) {
            for (JsonElement e : integral.getAsJsonArray("log")) {
                JsonObject o = e.getAsJsonObject();
                PointRecord p = new PointRecord();
                p.userId = str(o, "user_id");
                p.state = str(o, "state");
                p.num = o.get("num").getAsInt();
                p.time = (long) parse(str(o, "add_time"));
                p.orderId = str(o, "order_id");
                points.add(p);
            }
        }
    }

    // ---------------------------------------------------------------- cart

    private boolean inCart(String userId, String goodsId) {
        for (CartItem c : carts) {
            if (c.userId.equals(userId) && c.goodsId.equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    private CartItem cartItem(String userId, String cartId) {
        for (CartItem c : carts) {
            if (c.userId.equals(userId) && c.id.equals(cartId)) {
                return c;
            }
        }
        return null;
    }

    /** The user's cart rows for a comma list of cart ids, or null when one is not in the cart. */
    private List<CartItem> cartItems(String userId, String cartIds) {
        List<CartItem> list = new ArrayList<>();
        for (String id : split(cartIds)) {
            CartItem c = cartItem(userId, id);
            if (c == null) {
                return null;
            }
            if (!list.contains(c)) {
                list.add(c);
            }
        }
        return list.isEmpty() ? null : list;
    }

    private Object cartSet(Req r, Store.User u) {
        Store.Goods g = store.goods(r.get("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        if ("2".equals(g.status)) {
            return fail("商品已下架");
        }
        if (g.stock <= 0) {
            return fail("商品已售出");
        }
        for (CartItem c : carts) {
            if (c.userId.equals(u.id) && c.goodsId.equals(g.id)) {
                Map<String, Object> m = fail("该商品已在购物车中");
                m.put("cart_id", c.id);
                return m;
            }
        }
        CartItem c = new CartItem();
        c.id = store.nextId("cart");
        c.userId = u.id;
        c.goodsId = g.id;
        c.num = 1;
        carts.add(c);
        Map<String, Object> m = ok("加入购物车成功", null);
        m.put("cart_id", c.id);
        return m;
    }

    private Object cartGet(Req r, Store.User u) {
        List<Object> rows = Json.list();
        for (int i = carts.size() - 1; i >= 0; i--) {
            CartItem c = carts.get(i);
            Store.Goods g = store.goods(c.goodsId);
            if (c.userId.equals(u.id) && g != null) {
                rows.add(obj("cart_id", c.id, "goods_id", g.id, "goods_name", g.name, "picUrl", g.picurl,
                        "price", g.price, "num", c.num));
            }
        }
        return ok(rows);
    }

    private Object cartUpdate(Req r, Store.User u) {
        CartItem c = cartItem(u.id, r.get("cart_id"));
        if (c == null) {
            return fail("购物车中没有该商品");
        }
        int num = r.getInt("num", 0);
        if (num < 1) {
            return fail("商品数量至少为1件");
        }
        Store.Goods g = store.goods(c.goodsId);
        if (g == null || g.stock <= 0) {
            return fail("商品已售出");
        }
        if (num > g.stock) {
            return fail("库存不足,该商品最多可购买" + g.stock + "件");
        }
        c.num = num;
        return ok("修改成功", null);
    }

    private Object cartDel(Req r, Store.User u) {
        List<CartItem> list = cartItems(u.id, r.get("cart_id"));
        if (list == null) {
            return fail("购物车中没有该商品");
        }
        carts.removeAll(list);
        return ok("删除成功", null);
    }

    /** 200 when every goods (comma list) can still be bought; else 400 with the names in data. */
    private Object cartCheck(Req r) {
        List<Object> names = Json.list();
        List<String> ids = split(r.get("goods_id"));
        if (ids.isEmpty()) {
            names.add("没有选择商品");
        }
        for (String id : ids) {
            Store.Goods g = store.goods(id);
            if (g == null || g.stock <= 0 || "2".equals(g.status)) {
                String name = g == null ? "商品" + id : g.name;
                names.add(names.isEmpty() ? name : "、" + name);
            }
        }
        if (names.isEmpty()) {
            return ok("商品可以购买", null);
        }
        Map<String, Object> m = fail("商品已售出");
        m.put("data", names);
        return m;
    }

    // ---------------------------------------------------------------- collections

    /** Adds the goods of the chosen cart rows to the user's collection (the rows stay in the cart). */
    private Object moveToCollect(Req r, Store.User u) {
        List<CartItem> list = cartItems(u.id, r.get("cart_id"));
        if (list == null) {
            return fail("购物车中没有该商品");
        }
        for (CartItem c : list) {
            store.collects(u.id).add(c.goodsId);
        }
        return ok("已移入收藏", null);
    }

    private Object collectSet(Req r, Store.User u) {
        Store.Goods g = store.goods(r.get("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        if (!store.collects(u.id).add(g.id)) {
            return fail("您已收藏过该商品");
        }
        return ok("收藏成功", null);
    }

    private Object collectDel(Req r, Store.User u) {
        if (!store.collects(u.id).remove(r.get("goods_id"))) {
            return fail("您还没有收藏该商品");
        }
        return ok("已取消收藏", null);
    }

    private Object collectGet(Req r, Store.User u) {
        List<Object> rows = Json.list();
        List<String> ids = new ArrayList<>(store.collects(u.id));
        Collections.reverse(ids);
        for (String id : ids) {
            Store.Goods g = store.goods(id);
            if (g != null) {
                rows.add(obj("goods_id", g.id, "goods_name", g.name, "picUrl", g.picurl, "price", g.price));
            }
        }
        return ok(obj("total", rows.size(), "per_page", Math.max(1, rows.size()), "current_page", 1, "data", rows));
    }

    // ---------------------------------------------------------------- orders

    private Object orderPage(Req r, Store.User u) {
        List<CartItem> list = cartItems(u.id, r.get("cart_id"));
        if (list == null) {
            return fail("购物车中没有该商品");
        }
        List<Object> rows = Json.list();
        for (CartItem c : list) {
            Store.Goods g = store.goods(c.goodsId);
            if (g == null) {
                return fail("商品不存在");
            }
            rows.add(obj("cart_id", c.id, "goods_id", g.id, "goods_name", g.name, "picUrl", g.picurl,
                    "price", g.price, "num", String.valueOf(c.num)));
        }
        Address a = defaultAddress(u.id);
        Map<String, Object> address = a == null
                ? obj("id", "", "name", "", "mobile", "", "region", "", "address", "")
                : obj("id", a.id, "name", a.name, "mobile", a.mobile, "region", a.region, "address", a.address);
        return ok(obj("address", address, "integral", String.valueOf(u.integral), "freight", money(freight),
                "proportion", String.valueOf(proportion), "cart", rows));
    }

    /**
     * Makes an order from the cart rows named in json ([{cart_id, integral, coupon_id, minus}]): goods
     * total, freight unless picked up in the shop, less the chosen coupons and points. The goods are
     * reserved (stock lowered), coupons and points used, the rows leave the cart.
     */
    private Object orderSet(Req r, Store.User u) {
        boolean pickUp = "1".equals(r.get("receiving_status"));
        if (!r.has("name") || !r.has("phone") || !r.has("address")) {
            return fail(pickUp ? "自提地址有误" : "请选择收货地址");
        }
        JsonArray rows;
        try {
            rows = JsonParser.parseString(r.get("json")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("订单商品有误");
        }
        if (rows.size() == 0) {
            return fail("请选择要购买的商品");
        }
        List<CartItem> items = new ArrayList<>();
        List<UserCoupon> used = new ArrayList<>();
        double total = 0;
        double couponMoney = 0;
        int integral = 0;
        long now = now();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            CartItem c = cartItem(u.id, str(row, "cart_id"));
            if (c == null || items.contains(c)) {
                return fail("购物车中没有该商品");
            }
            Store.Goods g = store.goods(c.goodsId);
            if (g == null) {
                return fail("商品不存在");
            }
            if (g.stock < c.num || "2".equals(g.status)) {
                return fail(g.name + ",已售出");
            }
            items.add(c);
            double rowTotal = g.priceValue() * c.num;
            total += rowTotal;
            String pts = str(row, "integral").trim();
            if (!pts.isEmpty()) {
                if (!pts.matches("\\d+")) {
                    return fail("积分请输入整数");
                }
                integral += Integer.parseInt(pts);
            }
            String couponId = str(row, "coupon_id");
            if (!couponId.isEmpty() && !couponId.equals("0")) {
                UserCoupon uc = unusedCoupon(u.id, couponId);
                Coupon cp = coupons.get(couponId);
                if (uc == null || cp == null || used.contains(uc)) {
                    return fail("优惠券不可用");
                }
                if (now < cp.start || now > cp.end) {
                    return fail("优惠券已过期");
                }
                if (rowTotal < cp.full) {
                    return fail("消费金额不足,不能使用" + cp.content);
                }
                used.add(uc);
                couponMoney += cp.minus;
            }
        }
        if (integral > u.integral) {
            return fail("您输入的积分总和大于总积分");
        }
        double shipping = pickUp ? 0 : freight;
        double integralMoney = round(integral * proportion);
        double amount = round(total + shipping - couponMoney - integralMoney);
        if (amount < 0.01) {
            amount = 0.01;
        }
        if (r.has("amount") && Math.abs(r.getDouble("amount", -1) - amount) > 0.05) {
            return fail("订单金额有误,应付" + money(amount) + "元,请返回重新提交");
        }

        Order d = new Order();
        d.id = store.nextId("order");
        d.number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now * 1000))
                + String.format(Locale.ROOT, "%04d", Integer.parseInt(d.id) % 10000);
        d.userId = u.id;
        d.state = "1";
        d.receiving = pickUp ? "1" : "0";
        d.name = r.get("name");
        d.phone = r.get("phone");
        d.address = r.get("address");
        d.content = r.get("content");
        d.total = round(total);
        d.freight = shipping;
        d.coupon = round(couponMoney);
        d.integral = integral;
        d.integralMoney = integralMoney;
        d.amount = amount;
        d.createTime = now;
        for (CartItem c : items) {
            Store.Goods g = store.goods(c.goodsId);
            OrderItem it = new OrderItem();
            it.goodsId = g.id;
            it.name = g.name;
            it.picUrl = g.picurl;
            it.price = g.price;
            it.num = c.num;
            d.items.add(it);
            g.stock -= c.num;
            g.sales += c.num;
        }
        carts.removeAll(items);
        for (UserCoupon uc : used) {
            uc.orderId = d.id;
            d.couponIds.add(uc.couponId);
        }
        if (integral > 0) {
            u.integral -= integral;
            addPoints(u.id, "3", integral, d.id);
        }
        orders.add(d);
        Map<String, Object> m = ok("下单成功", null);
        m.put("ordernumber", d.number);
        m.put("order_id", d.id);
        m.put("amount", money(d.amount));
        return m;
    }

    private Order order(String id) {
        for (Order d : orders) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** How consigned goods stand: "1" on sale, "2" reserved by an unpaid order, "3" sold. */
    String saleType(Store.Goods g) {
        if (g.stock > 0) {
            return "1";
        }
        for (Order d : orders) {
            if ("1".equals(d.state)) {
                for (OrderItem it : d.items) {
                    if (it.goodsId.equals(g.id)) {
                        return "2";
                    }
                }
            }
        }
        return "3";
    }

    private Object orderList(Req r, Store.User u) {
        String state = r.get("state");
        List<Object> rows = Json.list();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order d = orders.get(i);
            if (d.userId.equals(u.id) && (state.isEmpty() || state.equals(d.state))) {
                rows.add(obj("id", d.id, "ordernumber", d.number, "state", d.state, "receiving_status", d.receiving,
                        "amount", money(d.amount), "total", money(d.total), "no", d.no, "nonumber", d.nonumber,
                        "create_time", String.valueOf(d.createTime), "roles", itemRows(d)));
            }
        }
        return ok(store.page(rows, r));
    }

    private List<Object> itemRows(Order d) {
        List<Object> rows = Json.list();
        for (OrderItem it : d.items) {
            rows.add(obj("goods_id", it.goodsId, "goods_name", it.name, "picUrl", it.picUrl, "price", it.price,
                    "num", String.valueOf(it.num)));
        }
        return rows;
    }

    private Object orderDetails(Req r) {
        Order d = order(r.get("order_id"));
        if (d == null) {
            return fail(r.has("order_id") ? "订单不存在" : "请选择订单");
        }
        return ok(obj("id", d.id, "ordernumber", d.number, "state", d.state, "receiving_status", d.receiving,
                "name", d.name, "phone", d.phone, "address", d.address, "content", d.content,
                "total", money(d.total), "freight", money(d.freight), "coupon", money(d.coupon),
                "use_integral", String.valueOf(d.integral), "use_integral_money", money(d.integralMoney),
                "amount", money(d.amount), "create_time", String.valueOf(d.createTime),
                "payment_time", String.valueOf(d.paymentTime), "delivery_time", String.valueOf(d.deliveryTime),
                "closing_time", String.valueOf(d.closingTime), "no", d.no, "nonumber", d.nonumber,
                "data", itemRows(d)));
    }

    /** Receipt confirmed: the order is done; buyer and inviters get their points. */
    private Object orderConfirm(Req r, Store.User u) {
        Order d = order(r.get("order_id"));
        if (d == null || !d.userId.equals(u.id)) {
            return fail("订单不存在");
        }
        if (!"3".equals(d.state)) {
            return fail("订单当前状态不能确认收货");
        }
        d.state = "5";
        d.closingTime = now();
        credit(u, "1", (int) Math.floor(d.amount * perYuan), d.id);
        String up = u.id;
        for (double rate : memberRates) {
            up = superiors.get(up);
            Store.User sup = store.user(up);
            if (sup == null) {
                break;
            }
            credit(sup, "2", (int) Math.floor(d.amount * perYuan * rate), d.id);
        }
        return ok("确认收货成功", null);
    }

    private void credit(Store.User u, String state, int num, String orderId) {
        if (num > 0) {
            u.integral += num;
            addPoints(u.id, state, num, orderId);
        }
    }

    private void addPoints(String userId, String state, int num, String orderId) {
        PointRecord p = new PointRecord();
        p.userId = userId;
        p.state = state;
        p.num = num;
        p.time = now();
        p.orderId = orderId;
        points.add(p);
    }

    /**
     * Deletes an order. An unpaid one is cancelled first: its goods go back on sale and its coupons
     * and points go back to the user. Paid orders still under way can't be deleted.
     */
    private Object orderDelete(Req r) {
        Order d = order(r.get("id"));
        if (d == null) {
            return fail("订单不存在");
        }
        if ("2".equals(d.state) || "3".equals(d.state)) {
            return fail("订单正在处理中,不能删除");
        }
        if ("1".equals(d.state)) {
            for (OrderItem it : d.items) {
                Store.Goods g = store.goods(it.goodsId);
                if (g != null) {
                    g.stock += it.num;
                    g.sales = Math.max(0, g.sales - it.num);
                }
            }
            for (UserCoupon uc : userCoupons) {
                if (uc.orderId.equals(d.id)) {
                    uc.orderId = "";
                }
            }
            Store.User u = store.user(d.userId);
            for (int i = points.size() - 1; i >= 0; i--) {
                PointRecord p = points.get(i);
                if (p.orderId.equals(d.id) && p.state.equals("3")) {
                    points.remove(i);
                    if (u != null) {
                        u.integral += p.num;
                    }
                }
            }
        }
        orders.remove(d);
        return ok("订单已删除", null);
    }

    private Object logistics(Req r) {
        String nonumber = r.get("nonumber");
        for (Order d : orders) {
            if (!nonumber.isEmpty() && d.nonumber.equals(nonumber) && (!r.has("no") || d.no.equals(r.get("no")))) {
                if (r.has("user_id") && !d.userId.equals(r.get("user_id"))) {
                    return fail("订单不存在");
                }
                Map<String, Object> m = ok("成功", d.track);
                String com = str(express, d.no);
                m.put("xinxi", obj("nonumber", d.nonumber, "com", com.isEmpty() ? d.no : com));
                return m;
            }
        }
        return fail("暂无物流信息");
    }

    /**
     * A UnionPay transaction number for an unpaid order (txnAmt in fen must match); the order stays unpaid.
     * UnionPay's own notice of a paid transaction (respCode "00" with the tn) comes to this inlet too.
     */
    private Object unionPay(Req r) {
        if (r.has("respCode")) {
            Order paid = null;
            for (Order o : orders) {
                if (!o.tn.isEmpty() && o.tn.equals(r.get("tn"))) {
                    paid = o;
                }
            }
            return "00".equals(r.get("respCode")) && pay(paid, paid == null ? -1 : Math.round(paid.amount * 100))
                    ? ok("成功", null) : fail("支付通知无效");
        }
        Order d = null;
        for (Order o : orders) {
            if (o.number.equals(r.get("orderId"))) {
                d = o;
            }
        }
        if (d == null) {
            return fail("订单不存在");
        }
        if (!"1".equals(d.state)) {
            return fail("4".equals(d.state) ? "订单已取消" : "订单已支付");
        }
        if (r.getInt("txnAmt", -1) != Math.round(d.amount * 100)) {
            return fail("支付金额与订单金额不符");
        }
        // The stub makes the tn itself from the clock and a counter and leaves the order unpaid. A
        // working UnionPay app payment gets its tn from UnionPay's own gateway instead, which the
        // merchant server asks for the order. A tn made here means nothing to UnionPay; it only
        // pairs with a later respCode notice that quotes it.
        d.tn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%07d", Integer.parseInt(store.nextId("unionpay")));
        return ok("成功", d.tn);
    }

    /** Marks an unpaid order paid when the amount paid (in fen) is its amount. */
    private boolean pay(Order d, long fen) {
        if (d == null || !"1".equals(d.state) || fen != Math.round(d.amount * 100)) {
            return false;
        }
        d.state = "2";
        d.paymentTime = now();
        return true;
    }

    private Order orderByNumber(String number) {
        for (Order d : orders) {
            if (d.number.equals(number)) {
                return d;
            }
        }
        return null;
    }

    /** Alipay's notice of a paid trade (a form); answers "success" when the order is now paid. */
    private Object aliPayNotice(Req r) {
        boolean paid = "TRADE_SUCCESS".equals(r.get("trade_status"))
                && pay(orderByNumber(r.get("out_trade_no")), Math.round(r.getDouble("total_amount", -1) * 100));
        return new ShopServer.Html(paid ? "success" : "fail");
    }

    /** WeChat Pay's notice of a payment (XML body, total_fee in fen); answers WeChat's XML reply. */
    private Object weChatPayNotice(Req r) {
        String xml = r.body();
        boolean paid = "SUCCESS".equals(xmlValue(xml, "result_code"))
                && pay(orderByNumber(xmlValue(xml, "out_trade_no")), (long) parse(xmlValue(xml, "total_fee")));
        return new ShopServer.Html("<xml><return_code>" + (paid ? "SUCCESS" : "FAIL") + "</return_code></xml>");
    }

    private static String xmlValue(String xml, String tag) {
        int start = xml.indexOf("<" + tag + ">");
        int end = xml.indexOf("</" + tag + ">");
        return start < 0 || end < start ? "" : xml.substring(start + tag.length() + 2, end).trim();
    }

    // ---------------------------------------------------------------- addresses

    private Address defaultAddress(String userId) {
        Address first = null;
        for (Address a : addresses) {
            if (a.userId.equals(userId)) {
                if ("1".equals(a.isDefault)) {
                    return a;
                }
                if (first == null) {
                    first = a;
                }
            }
        }
        return first;
    }

    private Address address(String userId, String id) {
        for (Address a : addresses) {
            if (a.userId.equals(userId) && a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private void makeDefault(Address d) {
        for (Address a : addresses) {
            if (a.userId.equals(d.userId)) {
                a.isDefault = a == d ? "1" : "0";
            }
        }
    }

    private Object addressList(Req r, Store.User u) {
        List<Object> rows = Json.list();
        for (Address a : addresses) {
            if (a.userId.equals(u.id)) {
                Map<String, Object> row = obj("id", a.id, "name", a.name, "mobile", a.mobile, "region", a.region,
                        "street", a.street, "address", a.address, "is_default", a.isDefault);
                if ("1".equals(a.isDefault)) {
                    rows.add(0, row);
                } else {
                    rows.add(row);
                }
            }
        }
        return ok(store.page(rows, r));
    }

    /** The message for the first wrong address field, or null. */
    private static String checkAddress(Req r) {
        if (r.get("name").trim().isEmpty()) {
            return "请输入收货人姓名";
        }
        if (!r.get("mobile").trim().matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        if (r.get("region").trim().isEmpty()) {
            return "请选择地区";
        }
        if (r.get("address").trim().isEmpty()) {
            return "请输入详细地址";
        }
        return null;
    }

    private void fill(Address a, Req r) {
        a.name = r.get("name").trim();
        a.mobile = r.get("mobile").trim();
        a.region = r.get("region").trim();
        a.street = r.get("street").trim();
        a.address = r.get("address").trim();
    }

    private Object addressAdd(Req r, Store.User u) {
        String wrong = checkAddress(r);
        if (wrong != null) {
            return fail(wrong);
        }
        Address a = new Address();
        a.id = store.nextId("address");
        a.userId = u.id;
        fill(a, r);
        boolean first = defaultAddress(u.id) == null;
        a.isDefault = "0";
        addresses.add(a);
        if (first || "1".equals(r.get("is_default"))) {
            makeDefault(a);
        }
        return ok("添加成功", null);
    }

    private Object addressUpdate(Req r, Store.User u) {
        Address a = address(u.id, r.get("id"));
        if (a == null) {
            return fail("地址不存在");
        }
        String wrong = checkAddress(r);
        if (wrong != null) {
            return fail(wrong);
        }
        fill(a, r);
        if ("1".equals(r.get("is_default"))) {
            makeDefault(a);
        } else if ("1".equals(a.isDefault)) {
            a.isDefault = "0";
            for (Address o : addresses) {
                if (o != a && o.userId.equals(u.id)) {
                    makeDefault(o);
                    break;
                }
            }
            if (defaultAddress(u.id) == a) {
                a.isDefault = "1";
            }
        }
        return ok("修改成功", null);
    }

    private Object addressDel(Req r, Store.User u) {
        Address a = address(u.id, r.get("id"));
        if (a == null) {
            return fail("地址不存在");
        }
        addresses.remove(a);
        if ("1".equals(a.isDefault)) {
            Address next = defaultAddress(u.id);
            if (next != null) {
                makeDefault(next);
            }
        }
        return ok("删除成功", null);
    }

    private Object addressDefault(Req r, Store.User u) {
        Address a = address(u.id, r.get("address_id"));
        if (a == null) {
            return fail("地址不存在");
        }
        makeDefault(a);
        return ok("设置成功", null);
    }

    // ---------------------------------------------------------------- coupons

    private UserCoupon unusedCoupon(String userId, String couponId) {
        for (UserCoupon uc : userCoupons) {
            if (uc.userId.equals(userId) && uc.couponId.equals(couponId) && uc.orderId.isEmpty()) {
                return uc;
            }
        }
        return null;
    }

    private boolean taken(String userId, String couponId) {
        for (UserCoupon uc : userCoupons) {
            if (uc.userId.equals(userId) && uc.couponId.equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    private int takenCount(String couponId) {
        int n = 0;
        for (UserCoupon uc : userCoupons) {
            if (uc.couponId.equals(couponId)) {
                n++;
            }
        }
        return n;
    }

    /** Coupons still on offer to this user (all users when "" is passed). */
    private List<Coupon> onOffer(String userId) {
        List<Coupon> list = new ArrayList<>();
        long now = now();
        for (Coupon c : coupons.values()) {
            if (now <= c.end && takenCount(c.id) < c.quantity && !taken(userId, c.id)) {
                list.add(c);
            }
        }
        return list;
    }

    private int couponsOnOffer(String userId) {
        return onOffer(userId == null ? "" : userId).size();
    }

    private Map<String, Object> couponRow(Coupon c) {
        return obj("id", c.id, "coupon_id", c.id, "content", c.content, "minus", money(c.minus), "full", money(c.full),
                "start_time", String.valueOf(c.start), "end_time", String.valueOf(c.end));
    }

    private Object couponsOnOfferList(Req r, Store.User u) {
        List<Object> rows = Json.list();
        for (Coupon c : onOffer(u.id)) {
            rows.add(couponRow(c));
        }
        return ok(store.page(rows, r));
    }

    private Object couponTake(Req r, Store.User u) {
        Coupon c = coupons.get(r.get("id"));
        if (c == null) {
            return fail("优惠券不存在");
        }
        if (taken(u.id, c.id)) {
            return fail("您已经领取过该优惠券");
        }
        if (now() > c.end) {
            return fail("优惠券已过期");
        }
        if (takenCount(c.id) >= c.quantity) {
            return fail("优惠券已被领完");
        }
        UserCoupon uc = new UserCoupon();
        uc.userId = u.id;
        uc.couponId = c.id;
        userCoupons.add(uc);
        return ok("领取成功", null);
    }

    /** The user's unused coupons, newest taken first, leaving out the comma list in exclude. */
    private List<Object> myCouponRows(String userId, List<String> exclude) {
        List<Object> rows = Json.list();
        long now = now();
        for (int i = userCoupons.size() - 1; i >= 0; i--) {
            UserCoupon uc = userCoupons.get(i);
            Coupon c = coupons.get(uc.couponId);
            if (c != null && uc.userId.equals(userId) && uc.orderId.isEmpty() && !exclude.contains(c.id)) {
                Map<String, Object> row = couponRow(c);
                row.put("state", now >= c.start && now <= c.end ? "1" : "2");
                rows.add(row);
            }
        }
        return rows;
    }

    private Object couponsForOrder(Req r, Store.User u) {
        return ok(store.page(myCouponRows(u.id, split(r.get("coupon_id"))), r));
    }

    private Object myCoupons(Req r, Store.User u) {
        return ok(store.page(myCouponRows(u.id, new ArrayList<>()), r));
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> noUser(Req r) {
        return fail(r.get("user_id").isEmpty() ? "请先登录" : "用户不存在");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
