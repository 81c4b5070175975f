/*
 * Stand-in for the shop server the app talks to: a small working replacement written from the
 * app's requests. This file holds the sell (consignment), financial service, advance payment and
 * points inlets (seed sections "consignment", "financial", "agreement"; orders and the points
 * ledger are CartInlets').
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.CartInlets.money;
import static shopserver.CartInlets.noUser;
import static shopserver.CartInlets.now;
import static shopserver.Json.esc;
import static shopserver.Json.fail;
import static shopserver.Json.obj;
import static shopserver.Json.ok;
import static shopserver.Store.parse;
import static shopserver.Store.str;

/** Sell guide and consignment form, financial service form, my sales with advance payment, points. */
final class SellInlets {

    /** A phone left on the sell or financial screen, then filled in by the form. */
    static final class Lead {
        String id;
        /** "consignment" or "financial". */
        String kind;
        String mobile;
        long time;
        boolean submitted;
        String userId = "";
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> pictures = new ArrayList<>();
    }

    /** Goods a user consigned that the shop has on its shelves. */
    static final class Sale {
        String goodsId;
        String userId;
        String payment;
        String recoveryPrice;
        String replacementPrice;
        /** "1" may apply for an advance payment, "2" applied (under review), "3" approved. */
        String state;
    }

    private final Store store;
    private final CartInlets cart;
    private final Map<String, Lead> leads = new LinkedHashMap<>();
    private final List<Sale> sales = new ArrayList<>();
    private final double advanceRate;

    private SellInlets(Store store, CartInlets cart) {
        this.store = store;
        this.cart = cart;
        JsonObject c = store.object("consignment");
        advanceRate = parse(str(c, "advance_rate"));
        if (c.has("sales")) {
            for (JsonElement e : c.getAsJsonArray("sales")) {
                JsonObject o = e.getAsJsonObject();
                Sale s = new Sale();
                s.goodsId = str(o, "goods_id");
                s.userId = str(o, "user_id");
                s.payment = str(o, "payment");
                s.recoveryPrice = str(o, "recovery_price");
                s.replacementPrice = str(o, "replacement_price");
                s.state = str(o, "state");
                sales.add(s);
            }
        }
    }

    static void register(ShopServer s, CartInlets cart) {
        SellInlets in = new SellInlets(s.store(), cart);
        s.route("consignment/get", r -> in.guide("consignment"));
        s.route("consignment/guide", r -> in.guidePage("consignment", r));
        s.route("consignment/setmobile", r -> in.setMobile("consignment", r));
        s.route("consignment/set", r -> in.formSet("consignment", r, "name", "请输入姓名", "brand", "请输入品牌",
                "buying_time", "请选择购买时间", "weixin", "请输入微信号码"));
        s.route("consignment/mysale", cart.signedIn(in::mySales));
        s.route("financial/get", r -> in.guide("financial"));
        s.route("financial/guide", r -> in.guidePage("financial", r));
        s.route("financial/setmobile", r -> in.setMobile("financial", r));
        s.route("financial/set", r -> in.formSet("financial", r, "name", "请输入姓名", "weixin", "请输入微信号码"));
        s.route("financial/advancepayment", in::advancePayment);
        s.route("information/agreement", r -> {
            JsonObject a = in.store.object("agreement");
            return ok(obj("services_tel", str(a, "services_tel"), "weixin", str(a, "weixin"),
                    "content", str(a, "content")));
        });
        s.route("user_integral/get", cart.signedIn(in::integral));
        s.route("user_integral/integraldetails", cart.signedIn(in::integralDetails));
        s.route("user_integral/member", cart.signedIn(in::members));
    }

    // ---------------------------------------------------------------- guides

    /** The sell or financial guide: top banner, service phone, titled sections shown as web pages. */
    private Object guide(String kind) {
        JsonObject g = store.object(kind);
        List<Object> rows = Json.list();
        int i = 0;
        if (g.has("guide")) {
            for (JsonElement e : g.getAsJsonArray("guide")) {
                i++;
                rows.add(obj("id", String.valueOf(i), "title", str(e.getAsJsonObject(), "title"),
                        "info", kind + "/guide?id=" + i));
            }
        }
        Map<String, Object> m = ok(rows);
        m.put("advertisement", str(g, "advertisement"));
        m.put("tel", str(g, "tel"));
        return m;
    }

    private Object guidePage(String kind, Req r) {
        JsonObject g = store.object(kind);
        int id = r.getInt("id", 0);
        if (!g.has("guide") || id < 1 || id > g.getAsJsonArray("guide").size()) {
            return page("指南", "内容不存在");
        }
        JsonObject o = g.getAsJsonArray("guide").get(id - 1).getAsJsonObject();
        return page(str(o, "title"), str(o, "text"));
    }

