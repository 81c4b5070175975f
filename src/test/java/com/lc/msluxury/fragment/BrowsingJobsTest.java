/*
 * Robolectric tests that walk from the main screen through the home tab, city picker, search, buy
 * tab, goods list, goods detail and service screen against the stub server. Rows are reached
 * through row, which scrolls a RecyclerView until a holder exists for the wanted position. Each
 * test starts logged out, so collect and cart taps first open LoginActivity. A test then sets uid
 * "1", seeds the server's collect set and returns with comeBack. Changes to shared server state,
 * such as stock, category, held requests or an outage, are undone in finally. flag turns an icon's
 * drawable resource into "1" or "0".
 */
package com.lc.msluxury.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.ADDetailActivity;
import com.lc.msluxury.activity.CityActivity;
import com.lc.msluxury.activity.FinancialServiceActivity;
import com.lc.msluxury.activity.GoodsDetailActivity;
import com.lc.msluxury.activity.GoodsListActivity;
import com.lc.msluxury.activity.LoginActivity;
import com.lc.msluxury.activity.SearchResultActivity;
import com.lc.msluxury.activity.SubmitOrderActivity;
import com.lc.msluxury.activity.MainActivity;
import com.lc.msluxury.activity.ServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-10: home tab, city choice, search, buy tab, goods list, goods detail and service, from the main screen. */
public class BrowsingJobsTest extends AppTestBase {

    /**
     * Runs before each test. An empty UID leaves the user logged out, which is why collect and
     * cart taps below lead to LoginActivity first.
     */
    @Before
    public void loggedOut() {
        BaseApplication.basePreferences.setUID("");
    }

    /**
     * Scrolling inside the wait lets the position be laid out, because a holder only exists for a
     * bound row. The same lookup after the wait returns the row that was found.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The cast holds only while the home tab fills main_content.
     */
    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void homeTabShowsCatalogueAndOpensItsScreens() throws Exception {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.home_recycler);
        waitFor(() -> list.getAdapter() != null);
        // There are five home rows: the head with the banner and shortcuts at 0, watches at 1 and
        // bags at 2, as used below.
        assertEquals(5, list.getAdapter().getItemCount());
        View head = row(list, 0).itemView;
        // The banner's first child holds the pages, which are added later, hence the wait that
        // follows.
        ViewGroup pager = (ViewGroup) ((ViewGroup) head.findViewById(R.id.home_banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        // The first banner page carries banner_id "1", and the advertisement button below carries
        // "3".
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("banner_id"));
        head.findViewById(R.id.financial).performClick();
        assertEquals(FinancialServiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View bags = row(list, 2).itemView;
        assertEquals("箱包", ((TextView) bags.findViewById(R.id.recommend_title)).getText().toString());
        bags.findViewById(R.id.more).performClick();
        GoodsListActivity goods = follow(main, GoodsListActivity.class);
        assertEquals("箱包", text(goods, R.id.title_text));
        GridView grid = (GridView) bags.findViewById(R.id.recommend_grid);
        assertEquals(4, grid.getAdapter().getCount());
        // Item 1 of the bags grid is goods "6". The id is passed as the same value as the
        // position.
        grid.performItemClick(null, 1, 1);
        assertEquals("6", shadowOf(main).getNextStartedActivity().getStringExtra("goods_id"));
        head.findViewById(R.id.advertisement).performClick();
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("banner_id"));
        // my_sell swaps the main content for a screen with sell_list, and the home tab button
        // brings the list back.
        head.findViewById(R.id.my_sell).performClick();
        waitFor(() -> main.findViewById(R.id.sell_list) != null);
        click(main, R.id.home_fragment);

        // Goods 6 is marked sold so that a reload drops it from the bags grid, going from 4 items
        // to 3. Its stock is restored in finally.
        Store.Goods sold = server.store().goods("6");
        sold.stock = 0;
        try {
            row(list, 0);
            // a pull that fails shows it, and the next pull loads again
            serverDown(true);
            // The toast count is taken before the pull, so the wait only ends on a toast raised by
            // the failed pull.
            int toasts = ShadowToast.shownToastCount();
            pull(list);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            serverDown(false);
            pull(list);
            // Once the server is back, the next pull reloads the list, and the bags grid now shows
            // 4 − 1 = 3 goods.
            waitFor(() -> ((GridView) row(list, 2).itemView.findViewById(R.id.recommend_grid)).getAdapter().getCount() == 3);
        } finally {
            sold.stock = 1;
            serverDown(false);
        }
    }

