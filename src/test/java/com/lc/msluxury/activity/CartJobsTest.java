/*
 * Robolectric tests walk the shopping path for user 1: cart, order submission with points, coupons
 * and pick-up in store, payment, the order lists, order detail, logistics, addresses and
 * collections. A fresh ShopServer is started before each test. Effects are checked both on screen
 * and in the server's store, and `orders` reads order lists through the app's own request. The
 * helpers lay out lists so their rows exist, wait for dialogs and asynchronous screen starts, and
 * feed results back to screens started for result. Payment outcomes are set through test hooks on
 * the Alipay, WeChat and UnionPay classes. `serverDown` makes requests fail, which lets the retry
 * paths be driven.
 */
package com.lc.msluxury.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenrilio.helper.http.AsyCallBack;
import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.OredrBean;
import com.lc.msluxury.conn.MyOrderGetAsyGet;
import com.module.weixin.WXPay;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-28: cart, submit order, payment, my orders, detail, logistics, addresses, coupons, collections. */
public class CartJobsTest extends AppTestBase {

    /** A fresh server for each test, so what one test buys or deletes does not reach the next. */
    @Before
    public void freshServerAndLogIn() throws Exception {
        // The shared server is stopped and a new one started on port 0, meaning any free port.
        // Because the port changes each time, both system properties the app's requests use are
        // rewritten to it.
        server.stop();
        server = ShopServer.start(0);
        System.setProperty("msluxury.server", "http://127.0.0.1:" + server.port());
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Every test here runs as user 1 without going through login.
        BaseApplication.basePreferences.setUID("1");
    }

    // ------------------------------------------------------------------ helpers

    /** Opens a screen of the "my" tab from the main screen. */
    private static <T extends Activity> T fromMyTab(int entry, Class<T> type) {
        // Launches the main screen, switches to the "my" tab and taps the given entry. The screen
        // that entry starts is returned.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.my_fragment);
        click(main, entry);
        return follow(main, type);
    }