    private static ShopServer.Html page(String title, String text) {
        return new ShopServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body><p>" + esc(text) + "</p></body></html>");
    }

    // ---------------------------------------------------------------- forms

    /** Keeps the phone left for a free valuation; the answer's id is sent back with the form. */
    private Object setMobile(String kind, Req r) {
        String mobile = r.get("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        Lead l = new Lead();
        l.id = store.nextId("lead");
        l.kind = kind;
        l.mobile = mobile;
        l.time = now();
        leads.put(l.id, l);
        System.out.println("shop server: " + kind + " request " + l.id + " from " + mobile);
        Map<String, Object> m = ok("提交成功,客服将尽快与您联系", null);
        m.put("id", l.id);
        return m;
    }

    /** The lead a form fills in, or a failure answer. */
    private Object lead(String kind, Req r) {
        Lead l = leads.get(r.get("id"));
        if (l == null || !l.kind.equals(kind)) {
            return fail("请先提交您的手机号");
        }
        if (l.submitted) {
            return fail("该信息已提交,请勿重复提交");
        }
        return l;
    }

    /** The message for the first missing form field, or null. */
    private static String missing(Req r, String... fieldsAndMessages) {
        for (int i = 0; i + 1 < fieldsAndMessages.length; i += 2) {
            if (r.get(fieldsAndMessages[i]).trim().isEmpty()) {
                return fieldsAndMessages[i + 1];
            }
        }
        return null;
    }

    /** The form's picArr0..N pictures, or a failure message when there are not 3 or 4. */
    private static String checkPictures(Req r) {
        int n = 0;
        for (Req.Upload u : r.files()) {
            if (u.field.startsWith("picArr") && u.data.length > 0) {
                n++;
            }
        }
        return n < 3 || n > 4 ? "请上传3-4张照片" : null;
    }

    private Object submit(Lead l, Req r, List<String> fields) {
        for (String f : fields) {
            l.fields.put(f, r.get(f).trim());
        }
        for (Req.Upload u : r.files()) {
            if (u.field.startsWith("picArr") && u.data.length > 0) {
                l.pictures.add(store.saveUpload(l.kind, u.fileName, u.data));
            }
        }
        l.userId = r.get("user_id");
        l.mobile = r.get("mobile").trim();
        l.submitted = true;
        System.out.println("shop server: " + l.kind + " " + l.id + " submitted " + l.fields + " pictures " + l.pictures);
        return ok("提交成功,我们会尽快与您联系", null);
    }

    /** The sell or financial form: the fields before "content", each with its message when missing. */
    private Object formSet(String kind, Req r, String... fieldsAndMessages) {
        Object l = lead(kind, r);
        if (!(l instanceof Lead)) {
            return l;
        }
        if (store.user(r.get("user_id")) == null) {
            return noUser(r);
        }
        String wrong = missing(r, fieldsAndMessages);
        if (wrong == null && !r.get("mobile").trim().matches("1\\d{10}")) {
            wrong = "请输入正确的手机号";
        }
        if (wrong == null) {
            wrong = checkPictures(r);
        }
        if (wrong == null) {
            wrong = missing(r, "content", "请描述一下您的商品");
        }
        if (wrong != null) {
            return fail(wrong);
        }
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < fieldsAndMessages.length; i += 2) {
            fields.add(fieldsAndMessages[i]);
        }
        fields.add("content");
        return submit((Lead) l, r, fields);
    }

    // ---------------------------------------------------------------- my sales

    private Object mySales(Req r, Store.User u) {
        List<Object> rows = Json.list();
        // Submitted consignments not yet valued and shelved come first: "审核中" (state "2"), consigned
        // for sale (type "1"), no goods id or prices yet, the first picture sent.
        List<Lead> all = new ArrayList<>(leads.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Lead l = all.get(i);
            if (l.submitted && l.kind.equals("consignment") && l.userId.equals(u.id)) {
                rows.add(obj("goods_id", "", "goods_name", l.fields.get("content"), "picUrl", l.pictures.get(0),
                        "price", "0.00", "payment", "0.00", "recovery_price", "0.00", "replacement_price", "0.00",
                        "state", "2", "type", "1"));
            }
        }
        for (int i = sales.size() - 1; i >= 0; i--) {
            Sale s = sales.get(i);
            Store.Goods g = store.goods(s.goodsId);
            if (s.userId.equals(u.id) && g != null) {
                rows.add(obj("goods_id", g.id, "goods_name", g.name, "picUrl", g.picurl, "price", g.price,
                        "payment", s.payment, "recovery_price", s.recoveryPrice,
                        "replacement_price", s.replacementPrice, "state", s.state,
                        "type", cart.saleType(g)));
            }
        }
        return ok(store.page(rows, r));
    }