    @Test
    public void chosenCityShowsOnHomeTab() {
        // The saved city is what the location label shows at start.
        BaseApplication.basePreferences.setCURRENT_CITYNAME("上海");
        MainActivity main = launch(MainActivity.class);
        assertEquals("上海", text(main, R.id.location));
        main.findViewById(R.id.location).performClick();
        // The for-result intent is kept so that the city screen's result can be handed back to
        // main through receiveResult.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        CityActivity city = follow(main, CityActivity.class);
        RecyclerView list = (RecyclerView) city.findViewById(R.id.city_recycler);
        View head = row(list, 0).itemView;
        assertEquals("上海", ((TextView) head.findViewById(R.id.current_location)).getText().toString());
        GridView hot = (GridView) head.findViewById(R.id.hot_city_grid);
        // The hot-city grid is filled later and holds six cities once loaded.
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 6);
        // Row 1 is a letter header and row 2 is the first city under it. The last adapter row is
        // the last city.
        assertEquals("A", ((TextView) row(list, 1).itemView.findViewById(R.id.city_tip)).getText().toString());
        assertEquals("鞍山", ((TextView) row(list, 2).itemView.findViewById(R.id.city_name)).getText().toString());
        int last = list.getAdapter().getItemCount() - 1;
        TextView zunyi = (TextView) row(list, last).itemView.findViewById(R.id.city_name);
        assertEquals("遵义", zunyi.getText().toString());
        zunyi.performClick();
        // Tapping a city finishes CityActivity with a result, which the next line delivers to main
        // by hand.
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("遵义", text(main, R.id.location));

        main.findViewById(R.id.location_arrow).performClick();
        asked = shadowOf(main).getNextStartedActivityForResult().intent;
        city = follow(main, CityActivity.class);
        GridView hot2 = (GridView) row((RecyclerView) city.findViewById(R.id.city_recycler), 0).itemView.findViewById(R.id.hot_city_grid);
        waitFor(() -> hot2.getAdapter() != null && hot2.getAdapter().getCount() == 6);
        // getView builds the hot city at position 2 directly, and its name is clicked to pick that
        // city.
        hot2.getAdapter().getView(2, null, hot2).findViewById(R.id.hot_city_name).performClick();
        shadowOf(main).receiveResult(asked, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("广州", text(main, R.id.location));
        // The picks change only the screen's label; the application's city name keeps the value
        // saved before launch.
        assertEquals("上海", BaseApplication.getCityName());
    }