    /** Adds goods to the cart from their detail screen. */
    private static void addToCart(String goodsId) {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId));
        // Waiting for the goods name to load makes sure the add button acts on loaded goods.
        waitFor(() -> ((TextView) detail.findViewById(R.id.goods_name)).length() > 0);
        click(detail, R.id.add_shopcar);
        // Adding shows an AlertDialog. It is dismissed so it is not the latest showing dialog when
        // a later helper looks for one.
        waitFor(() -> dialog() != null && dialog().isShowing());
        dialog().dismiss();
    }

    /**
     * Returns null when the latest dialog is not an AlertDialog, such as a progress dialog, so
     * callers wait instead of pressing the wrong dialog.
     */
    private static AlertDialog dialog() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Waits for a confirm dialog and presses its positive button. */
    private static void confirm() {
        waitFor(() -> dialog() != null && dialog().isShowing());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the latest dialog to close lets the confirmed request's progress dialog come
        // and go.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets the screen's requests finish (their progress dialog closes). */
    private static void settle() {
        // Satisfied when no dialog was ever shown, or when the latest one has closed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Row i of a list, laid out. */
    private static View row(ViewGroup list, int i) {
        // Measuring at 1080 by 6000 pixels and laying out makes the list create views for its
        // rows. Without this, getChildAt can return null. The index is a child view index, so it
        // matches adapter positions only while nothing is scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for a count, even 0, cannot pass before
        // the list is filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the screen that from starts next. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The screen is started after an asynchronous reply, so this waits for the intent before
        // following it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** The user's orders in one state ("" all), through the app's request. */
    private static List<OredrBean.DataBeanX.DataBean> orders(String state) {
        // A one-slot array carries the result out of the callback. Only onSuccess fills it, so the
        // wait ends only when the request succeeds.
        Object[] got = new Object[1];
        new MyOrderGetAsyGet("1", state, 1, new AsyCallBack<OredrBean>() {
            @Override
            public void onSuccess(String toast, int type, OredrBean bean) {
                got[0] = bean.getData().getData();
            }
        }).execute(RuntimeEnvironment.getApplication(), false);
        waitFor(() -> got[0] != null);
        @SuppressWarnings("unchecked")
        List<OredrBean.DataBeanX.DataBean> list = (List<OredrBean.DataBeanX.DataBean>) got[0];
        return list;
    }

    /** Makes an order of the given cart rows on the order screen, as the cart's check-out opens it. */
    private static ChosePayActivity submit(String cartIds, float total) {
        // Opens the order screen with the extras the cart passes: comma-separated cart ids and
        // their total. It waits for the default address and any remaining requests before paying.
        SubmitOrderActivity submit = launch(SubmitOrderActivity.class,
                new Intent().putExtra("cart_id", cartIds).putExtra("total", total));
        waitFor(() -> text(submit, R.id.order_name).contains("王先生"));
        settle();
        click(submit, R.id.goto_pay);
        return next(submit, ChosePayActivity.class);
    }

    private static RecyclerView orderList(MyOrderActivity a, int tab) throws Exception {
        // The order screen keeps one RecyclerView per tab in a private list, read here by
        // reflection. Index 0 is "all" and 1 is unpaid.
        Field f = MyOrderActivity.class.getDeclaredField("recyclerViewList");
        f.setAccessible(true);
        return (RecyclerView) ((List<?>) f.get(a)).get(tab);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void cartSelectsCountsDeletesCollectsAndChecksOut() {
        // The two adds leave three rows in the cart.
        addToCart("8");
        addToCart("5");
        ShopCartActivity cart = fromMyTab(R.id.my_shop_cart, ShopCartActivity.class);
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.shoppingcar_recycler_view);
        waitFor(() -> count(list) == 3);
        click(cart, R.id.goto_order);
        assertEquals("您还没有选择商品哦!", toast());

        row(list, 0).findViewById(R.id.item_check).performClick();
        // Row 0 alone costs 9800.0. Row 1 costs 3200 each: with two pieces, 9800 + 6400 = 16200,
        // and with one, 9800 + 3200 = 13000.
        assertEquals("9800.0", text(cart, R.id.pay_price));
        row(list, 1).findViewById(R.id.item_check).performClick();
        // The edit button shows the quantity controls. The count only changes after the server
        // answers, so the test waits for it.
        row(list, 1).findViewById(R.id.item_edit).performClick();
        row(list, 1).findViewById(R.id.add).performClick();
        waitFor(() -> text(row(list, 1), R.id.item_number02).equals("2"));
        assertEquals("16200.0", text(cart, R.id.pay_price));
        row(list, 1).findViewById(R.id.add).performClick();
        row(list, 1).findViewById(R.id.minus).performClick();
        waitFor(() -> text(row(list, 1), R.id.item_number02).equals("1"));
        assertEquals("13000.0", text(cart, R.id.pay_price));
        // two taps on add before the first answer: both send 2, so the row counts 2, not 3
        row(list, 1).findViewById(R.id.add).performClick();
        row(list, 1).findViewById(R.id.add).performClick();
        waitFor(() -> text(row(list, 1), R.id.item_number02).equals("2"));
        assertEquals("16200.0", text(cart, R.id.pay_price));
        // Row 1 is unchecked again, leaving only row 0 checked for the delete below.
        row(list, 1).findViewById(R.id.item_check).performClick();

        // right_container switches the cart into edit mode, where delete removes the checked rows
        // after confirmation.
        click(cart, R.id.right_container);
        click(cart, R.id.delete);
        confirm();
        waitFor(() -> count(list) == 2);
        row(list, 1).findViewById(R.id.item_check).performClick();
        // Moving row 1 to collections puts goods "3" in user 1's collections.
        click(cart, R.id.move_collect);
        waitFor(() -> "已移入收藏".equals(toast()));
        assertTrue(server.store().collects("1").contains("3"));

        click(cart, R.id.right_container);
        // Leaves edit mode and checks all rows. row(list, 0) lays the list out again so the button
        // text is up to date.
        click(cart, R.id.check_view);
        row(list, 0);
        assertEquals("结算(2)", text(cart, R.id.goto_order));
        click(cart, R.id.goto_order);
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent order = shadowOf(cart).peekNextStartedActivity();
        SubmitOrderActivity submit = next(cart, SubmitOrderActivity.class);
        // The order is opened with cart ids "2,1" and a total of 6400 + 28500 = 34900. The order
        // screen shows 34915.0, which is 15 above that total; that same 15 goes away when pick-up
        // in store is chosen below.
        assertEquals("2,1", order.getStringExtra("cart_id"));
        assertEquals(6400f + 28500f, order.getFloatExtra("total", 0), 0.01);
        waitFor(() -> text(submit, R.id.amount).equals("34915.0"));
    }

    @Test
    public void cartRowsKeepTheirChecksWhenScrolledThrough() {
        // Four adds leave five rows.
        for (String goods : new String[]{"8", "5", "1", "2"}) {
            addToCart(goods);
        }
        ShopCartActivity cart = fromMyTab(R.id.my_shop_cart, ShopCartActivity.class);
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.shoppingcar_recycler_view);
        waitFor(() -> count(list) == 5);
        row(list, 0).findViewById(R.id.item_check).performClick();
        String total = text(cart, R.id.pay_price);
        // a list one row high: scrolling down shows the later rows in the views of the first ones
        int height = row(list, 0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        // Four scrolls of one row height each bring every later row through the view first used by
        // row 0. Unchanged totals show the check belongs to the row, not to the view.
        for (int i = 0; i < 4; i++) {
            list.scrollBy(0, height);
        }
        assertEquals(total, text(cart, R.id.pay_price));
        assertEquals("结算(1)", text(cart, R.id.goto_order));
    }

    @Test
    public void submitOrderTakesPointsAndAPickedAddress() {
        addToCart("8");
        // The total 31700 is 28500 + 3200 for cart rows 2 and 1.
        SubmitOrderActivity submit = launch(SubmitOrderActivity.class,
                new Intent().putExtra("cart_id", "2,1").putExtra("total", 31700f));
        waitFor(() -> text(submit, R.id.order_name).equals("收货人 : 王先生 13800000000"));
        settle();
        assertEquals("当前总积分 200.0", text(submit, R.id.jf_total));
        ListView items = (ListView) submit.findViewById(R.id.order_list);
        assertEquals(2, items.getAdapter().getCount());
        ((TextView) row(items, 0).findViewById(R.id.edit_jf)).setText("300");
        click(submit, R.id.goto_pay);
        assertEquals("您输入的积分总和大于总积分", toast());
        ((TextView) row(items, 0).findViewById(R.id.edit_jf)).setText("100");
        // 100 points take 1.00 off: 31700 + 15 - 1.00 = 31714.00.
        assertEquals("31714.00", text(submit, R.id.amount));

        // The address list is started for result. Tapping a row in that mode finishes it with the
        // address, and the test passes the result back.
        click(submit, R.id.layout_address);
        Intent asked = shadowOf(submit).peekNextStartedActivity();
        AddressActivity pick = follow(submit, AddressActivity.class);
        RecyclerView addresses = (RecyclerView) pick.findViewById(R.id.address_list);
        waitFor(() -> count(addresses) == 2);
        row(addresses, 1).findViewById(R.id.layout_address).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(submit).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("浙江省杭州市西湖区文三路199号", text(submit, R.id.text_address));
        type(submit, R.id.edit_content, "周末送货");
        click(submit, R.id.goto_pay);
        ChosePayActivity pay = next(submit, ChosePayActivity.class);
        assertEquals("31714.00", text(pay, R.id.pay_price));
        OredrBean.DataBeanX.DataBean made = orders("1").get(0);
        assertEquals("31714.00", made.getAmount());
        assertEquals(2, made.getRoles().size());
        // The points are taken when the order is made: 200 - 100 = 100.
        assertEquals(100, server.store().user("1").integral);
    }

    @Test
    public void paymentChoiceLeavesTheOrderUnpaidUnlessPaid() {
        // Makes an unpaid order of cart row 1 at 28500.
        ChosePayActivity pay = submit("1", 28500f);
        click(pay, R.id.goto_pay);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.pay_zfb);
        click(pay, R.id.goto_pay);
        // With no Alipay hook set, the payment ends as cancelled, and so do the WeChat and
        // UnionPay attempts below.
        waitFor(() -> "支付已取消".equals(toast()));
        click(pay, R.id.check_wx);
        click(pay, R.id.goto_pay);
        assertEquals("微信支付已取消", toast());
        click(pay, R.id.pay_yl);
        click(pay, R.id.goto_pay);
        // the answer comes on the main looper after the request's progress dialog: wait for its dialog
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "用户取消了支付".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Cancelled payments leave exactly one order in state "1", the unpaid state.
        assertEquals(1, orders("1").size());

        // Going back asks for confirmation, then opens the order list. There the new order shows
        // first as unpaid, above the three orders already there.
        pay.onBackPressed();
        confirm();
        MyOrderActivity mine = next(pay, MyOrderActivity.class);
        RecyclerView all = null;
        try {
            all = orderList(mine, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        RecyclerView list = all;
        waitFor(() -> count(list) == 4);
        assertEquals("待支付", text(row(list, 0), R.id.order_state));
    }

    @Test
    public void myOrdersByStatePayConfirmAndDelete() throws Exception {
        submit("1", 28500f);
        MyOrderActivity mine = fromMyTab(R.id.my_order, MyOrderActivity.class);
        RecyclerView all = orderList(mine, 0);
        waitFor(() -> count(all) == 4);
        // Row 2 is awaiting receipt. Confirming it marks it done and adds 1694 points to user 1's
        // 200.
        assertEquals("待发货", text(row(all, 1), R.id.order_state));
        assertEquals("待收货", text(row(all, 2), R.id.order_state));
        row(all, 2).findViewById(R.id.confirm).performClick();
        confirm();
        waitFor(() -> text(row(all, 2), R.id.order_state).equals("已完成"));
        assertEquals(200 + 1694, server.store().user("1").integral);
        // Deleting row 3 leaves three orders.
        row(all, 3).findViewById(R.id.delete_order).performClick();
        confirm();
        waitFor(() -> count(all) == 3);

        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView unpaid = orderList(mine, 1);
        waitFor(() -> count(unpaid) == 1);
        // Paying from the unpaid tab opens the pay screen at 28500 + 15 = 28515.00 and closes the
        // order list.
        row(unpaid, 0).findViewById(R.id.chose_pay).performClick();
        ChosePayActivity pay = follow(mine, ChosePayActivity.class);
        assertEquals("28515.00", text(pay, R.id.pay_price));
        assertTrue(mine.isFinishing());

        // the unpaid order goes: the completed one moves up into the row that showed no buttons
        RecyclerView again = orderList(fromMyTab(R.id.my_order, MyOrderActivity.class), 0);
        waitFor(() -> count(again) == 3);
        row(again, 0).findViewById(R.id.delete_order).performClick();
        confirm();
        waitFor(() -> count(again) == 2);
        assertEquals("已完成", text(row(again, 1), R.id.order_state));
        assertTrue(row(again, 1).findViewById(R.id.delete_order).isShown());

        // A page size of 1 makes the list page. The first load fails while the server is down and
        // the second succeeds, so a failed page neither skips nor duplicates rows.
        server.store().seed().addProperty("page_size", 1);
        MyOrderActivity paged = fromMyTab(R.id.my_order, MyOrderActivity.class);
        RecyclerView first = orderList(paged, 0);
        waitFor(() -> count(first) == 1);
        serverDown(true);
        paged.onLoadMore();
        settle();
        serverDown(false);
        paged.onLoadMore();
        waitFor(() -> count(first) == 2);
    }

    @Test
    public void orderDetailShowsAddressGoodsMoneyAndTimes() throws Exception {
        MyOrderActivity mine = fromMyTab(R.id.my_order, MyOrderActivity.class);
        RecyclerView all = orderList(mine, 0);
        waitFor(() -> count(all) == 3);
        row(all, 1).findViewById(R.id.item_click).performClick();
        OrderDetailActivity detail = follow(mine, OrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.name_and_phone).equals("收货人 : 王先生 13800000000"));
        assertEquals("订单编号: 201707200815000002", text(detail, R.id.order_num));
        assertEquals("￥ 1694.70", text(detail, R.id.order_detail_price));
        // 30 points show as 0.30 off, at 100 points to 1.00.
        assertEquals("-￥ 0.30", text(detail, R.id.jf));
        // The deal time is blank for this order, while the pay time has a fixed date and a varying
        // time, hence the pattern.
        assertEquals("成交时间: ", text(detail, R.id.deal_time));
        assertTrue(text(detail, R.id.pay_time).matches("付款时间: 2017-07-20 \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(1, ((ListView) detail.findViewById(R.id.order_detail_list)).getAdapter().getCount());
    }

    @Test
    public void logisticsShowsTheWaybillAndItsTrack() throws Exception {
        MyOrderActivity mine = fromMyTab(R.id.my_order, MyOrderActivity.class);
        RecyclerView all = orderList(mine, 0);
        waitFor(() -> count(all) == 3);
        // Row 1 offers a logistics entry, and its first track row names the carrier and the
        // waybill number.
        row(all, 1).findViewById(R.id.check_express).performClick();
        ExpressDetailActivity express = follow(mine, ExpressDetailActivity.class);
        RecyclerView track = (RecyclerView) express.findViewById(R.id.express_list);
        waitFor(() -> count(track) > 0);
        View head = row(track, 0);
        assertTrue(((TextView) head.findViewById(R.id.express_name)).getText().toString().contains("顺丰速运"));
        assertTrue(((TextView) head.findViewById(R.id.express_num)).getText().toString().contains("SF1029384756"));
    }

    @Test
    public void addressesAddWithRegionPickerEditDefaultAndDelete() {
        AddressActivity list = fromMyTab(R.id.address, AddressActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.address_list);
        waitFor(() -> count(rows) == 2);
        // Opened from the "my" tab rather than for picking, tapping a row does not close the list.
        row(rows, 1).findViewById(R.id.layout_address).performClick();
        assertFalse(list.isFinishing());

        click(list, R.id.add_address);
        Intent asked = shadowOf(list).peekNextStartedActivity();
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        // Saving an empty form prompts for the name first.
        click(add, R.id.right_container);
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.name, "李女士");
        type(add, R.id.phone_num, "13900000001");
        type(add, R.id.detail_add, "中山路1号");
        click(add, R.id.area);
        // The region picker is a popup in the screen's window field. Tapping its first child fills
        // the area text, and the saved address is that region followed by the detail line.
        assertTrue(add.window.isShowing());
        ((ViewGroup) add.window.getContentView()).getChildAt(0).performClick();
        String region = text(add, R.id.area);
        assertFalse(region.isEmpty());
        click(add, R.id.right_container);
        waitFor(add::isFinishing);
        shadowOf(list).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> count(rows) == 3);
        assertEquals(region + "中山路1号", text(row(rows, 2), R.id.text_address));

        // The edit button opens the same form filled with the row's data. The saved change
        // replaces row 2's address.
        row(rows, 2).findViewById(R.id.compile_btn).performClick();
        asked = shadowOf(list).peekNextStartedActivity();
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        assertEquals("李女士", text(edit, R.id.name));
        type(edit, R.id.detail_add, "中山路2号");
        click(edit, R.id.right_container);
        waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> text(row(rows, 2), R.id.text_address).equals(region + "中山路2号"));

        // Making row 2 the default moves it to the top with its box checked, and clears the old
        // default's box.
        row(rows, 2).findViewById(R.id.default_btn).performClick();
        waitFor(() -> text(row(rows, 0), R.id.user_name).equals("李女士"));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.default_check)).isChecked());
        assertFalse(((CheckBox) row(rows, 1).findViewById(R.id.default_check)).isChecked());
        row(rows, 1).findViewById(R.id.delete_btn).performClick();
        confirm();
        waitFor(() -> count(rows) == 2);
        assertEquals("李女士", text(row(rows, 0), R.id.user_name));

        // two deletes close together: the second row is tapped before the first delete's answer
        // shrinks the list, and confirmed after it
        row(rows, 0).findViewById(R.id.delete_btn).performClick();
        // The first delete is confirmed straight away, without waiting for its reply.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(rows, 1).findViewById(R.id.delete_btn).performClick();
        // The second row's dialog is kept and only confirmed once the first delete has shrunk the
        // list. Both deletes must land, leaving no rows.
        AlertDialog second = dialog();
        waitFor(() -> count(rows) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(rows) == 0 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void couponsAreTakenListedAndLowerAnOrder() {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goods_id", "3"));
        TextView offer = (TextView) detail.findViewById(R.id.yhq_number);
        // The goods screen offers two coupons. Its clickable span opens the coupon list.
        waitFor(() -> offer.getText().toString().startsWith("您有2张"));
        ((Spanned) offer.getText()).getSpans(0, offer.length(), ClickableSpan.class)[0].onClick(offer);
        YhqActivity take = follow(detail, YhqActivity.class);
        RecyclerView offered = (RecyclerView) take.findViewById(R.id.yhq_list);
        waitFor(() -> count(offered) == 2);
        // Taking the first coupon opens the user's own coupon list, which then holds both coupons.
        row(offered, 0).findViewById(R.id.use).performClick();
        MyYHQActivity mine = next(take, MyYHQActivity.class);
        RecyclerView owned = (RecyclerView) mine.findViewById(R.id.yhq_list);
        waitFor(() -> count(owned) == 2);
        assertEquals("全场通用券", text(row(owned, 0), R.id.yhq_name));

        SubmitOrderActivity submit = launch(SubmitOrderActivity.class,
                new Intent().putExtra("cart_id", "1").putExtra("total", 28500f));
        waitFor(() -> text(submit, R.id.order_name).contains("王先生"));
        settle();
        ListView items = (ListView) submit.findViewById(R.id.order_list);
        ((TextView) row(items, 0).findViewById(R.id.edit_jf)).setText("150");
        // The coupon picker is started for result with the order total of 28500.
        row(items, 0).findViewById(R.id.layout_yhq).performClick();
        Intent asked = shadowOf(submit).peekNextStartedActivity();
        YhqActivity choose = follow(submit, YhqActivity.class);
        RecyclerView usable = (RecyclerView) choose.findViewById(R.id.yhq_list);
        waitFor(() -> count(usable) == 2);
        row(usable, 0).findViewById(R.id.use).performClick();
        assertEquals(28500f, asked.getFloatExtra("total", 0), 0.01);
        assertTrue(choose.isFinishing());
        shadowOf(submit).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // 150 points and the chosen coupon give 28500 + 15 - 1.50 - 100 = 28413.50, which is also
        // the amount the server stores.
        assertEquals("28413.50", text(submit, R.id.amount));
        click(submit, R.id.goto_pay);
        ChosePayActivity pay = next(submit, ChosePayActivity.class);
        assertEquals("28413.50", text(pay, R.id.pay_price));
        assertEquals("28413.50", orders("1").get(0).getAmount());
    }

    @Test
    public void couponListsComeBackAfterFailedRequests() throws Exception {
        // With a page size of 1, each load adds one coupon. Each step first fails with the server
        // down and then succeeds.
        server.store().seed().addProperty("page_size", 1);
        serverDown(true);
        YhqActivity take = launch(YhqActivity.class, new Intent().putExtra("type", "1"));
        settle();
        serverDown(false);
        RecyclerView offered = (RecyclerView) take.findViewById(R.id.yhq_list);
        // pull triggers a refresh, which replaces the list, so after two pages a refresh brings
        // the count back to 1.
        pull(offered);
        waitFor(() -> count(offered) == 1);
        serverDown(true);
        take.onLoadMore();
        settle();
        serverDown(false);
        take.onLoadMore();
        waitFor(() -> count(offered) == 2);
        serverDown(true);
        pull(offered);
        settle();
        serverDown(false);
        Dialog failed = ShadowDialog.getLatestDialog();
        pull(offered);
        // A new latest dialog after the retry shows that the refresh sent a request again after
        // the failed one.
        assertTrue(failed != ShadowDialog.getLatestDialog());
        waitFor(() -> count(offered) == 1);

        row(offered, 0).findViewById(R.id.use).performClick();
        MyYHQActivity mine = next(take, MyYHQActivity.class);
        RecyclerView owned = (RecyclerView) mine.findViewById(R.id.yhq_list);
        waitFor(() -> count(owned) == 1);
        serverDown(true);
        // The owned-coupon list follows the same fail-then-retry steps for load-more and refresh.
        mine.onLoadMore();
        settle();
        serverDown(false);
        mine.onLoadMore();
        waitFor(() -> count(owned) == 2);
        serverDown(true);
        pull(owned);
        settle();
        serverDown(false);
        failed = ShadowDialog.getLatestDialog();
        pull(owned);
        assertTrue(failed != ShadowDialog.getLatestDialog());
        waitFor(() -> count(owned) == 1);
    }

    @Test
    public void collectionsListDeleteBySwipeMenuAndOpenGoods() {
        // User 1 starts these steps with collections "2" and "7". Row 1 opens goods "2", so row 0
        // holds "7".
        server.store().collects("1").add("2");
        server.store().collects("1").add("7");
        MyCollectActivity collect = fromMyTab(R.id.my_collect, MyCollectActivity.class);
        ListView list = (ListView) collect.findViewById(R.id.swipe_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("2", follow(collect, GoodsDetailActivity.class).getIntent().getStringExtra("goods_id"));
        // The swipe menu is the row's second child. Its first button deletes the collection after
        // confirmation.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(list, 0)).getChildAt(1);
        menu.getChildAt(0).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("[2]", server.store().collects("1").toString());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void onlyAPaidStandInMakesTheOrderPaid() {
        // The adds create cart rows 2 and 3, which the WeChat and UnionPay orders below use.
        addToCart("8");
        addToCart("5");
        // This Alipay test hook makes the next payment succeed. The order becomes state "2" and
        // the order list opens.
        PayTask.confirmNextPayment();
        ChosePayActivity ali = submit("1", 28500f);
        click(ali, R.id.pay_zfb);
        click(ali, R.id.goto_pay);
        next(ali, MyOrderActivity.class);
        assertEquals("2", orders("").get(0).getState());

        // The WeChat result is reported at once, but the order state is saved asynchronously.
        WXPay.setNextResultForTest(true);
        ChosePayActivity wx = submit("2", 3200f);
        click(wx, R.id.pay_wx);
        click(wx, R.id.goto_pay);
        assertEquals("微信支付成功", toast());
        waitFor(() -> "2".equals(orders("").get(0).getState()));

        UPPayAssistEx.setNextResultForTest("success");
        ChosePayActivity yl = submit("3", 9800f);
        click(yl, R.id.pay_yl);
        click(yl, R.id.goto_pay);
        // the answer comes on the main looper after the stand-in's notice: wait for its dialog
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付成功！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // After three successful payments no order is unpaid, and four are in state "2".
        assertEquals(0, orders("1").size());
        assertEquals(4, orders("2").size());
    }

    @Test
    public void pickUpInStoreUsesTheShopAddressWithoutFreight() throws Exception {
        // With the server down, opening the order screen shows two failure toasts.
        serverDown(true);
        SubmitOrderActivity offline = launch(SubmitOrderActivity.class,
                new Intent().putExtra("cart_id", "1").putExtra("total", 28500f));
        settle();
        serverDown(false);
        assertEquals(2, ShadowToast.shownToastCount());
        CheckBox noShop = (CheckBox) offline.findViewById(R.id.to_market);
        // The pick-up box will not stay checked while the shop address has not loaded.
        noShop.setChecked(true);
        assertFalse(noShop.isChecked());
        click(offline, R.id.layout_address);
        // Feeds an address back by hand with result code 200. Paying still starts nothing while
        // the order screen has no loaded data.
        shadowOf(offline).receiveResult(shadowOf(offline).getNextStartedActivity(), 200,
                new Intent().putExtra("name", "王先生").putExtra("mobile", "13800000000").putExtra("address", "北京"));
        click(offline, R.id.goto_pay);
        assertNull(shadowOf(offline).getNextStartedActivity());

        SubmitOrderActivity submit = launch(SubmitOrderActivity.class,
                new Intent().putExtra("cart_id", "1").putExtra("total", 28500f));
        waitFor(() -> text(submit, R.id.order_name).contains("王先生"));
        settle();
        CheckBox pickUp = (CheckBox) submit.findViewById(R.id.to_market);
        pickUp.setChecked(true);
        // Picking up in store shows the shop's address and drops the 15 from the amount.
        assertEquals("自提地址 : 名士奢品体验店 400-800-1234", text(submit, R.id.order_name));
        assertEquals("28500.00", text(submit, R.id.amount));
        // Checking the box shows a dialog, which is dismissed before paying.
        dialog().dismiss();
        // A failed submit keeps the screen open. Unchecking then restores the delivery address.
        serverDown(true);
        click(submit, R.id.goto_pay);
        settle();
        serverDown(false);
        pickUp.setChecked(false);
        assertEquals("收货人 : 王先生 13800000000", text(submit, R.id.order_name));
        pickUp.setChecked(true);
        dialog().dismiss();
        click(submit, R.id.goto_pay);
        next(submit, ChosePayActivity.class);
        OredrBean.DataBeanX.DataBean made = orders("1").get(0);
        // The order made for pick-up is stored with receiving_status "1".
        assertEquals("1", made.getReceiving_status());
        assertEquals("28500.00", made.getAmount());
    }

    @Test
    public void pickUpOffAfterTheFloorGivesTheRealAmountBack() {
        server.store().goods("3").price = "1.00";
        SubmitOrderActivity submit = launch(SubmitOrderActivity.class,
                new Intent().putExtra("cart_id", "1").putExtra("total", 1f));
        waitFor(() -> text(submit, R.id.order_name).contains("王先生"));
        settle();
        ((TextView) row((ListView) submit.findViewById(R.id.order_list), 0).findViewById(R.id.edit_jf)).setText("150");
        // At a price of 1.00 with 150 points: 1.00 + 15 - 1.50 = 14.50.
        assertEquals("14.50", text(submit, R.id.amount));
        CheckBox pickUp = (CheckBox) submit.findViewById(R.id.to_market);
        pickUp.setChecked(true);
        // With pick-up, 1.00 - 1.50 would be negative, so the amount shown is 0.01.
        assertEquals("0.01", text(submit, R.id.amount));
        dialog().dismiss();
        pickUp.setChecked(false);
        // Unchecking gives back 14.50, worked out again rather than from the 0.01.
        assertEquals("14.50", text(submit, R.id.amount));
    }

    @Test
    public void unpaidOrderDeletedGivesGoodsAndPointsBackAndNoWaybillIsSaid() {
        SubmitOrderActivity submit = launch(SubmitOrderActivity.class,
                new Intent().putExtra("cart_id", "1").putExtra("total", 28500f));
        waitFor(() -> text(submit, R.id.order_name).contains("王先生"));
        settle();
        ((TextView) row((ListView) submit.findViewById(R.id.order_list), 0).findViewById(R.id.edit_jf)).setText("50");
        click(submit, R.id.goto_pay);
        next(submit, ChosePayActivity.class);
        // Making the order takes the last piece of goods "3" and 50 points: 200 - 50 = 150.
        assertEquals(0, server.store().goods("3").stock);
        assertEquals(150, server.store().user("1").integral);

        MyOrderActivity mine = fromMyTab(R.id.my_order, MyOrderActivity.class);
        RecyclerView all;
        try {
            all = orderList(mine, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        RecyclerView list = all;
        waitFor(() -> count(list) == 4);
        // Deleting the unpaid order returns the stock to 1 and the points to 200.
        row(list, 0).findViewById(R.id.delete_order).performClick();
        confirm();
        waitFor(() -> count(list) == 3);
        assertEquals(1, server.store().goods("3").stock);
        assertEquals(200, server.store().user("1").integral);

        // An empty waybill number shows "暂无物流信息" and leaves the track list without an adapter.
        ExpressDetailActivity none = launch(ExpressDetailActivity.class, new Intent().putExtra("no", "").putExtra("nonumber", ""));
        waitFor(() -> "暂无物流信息".equals(toast()));
        assertEquals(null, ((RecyclerView) none.findViewById(R.id.express_list)).getAdapter());
    }
}