    /** Applies for an advance payment on consigned goods (the user is found by phone). */
    private Object advancePayment(Req r) {
        String phone = r.get("user_phone").trim();
        if (phone.isEmpty()) {
            return fail("请先绑定手机号");
        }
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            return fail("用户不存在");
        }
        Store.Goods g = store.goods(r.get("goods_id"));
        Sale s = null;
        for (Sale x : sales) {
            if (g != null && x.goodsId.equals(g.id)) {
                s = x;
            }
        }
        if (s == null) {
            return fail("商品不存在");
        }
        if (!s.userId.equals(u.id)) {
            return fail("这不是您寄卖的商品");
        }
        if ("2".equals(s.state)) {
            return fail("您已提交过申请,请等待审核");
        }
        if ("3".equals(s.state)) {
            return fail("预付款申请已通过,请勿重复申请");
        }
        if (g.stock <= 0) {
            return fail("商品已售出,无需申请预付款");
        }
        s.state = "2";
        s.payment = money(parse(s.recoveryPrice) * advanceRate);
        return ok("申请已提交,请等待审核", null);
    }

    // ---------------------------------------------------------------- points

    private Object integral(Req r, Store.User u) {
        int shop = 0;
        int member = 0;
        for (CartInlets.PointRecord p : cart.points) {
            if (p.userId.equals(u.id)) {
                if ("1".equals(p.state)) {
                    shop += p.num;
                } else if ("2".equals(p.state)) {
                    member += p.num;
                }
            }
        }
        int pending = 0;
        int orders = 0;
        for (CartInlets.Order d : cart.orders) {
            if (d.userId.equals(u.id)) {
                orders++;
                if ("2".equals(d.state) || "3".equals(d.state)) {
                    pending += (int) Math.floor(d.amount * cart.perYuan);
                }
            }
        }
        int num1 = subordinates(u.id, 1).size();
        int num2 = subordinates(u.id, 2).size();
        return ok(obj("num1", String.valueOf(num1), "num2", String.valueOf(num2),
                "remainder", String.valueOf(u.integral), "total", String.valueOf(shop + member),
                "member_integral", String.valueOf(member), "shop_integral", String.valueOf(shop),
                "shopprofit", money(shop * cart.proportion), "memberprofit", money(member * cart.proportion),
                "totalprofit", money((shop + member) * cart.proportion), "examine", String.valueOf(pending),
                "ordernum", String.valueOf(orders), "subordinate", String.valueOf(num1 + num2)));
    }

    /** state "" all, "1" earned (shopping and member rewards), "2" spent. */
    private Object integralDetails(Req r, Store.User u) {
        String state = r.get("state");
        List<CartInlets.PointRecord> all = cart.points;
        List<Object> rows = Json.list();
        for (int i = all.size() - 1; i >= 0; i--) {
            CartInlets.PointRecord p = all.get(i);
            boolean spent = "3".equals(p.state);
            if (p.userId.equals(u.id) && (state.isEmpty() || state.equals("2") == spent)) {
                rows.add(obj("state", p.state, "num", String.valueOf(p.num), "add_time", String.valueOf(p.time),
                        "order_id", p.orderId));
            }
        }
        return ok(store.page(rows, r));
    }

    /** Users the given user invited (level 1) or who were invited by those (level 2). */
    private List<Store.User> subordinates(String userId, int level) {
        Map<String, String> superiors = cart.superiors;
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users()) {
            String up = superiors.get(u.id);
            if (level == 2 && up != null) {
                up = superiors.get(up);
            }
            if (userId.equals(up)) {
                list.add(u);
            }
        }
        return list;
    }

    private Object members(Req r, Store.User u) {
        Map<String, String> superiors = cart.superiors;
        List<Object> rows = Json.list();
        for (Store.User m : subordinates(u.id, "2".equals(r.get("type")) ? 2 : 1)) {
            Store.User up = store.user(superiors.get(m.id));
            rows.add(obj("id", m.id, "avatar", m.avatar, "nickname", m.nickname,
                    "supernickname", up == null ? "" : up.nickname, "create_time", date(m.regTime)));
        }
        return ok(store.page(rows, r));
    }

    private static String date(String epoch) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Long.parseLong(epoch) * 1000));
        } catch (NumberFormatException e) {
            return epoch;
        }
    }
}