    static RecyclerView homeList(MainActivity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.home_recycler);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * The id comes from the resource the image's drawable was created from. collect_yet or
     * shopcar_yet gives "1" and any other resource gives "0", so one helper serves both the
     * collect and the cart icons.
     */
    static String flag(View row, int id) {
        int res = shadowOf(((android.widget.ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
        return res == R.mipmap.collect_yet || res == R.mipmap.shopcar_yet ? "1" : "0";
    }

    @Test
    public void searchFindsGoodsAndItsRowsCollectAndFillTheCart() throws Exception {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.search).performClick();
        SearchResultActivity search = follow(main, SearchResultActivity.class);
        click(search, R.id.search);
        // An empty query only shows this toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.search_edit, "劳力士");
        click(search, R.id.search);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.search_list);
        waitFor(() -> list.getAdapter() != null);
        // The first query matches two goods.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).itemView.findViewById(R.id.add_collect).performClick();
        follow(search, LoginActivity.class);

        // logged in from there, the same screen searches again and shows the user's own flags
        BaseApplication.basePreferences.setUID("1");
        // Goods "2" is seeded as collected for uid 1 before returning, so the logged-in search
        // must show its flag.
        server.store().collects("1").add("2");
        comeBack(search);
        type(search, R.id.search_edit, "rolex");
        click(search, R.id.search);
        waitFor(() -> flag(row(list, 0).itemView, R.id.add_collect).equals("1"));
        assertEquals("劳力士 日志型 女表", ((TextView) row(list, 0).itemView.findViewById(R.id.grid_name)).getText().toString());
        row(list, 0).itemView.findViewById(R.id.add_collect).performClick();
        // The tap removes the goods from the server's collect set. settleRequests lets pending
        // requests finish before the icon is read.
        waitFor(() -> !server.store().collects("1").contains("2"));
        settleRequests();
        assertEquals("0", flag(row(list, 0).itemView, R.id.add_collect));
        row(list, 1).itemView.findViewById(R.id.add_shopcar).performClick();
        // inCart is tested with a user id and a goods id.
        waitFor(() -> server.store().inCart.test("1", "1"));
        settleRequests();
        assertEquals("1", flag(row(list, 1).itemView, R.id.add_shopcar));
        row(list, 0).itemView.findViewById(R.id.add_collect).performClick();
        waitFor(() -> server.store().collects("1").contains("2"));
        row(list, 1).itemView.findViewById(R.id.grid_img).performClick();
        // Tapping row 1's image opens the detail screen for goods "1".
        assertEquals("1", shadowOf(search).getNextStartedActivity().getStringExtra("goods_id"));
    }

    @Test
    public void searchWithoutMatchClearsEarlierResults() {
        BaseApplication.basePreferences.setUID("1");
        SearchResultActivity search = launch(SearchResultActivity.class);
        type(search, R.id.search_edit, "香奈儿");
        click(search, R.id.search);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.search_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        type(search, R.id.search_edit, "百达翡丽");
        click(search, R.id.search);
        // A query with no match sets the adapter to null instead of keeping the two earlier rows,
        // and shows a toast.
        waitFor(() -> list.getAdapter() == null);
        assertEquals("无搜索结果", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns a page list whose adapter is set, and the last such page in child order wins. The
     * one-element array lets the lambda store what it finds.
     */
    static RecyclerView loadedPage(ViewPager pager) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = (RecyclerView) pager.getChildAt(i).findViewById(R.id.buy_list);
                if (list.getAdapter() != null) {
                    found[0] = list;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void buyTabListsBrandsOfACategoryAndABrandOpensItsGoods() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.buy_fragment);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        // The buy tab has three category pages.
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView watches = loadedPage(pager);
        // a pull on the watches, and a swipe to the bags, whose answer comes first: each tab keeps its own
        CountDownLatch held = new CountDownLatch(1);
        server.hold("brand_category/category", r -> r.get("category_id").equals("1"), held);
        SwipeRefreshLayout pulled = (SwipeRefreshLayout) watches.getParent();
        RecyclerView[] other = new RecyclerView[1];
        try {
            pulled.setRefreshing(true);
            ((BuyFragment) main.getFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
            pager.setCurrentItem(1);
            waitFor(() -> {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    RecyclerView list = (RecyclerView) pager.getChildAt(i).findViewById(R.id.buy_list);
                    // The ternary keeps an earlier find when a later child is the watches list or
                    // has no adapter yet.
                    other[0] = list != watches && list.getAdapter() != null ? list : other[0];
                }
                return other[0] != null;
            });
            // The spinner still running proves that the bags answer did not end the watches
            // refresh.
            assertTrue(pulled.isRefreshing());
        } finally {
            held.countDown();
        }
        waitFor(() -> !pulled.isRefreshing());
        assertEquals("潮流品牌", ((TextView) row(other[0], 2).itemView.findViewById(R.id.text_brand)).getText().toString());
        pager.setCurrentItem(0);
        GridView hot = (GridView) row(watches, 0).itemView.findViewById(R.id.hot_buy_grid);
        assertEquals(2, hot.getAdapter().getCount());
        // Hot item 1 on the watches page opens goods with category "1" and brand "3".
        hot.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("category_id"));
        assertEquals("3", intent.getStringExtra("brand_id"));

        MainActivity again = launch(MainActivity.class);
        View head = row(homeList(again), 0).itemView;
        // The home head's box shortcut opens the buy tab on page 1, the bags, as asserted below.
        head.findViewById(R.id.box).performClick();
        waitFor(() -> again.findViewById(R.id.view_pager) != null);
        ViewPager pager2 = (ViewPager) again.findViewById(R.id.view_pager);
        waitFor(() -> pager2.getAdapter() != null);
        assertEquals(1, pager2.getCurrentItem());
        RecyclerView bags = loadedPage(pager2);
        // The bags page has three rows, and its third row is the trendy brand group.
        assertEquals(3, bags.getAdapter().getItemCount());
        View trendy = row(bags, 2).itemView;
        assertEquals("潮流品牌", ((TextView) trendy.findViewById(R.id.text_brand)).getText().toString());
        ((GridView) trendy.findViewById(R.id.buy_grid)).performItemClick(null, 0, 0);
        GoodsListActivity goods = follow(again, GoodsListActivity.class);
        // The goods list opened from a brand is titled with that brand's name.
        assertEquals("古驰", text(goods, R.id.title_text));
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Builds every row's name followed by ';' in adapter order, scrolling each row into view
     * first.
     */
    static String names(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            b.append(((TextView) row(list, i).itemView.findViewById(R.id.list_name)).getText()).append(';');
        }
        return b.toString();
    }

    @Test
    public void goodsListSortsFiltersAndLoadsMore() throws Exception {
        // Goods 5 is moved to category "11" for this test only and set back to "21" in finally.
        Store.Goods bag = server.store().goods("5");
        bag.cateId = "11";
        try {
            MainActivity main = launch(MainActivity.class);
            row(homeList(main), 1).itemView.findViewById(R.id.more).performClick();
            GoodsListActivity goods = follow(main, GoodsListActivity.class);
            RecyclerView list = (RecyclerView) goods.findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter() != null);
            // The watches "more" button opens a list of four goods.
            assertEquals(4, list.getAdapter().getItemCount());
            row(list, 0).itemView.findViewById(R.id.list_add_collect).performClick();
            follow(goods, LoginActivity.class);
            BaseApplication.basePreferences.setUID("1");
            server.store().collects("1").add("4");
            comeBack(goods);
            waitFor(() -> flag(row(list, 0).itemView, R.id.add_collect).equals("1"));
            row(list, 0).itemView.findViewById(R.id.list_add_collect).performClick();
            waitFor(() -> !server.store().collects("1").contains("4"));
            settleRequests();
            // change_list switches the rows to the grid form, whose grids view becomes visible.
            click(goods, R.id.change_list);
            assertEquals(View.VISIBLE, row(list, 0).itemView.findViewById(R.id.grids).getVisibility());
            // A load-more call while the server is down closes its dialog and adds nothing. The
            // next call adds one row, giving five, and a third call adds none: after pass(300),
            // five rows remain.
            serverDown(true);
            goods.onLoadMore();
            waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            serverDown(false);
            goods.onLoadMore();
            waitFor(() -> list.getAdapter().getItemCount() == 5);
            goods.onLoadMore();
            pass(300);
            assertEquals(5, list.getAdapter().getItemCount());

            click(goods, R.id.layout_price);
            // Sorting by price reloads the list back to four rows, in the order asserted next.
            waitFor(() -> list.getAdapter().getItemCount() == 4);
            assertTrue(names(list).startsWith("劳力士 潜航者型 黑水鬼;劳力士 日志型 女表;"));
            click(goods, R.id.man);
            // The man filter narrows the list to two watches.
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("欧米茄 海马300 大师天文台;劳力士 潜航者型 黑水鬼;", names(list));

            click(goods, R.id.brand);
            waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            // The brand picker is a PopupWindow that Robolectric records on the application. It
            // lists three brands.
            PopupWindow pop = shadowOf(android.app.Application.class.cast(goods.getApplication())).getLatestPopupWindow();
            ListView brands = (ListView) pop.getContentView().findViewById(R.id.pop_list);
            assertEquals(3, brands.getAdapter().getCount());
            brands.performItemClick(null, 1, 1);
            // Brand item 1 narrows the list to one row and sets the title to that brand.
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertEquals("欧米茄", text(goods, R.id.title_text));

            click(goods, R.id.filtrate);
            RecyclerView filter = (RecyclerView) goods.findViewById(R.id.drawer_content).findViewById(R.id.recyclerView);
            // The filter drawer has four groups. choose taps one item in a group's grid, and the
            // confirm button applies all the picks.
            assertEquals(4, filter.getAdapter().getItemCount());
            choose(filter, 0, 4);
            choose(filter, 1, 0);
            choose(filter, 1, 2);
            choose(filter, 3, 0);
            goods.findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> names(list).equals("劳力士 日志型 女表;"));
            // After the filter is confirmed, only one watch is left and the title returns to the
            // generic text.
            assertEquals("品牌", text(goods, R.id.title_text));

            row(list, 0).itemView.findViewById(R.id.lists).performClick();
            assertEquals("2", shadowOf(goods).getNextStartedActivity().getStringExtra("goods_id"));
        } finally {
            bag.cateId = "21";
        }
    }

    /**
     * Taps item in the screen_grid of the given group row, passing the position as the id as well.
     */
    static void choose(RecyclerView filter, int group, int item) {
        GridView grid = (GridView) row(filter, group).itemView.findViewById(R.id.screen_grid);
        grid.performItemClick(null, item, item);
    }

    /** The title bar's layer that is drawn on top. */
    static View shownTitle(Activity screen) {
        // ViewGroup draws children in index order, so the last child is the one on top.
        ViewGroup bar = (ViewGroup) screen.findViewById(R.id.title_view);
        return bar.getChildAt(bar.getChildCount() - 1);
    }

    /**
     * Opens the second watch on the home list, which is goods 3 in the tests below. The price text
     * is filled only after the detail has loaded.
     */
    static GoodsDetailActivity detailFromHome(MainActivity main) {
        GridView watches = (GridView) row(homeList(main), 1).itemView.findViewById(R.id.recommend_grid);
        watches.performItemClick(null, 1, 1);
        GoodsDetailActivity detail = follow(main, GoodsDetailActivity.class);
        waitFor(() -> !text(detail, R.id.price).isEmpty());
        return detail;
    }

    @Test
    public void goodsDetailCollectsFillsCartBuysSharesAndCallsService() throws Exception {
        MainActivity main = launch(MainActivity.class);
        GoodsDetailActivity detail = detailFromHome(main);
        // The name line joins the goods code and the goods name.
        assertEquals("MS1003  欧米茄 海马300 大师天文台", text(detail, R.id.goods_name));
        assertEquals("商品详情", ((TextView) shownTitle(detail).findViewById(R.id.common_title)).getText().toString());
        assertEquals(View.VISIBLE, shownTitle(detail).findViewById(R.id.right_image).getVisibility());
        click(detail, R.id.layout_collect);
        follow(detail, LoginActivity.class);

        // logged in from there, back on the same screen: the user's collect state, and collecting works
        BaseApplication.basePreferences.setUID("1");
        // Goods 3 is seeded as collected, so the check box must turn on after the return.
        server.store().collects("1").add("3");
        comeBack(detail);
        CheckBox collect = (CheckBox) detail.findViewById(R.id.check_collect);
        waitFor(collect::isChecked);
        assertEquals("28500.00", text(detail, R.id.price));
        // Each tap toggles the goods both in the server's collect set and on the check box.
        click(detail, R.id.layout_collect);
        waitFor(() -> !collect.isChecked());
        assertFalse(server.store().collects("1").contains("3"));
        click(detail, R.id.layout_collect);
        waitFor(collect::isChecked);
        assertTrue(server.store().collects("1").contains("3"));

        click(detail, R.id.add_shopcar);
        waitFor(() -> server.store().inCart.test("1", "3"));
        // The cart request is allowed to finish before buy_now is tapped.
        settleRequests();
        click(detail, R.id.buy_now);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SubmitOrderActivity order = follow(detail, SubmitOrderActivity.class);
        // The order screen gets the goods price as its total and a non-empty cart id.
        assertEquals(28500f, order.getIntent().getFloatExtra("total", 0), 0.01);
        assertFalse(order.getIntent().getStringExtra("cart_id").isEmpty());

        detail.findViewById(R.id.right_container).performClick();
        // The share sheet's URL ends with the shared goods id.
        assertTrue(com.wjl.xlibrary.onekeyshare.OnekeyShare.getLastShown().get("url").endsWith("share/index?goods_id=3"));
        click(detail, R.id.detail_service);
        follow(detail, ServiceActivity.class);
    }

    @Test
    public void soldGoodsCannotBeBoughtAndKnownCartRowIsReused() throws Exception {
        BaseApplication.basePreferences.setUID("1");
        MainActivity main = launch(MainActivity.class);
        homeList(main);
        // Goods 3 is sold only while the first detail screen loads. Its stock is restored right
        // after, so the second detail screen offers buying again.
        Store.Goods watch = server.store().goods("3");
        watch.stock = 0;
        GoodsDetailActivity sold;
        try {
            sold = detailFromHome(main);
        } finally {
            watch.stock = 1;
        }
        // Sold goods show this text on the cart button, and buy_now is not clickable.
        assertEquals("商品已售出", text(sold, R.id.add_shopcar));
        assertFalse(sold.findViewById(R.id.buy_now).isClickable());

        GoodsDetailActivity detail = detailFromHome(main);
        click(detail, R.id.add_shopcar);
        waitFor(() -> server.store().inCart.test("1", "3"));
        settleRequests();
        click(detail, R.id.add_shopcar);
        // A second add on goods already in the cart shows this toast, and buying still opens the
        // order screen.
        waitFor(() -> "该商品已在购物车中".equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.buy_now);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        follow(detail, SubmitOrderActivity.class);
    }

    @Test
    public void serviceShowsItsPicture() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.contact_service);
        ServiceActivity service = follow(main, ServiceActivity.class);
        assertEquals("二维码", ((TextView) shownTitle(service).findViewById(R.id.common_title)).getText().toString());
        // The service picture loads later, so the test waits for the image view to get a drawable.
        waitFor(() -> ((android.widget.ImageView) service.findViewById(R.id.image_view)).getDrawable() != null);
    }
}
