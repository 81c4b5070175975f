package com.lc.msluxury.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lc.msluxury.adapter.IntegralAdapter;
import com.wjl.xlibrary.onekeyshare.OnekeyShare;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.selector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29-32: sell tab, sell form with date picker and image selector, financial service, my sales and loans. */
public class SellingJobsTest extends AppTestBase {

    /** The device's pictures as the media store answers them (newest first). */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Pictures are walked from the last added to the first, so the grid shows the newest
            // first. With the five setup pictures, cell 0 is ad.png and cell 4 is watch.png.
            for (int i = pictures.size() - 1; i >= 0; i--) {
                File f = pictures.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String col = projection[c];
                    row[c] = col.equals(MediaStore.Images.Media.DATA) ? f.getPath()
                            : col.equals(MediaStore.Images.Media.DISPLAY_NAME) ? f.getName()
                            : col.equals(MediaStore.Images.Media.DATE_ADDED) ? (Object) (1500000000L + i) : (Object) (long) i;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /** A scan (asked when the camera is given a file to write) answers with the file's own address. */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void loggedInWithPictures() throws Exception {
        BaseApplication.basePreferences.setUID("1");
        BaseApplication.basePreferences.setPHONE_NUM("13800000000");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The picture list is static and outlives a test, so it is emptied before the pictures are
        // added again.
        MediaStoreProvider.pictures.clear();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        // The five pictures are added in this order, so the grid shows them reversed, starting
        // with ad.png.
        for (String name : new String[]{"watch.png", "bag.png", "jewel.png", "brand.png", "ad.png"}) {
            File f = new File(camera, name);
            try (InputStream in = getClass().getResourceAsStream("/shopserver/uploads/" + name)) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            MediaStoreProvider.pictures.add(f);
        }
        // The provider is registered under the "media" authority so MediaStore queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void sellTabLeavesPhoneShowsAdviceAndSubmittedFormShowsInMySales() throws Exception {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.home_recycler)).getAdapter() != null);
        // the guide fails to load: that shows, and a pull loads it then
        serverDown(true);
        // The count is taken before the tap so the wait only sees a toast shown after it.
        int toasts = ShadowToast.shownToastCount();
        try {
            click(main, R.id.sell_fragment);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            Thread.sleep(300);
        } finally {
            // The server is brought back even if the wait fails, so later steps and tests reach
            // it.
            serverDown(false);
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.sell_swipe);
        refresh(swipe);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.sell_list);
        waitFor(() -> list.getAdapter() != null && !swipe.isRefreshing());
        pass(100);
        // The sell list holds 4 items, and the item at index 1 is the consignment guide.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("寄卖流程", ((TextView) list.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        assertEquals("http://www.shop.example/index.php/interfaces/consignment/guide?id=1",
                shadowOf((android.webkit.WebView) list.getChildAt(1).findViewById(R.id.guide_detail)).getLastLoadedUrl());

        View head = list.getChildAt(0);
        tap(head.findViewById(R.id.free));
        Dialog advice = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) advice.findViewById(R.id.advice_tel)).getText().toString());
        tap(advice.findViewById(R.id.advice_call));
        assertEquals("tel:400-800-1234", shadowOf(main).getNextStartedActivity().getData().toString());

        ((TextView) head.findViewById(R.id.sell_phone)).setText("1380000");
        tap(head.findViewById(R.id.submit));
        assertEquals(main.getString(R.string.true_phone_num), ShadowToast.getTextOfLatestToast());
        ((TextView) head.findViewById(R.id.sell_phone)).setText("13900001111");
        tap(head.findViewById(R.id.submit));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        SellMessageActivity sell = follow(main, SellMessageActivity.class);

        edit(sell, R.id.layout_name, "王先生");
        edit(sell, R.id.layout_brand, "劳力士");
        edit(sell, R.id.layout_wx, "wang_123");
        click(sell, R.id.layout_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year picker sits as the first child of the second child of the dialog's bar. The
        // first child of the bar confirms the date.
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) bar.getChildAt(1)).getChildAt(0)).setValue(2015);
        tap(bar.getChildAt(0));
        assertTrue(text(sell, R.id.buy_time).startsWith("2015-"));
        type(sell, R.id.goods_edit, "黑水鬼,2015年购于香港,盒证齐全");
        File sameName = new File(Environment.getExternalStorageDirectory(), "Download/jewel.png");
        sameName.getParentFile().mkdirs();
        // This copies watch.png's bytes under jewel.png's name in another folder. Added last, it
        // is the newest picture and shows in grid cell 0. Cell 3 is then DCIM/Camera/jewel.png.
        Files.copy(MediaStoreProvider.pictures.get(0).toPath(), sameName.toPath(), StandardCopyOption.REPLACE_EXISTING);
        MediaStoreProvider.pictures.add(sameName);
        // Two pictures are fewer than the 3 to 4 the form asks for, so submitting shows the toast.
        choosePictures(sell, R.id.chose_img1, 0, 3);
        click(sell, R.id.submit);
        assertEquals("请上传3-4张照片", ShadowToast.getTextOfLatestToast());
        // A third picture in slot 3 makes slot 4 visible for an optional fourth.
        choosePictures(sell, R.id.chose_img3, 2);
        assertEquals(View.VISIBLE, sell.findViewById(R.id.chose_img4).getVisibility());
        Thread.sleep(1000);
        click(sell, R.id.submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lc.msluxury.dialog.SubmitDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_confirm));
        waitFor(sell::isFinishing);

        click(main, R.id.my_fragment);
        tap(main.myFragment.getView().findViewById(R.id.my_sell));
        MySalesActivity sales = follow(main, MySalesActivity.class);
        RecyclerView rows = (RecyclerView) sales.findViewById(R.id.my_sales_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 1);
        // The new submission adds a third sale and is listed first. It is under review and has no
        // loan button.
        assertEquals(3, sales.lists.size());
        View first = rows.getChildAt(0);
        assertEquals("黑水鬼,2015年购于香港,盒证齐全", ((TextView) first.findViewById(R.id.sales_item_name)).getText().toString());
        assertEquals("审核中", ((TextView) first.findViewById(R.id.item_sales_review)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.item_sales_apply).getVisibility());
        HttpURLConnection picture = (HttpURLConnection) new URL("http://127.0.0.1:"
                + server.port() + "/uploads/" + sales.lists.get(0).getPicUrl()).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals(0xFF, picture.getInputStream().read());
        int upload = Integer.parseInt(sales.lists.get(0).getPicUrl().replaceAll("\\D", ""));
        // Both pictures picked at cells 0 and 3 are named jewel.png but hold different bytes.
        // Their uploads must be stored as two files, not one overwriting the other. For example,
        // an address with digits 7 is compared with consignment_8.png.
        assertFalse(java.util.Arrays.equals(server.store().upload("consignment_" + upload + ".png"),
                server.store().upload("consignment_" + (upload + 1) + ".png")));
    }

    @Test
    public void imageSelectorTakesAPhotoThatComesBackAfterTheScreenIsMadeAgain() throws Exception {
        SellMessageActivity sell = launch(SellMessageActivity.class);
        click(sell, R.id.chose_img1);
        ActivityController<ImageSelectorActivity> selector = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(sell).getNextStartedActivity()).setup();
        shadowOf(sell.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(selector.get(), R.id.right_container);
        Intent camera = shadowOf(selector.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The file name given to the camera must not contain a colon.
        assertFalse(photo.getName(), photo.getName().contains(":"));
        // the system makes the screen anew while the camera is in front; then the camera answers
        selector.recreate();
        try (InputStream in = getClass().getResourceAsStream("/shopserver/uploads/watch.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(selector.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // The media scanner must have been handed the photo's path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
    }

    @Test
    public void financialServiceFromHomeSendsItsForm() throws Exception {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.financial) != null);
        tap(main.findViewById(R.id.financial));
        FinancialServiceActivity service = follow(main, FinancialServiceActivity.class);
        RecyclerView list = (RecyclerView) service.findViewById(R.id.service_list);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("什么是奢品融资", ((TextView) list.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        View head = list.getChildAt(0);
        ((TextView) head.findViewById(R.id.service_phone)).setText("13900002222");
        tap(head.findViewById(R.id.submit));
        waitFor(() -> shadowOf(service).peekNextStartedActivity() != null);
        FinancialMessageActivity form = follow(service, FinancialMessageActivity.class);

        edit(form, R.id.layout_wx, "wang_123");
        choosePictures(form, R.id.chose_img1, 0, 1, 2, 3);
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Index 4 is ad.png, shown in cell 0, which was already chosen above. Since invalid image
        // data is no longer allowed, that chosen picture cannot be decoded, and the form must
        // still submit and finish.
        Files.write(MediaStoreProvider.pictures.get(4).toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        type(form, R.id.goods_edit, "百达翡丽鹦鹉螺,想融资三个月");
        click(form, R.id.submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        edit(form, R.id.layout_name, "王先生");
        Thread.sleep(1000);
        click(form, R.id.submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lc.msluxury.dialog.SubmitDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_confirm));
        waitFor(form::isFinishing);
    }

    @Test
    public void mySalesAppliesForALoan() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.my_fragment);
        tap(main.myFragment.getView().findViewById(R.id.my_sell));
        MySalesActivity sales = follow(main, MySalesActivity.class);
        RecyclerView rows = (RecyclerView) sales.findViewById(R.id.my_sales_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 1);
        View five = row(sales, rows, "5");
        assertEquals("售卖中", ((TextView) five.findViewById(R.id.type)).getText().toString());
        assertEquals("￥7800.00", ((TextView) five.findViewById(R.id.recycle_price)).getText().toString());
        assertEquals("审核通过", ((TextView) row(sales, rows, "8").findViewById(R.id.item_sales_review)).getText().toString());
        tap(five.findViewById(R.id.item_sales_apply));
        ApplyForLoanActivity apply = follow(sales, ApplyForLoanActivity.class);
        waitFor(() -> !text(apply, R.id.adv_text).isEmpty());
        assertEquals("400-800-1234 微信号:msluxury_service", text(apply, R.id.hot_phone));
        assertEquals("http://www.shop.example/index.php/interfaces/information/process",
                shadowOf((android.webkit.WebView) apply.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(apply, R.id.submit);
        assertEquals("请阅读并同意预付款协议", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.layout_apply);
        click(apply, R.id.check_apply);
        // Tapping the agreement row ticked the box, so tapping the box itself unticks it. The next
        // tap ticks it again for the submit.
        assertFalse(((CheckBox) apply.findViewById(R.id.check_apply)).isChecked());
        click(apply, R.id.check_apply);
        click(apply, R.id.submit);
        waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        MySalesActivity again = launch(MySalesActivity.class);
        RecyclerView rows2 = (RecyclerView) again.findViewById(R.id.my_sales_list);
        waitFor(() -> rows2.getAdapter() != null && rows2.getChildCount() > 1);
        View applied = row(again, rows2, "5");
        assertEquals("审核中", ((TextView) applied.findViewById(R.id.item_sales_review)).getText().toString());
        assertEquals("￥3900.00", ((TextView) applied.findViewById(R.id.apply_price)).getText().toString());

        // With page size 1, each load brings a single sale.
        server.store().seed().addProperty("page_size", 1);
        try {
            MySalesActivity paged = launch(MySalesActivity.class);
            waitFor(() -> paged.lists.size() == 1);
            serverDown(true);
            paged.onLoadMore();
            // There may be no dialog at all, or one that has been closed.
            waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            serverDown(false);
            paged.onLoadMore();
            waitFor(() -> paged.lists.size() == 2);
            // After a failed load more, the retry must return page 2, the same goods as the second
            // row of the full list.
            assertEquals(again.lists.get(1).getGoods_id(), paged.lists.get(1).getGoods_id());
            comeBack(paged);
            // Coming back reloads from the first page, so only one row remains at page size 1.
            waitFor(() -> paged.lists.size() != 2);
            assertEquals(1, paged.lists.size());
        } finally {
            // The seed is shared by every test, so page size is put back to 4 even if this test
            // fails.
            server.store().seed().addProperty("page_size", 4);
        }
    }

    @Test
    public void myPointsRefreshShowDetailsByTabMembersAndRules() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.my_fragment);
        BaseApplication.basePreferences.setUID("");
        tap(main.myFragment.getView().findViewById(R.id.integral));
        // An empty user id counts as logged out, and the points screen is not opened.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        BaseApplication.basePreferences.setUID("1");
        tap(main.myFragment.getView().findViewById(R.id.integral));
        MyIntegralActivity points = follow(main, MyIntegralActivity.class);
        // The remainder starts as "0" until the server answers.
        waitFor(() -> !text(points, R.id.remainder).equals("0"));
        assertEquals("200", text(points, R.id.remainder));
        assertEquals("150", text(points, R.id.shop_integral));
        assertEquals("80", text(points, R.id.member_integral));
        assertEquals("2", text(points, R.id.subordinate));
        server.store().user("1").integral = 260;
        refresh((SwipeRefreshLayout) points.findViewById(R.id.swipe_refresh));
        waitFor(() -> text(points, R.id.remainder).equals("260"));

        click(points, R.id.integral_detail);
        IntegralDetailActivity detail = follow(points, IntegralDetailActivity.class);
        // The adapter is null until the first page arrives.
        waitFor(() -> detail.integralAdapter != null);
        assertEquals(3, detail.integralAdapter.getItemCount());
        for (int[] tabAndRows : new int[][]{{2, 1}, {1, 2}}) {
            IntegralAdapter before = detail.integralAdapter;
            // Each tab builds a new adapter, so waiting for a different instance shows the tab's
            // own data arrived. Tab 2 has 1 row and tab 1 has 2.
            detail.viewPager.setCurrentItem(tabAndRows[0]);
            waitFor(() -> detail.integralAdapter != before);
            assertEquals(tabAndRows[1], detail.integralAdapter.getItemCount());
        }

        click(points, R.id.next_member);
        NextMemberActivity members = follow(points, NextMemberActivity.class);
        waitFor(() -> texts(members.viewPager, R.id.name).contains("小雅"));
        members.viewPager.setCurrentItem(1);
        waitFor(() -> texts(members.viewPager, R.id.name).contains("阿杰"));

        click(points, R.id.right_container);
        ADDetailActivity rules = follow(points, ADDetailActivity.class);
        assertPage(rules, "http://www.app-host.example/index.php/interfaces/Information/integral", "积分规则");
    }

    @Test
    public void myPointsAndDetailsComeBackAfterFailedRequests() throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        serverDown(true);
        server.store().seed().addProperty("page_size", 2);
        try {
            MyIntegralActivity points = launch(MyIntegralActivity.class);
            // Launched with the server down, the loading dialog still closes.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            click(points, R.id.next_member);
            // While the points failed to load, the member button starts nothing.
            assertNull(shadowOf(points).getNextStartedActivity());
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) points.findViewById(R.id.swipe_refresh);
            refresh(swipe);
            waitFor(() -> !swipe.isRefreshing());
            serverDown(false);
            refresh(swipe);
            String remainder = String.valueOf(server.store().user("1").integral);
            waitFor(() -> text(points, R.id.remainder).equals(remainder));
            click(points, R.id.next_member);
            follow(points, NextMemberActivity.class);

            IntegralDetailActivity detail = launch(IntegralDetailActivity.class);
            waitFor(() -> detail.integralAdapter != null);
            assertEquals(2, detail.integralAdapter.getItemCount());
            serverDown(true);
            detail.onLoadMore();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            serverDown(false);
            detail.onLoadMore();
            // The failed load more must not advance the page. The retry adds exactly one row,
            // since the third record is the only one left after two.
            waitFor(() -> detail.integralAdapter.getItemCount() == 3);
            // The detail screen keeps its lists in a private field, read by reflection. Index 0 is
            // the all tab and index 1 is the income tab.
            Field lists = IntegralDetailActivity.class.getDeclaredField("recyclerViewList");
            lists.setAccessible(true);
            View all = (View) ((List<?>) lists.get(detail)).get(0);
            serverDown(true);
            pull(all);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            serverDown(false);
            Dialog failed = ShadowDialog.getLatestDialog();
            pull(all);
            // A second pull must show a new dialog, not reuse the one from the failed pull.
            assertTrue(failed != ShadowDialog.getLatestDialog());
            // After a successful pull the all tab holds only the first page again: 2 rows at page
            // size 2.
            waitFor(() -> detail.integralAdapter.getItemCount() == 2);

            // the expense tab's answer comes after the income tab's, which was asked for later
            server.hold("user_integral/integraldetails", r -> r.get("state").equals("2"), held);
            detail.viewPager.setCurrentItem(2);
            Dialog expense = ShadowDialog.getLatestDialog();
            detail.viewPager.setCurrentItem(1);
            RecyclerView income = (RecyclerView) ((List<?>) lists.get(detail)).get(1);
            waitFor(() -> income.getAdapter() != null);
            RecyclerView.Adapter<?> shown = income.getAdapter();
            held.countDown();
            waitFor(() -> !expense.isShowing());
            // When the late expense answer arrives, it must not replace the income tab's adapter.
            assertSame(shown, income.getAdapter());
            assertEquals(2, shown.getItemCount());
        } finally {
            // The latch is opened again here so a held request never stays blocked if an assertion
            // above failed.
            held.countDown();
            serverDown(false);
            server.store().seed().addProperty("page_size", 4);
        }
    }

    @Test
    public void qrCodeCarriesTheShareAddressAndSharingRecordsWhatWouldBeShared() throws Exception {
        BaseApplication.basePreferences.setNICKNAME("名士会员");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.my_fragment);
        tap(main.myFragment.getView().findViewById(R.id.QR_code));
        QRCodeActivity qr = follow(main, QRCodeActivity.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_img)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The QR code is read back from the shown bitmap's pixels. The share below must carry the
        // same address.
        assertEquals("http://www.ms-shop.example/index.php/interfaces//share/reg?user_id=1", decoded);
        click(qr, R.id.share);
        Map<String, String> shared = OnekeyShare.getLastShown();
        assertEquals(decoded, shared.get("url"));
        assertTrue(shared.get("text").contains("名士会员"));
        assertEquals("http://203.0.113.10/static/images/logoweixin.png", shared.get("imageUrl"));

        GoodsDetailActivity goods = launch(GoodsDetailActivity.class, new Intent().putExtra("goods_id", "1"));
        waitFor(() -> !text(goods, R.id.goods_name).isEmpty());
        click(goods, R.id.right_container);
        shared = OnekeyShare.getLastShown();
        assertEquals(text(goods, R.id.goods_name), shared.get("text"));
        assertEquals("http://www.shop.example/index.php/interfaces/share/index?goods_id=1", shared.get("url"));
        assertEquals("http://www.shop.example/uploads/watch.png", shared.get("imageUrl"));
        BaseApplication.basePreferences.setUID("");
        // Sharing while logged out opens the login screen instead.
        click(goods, R.id.right_container);
        follow(goods, LoginActivity.class);
    }

    @Test
    public void bannerAndInformationPagesLoadFromTheServer() throws Exception {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.home_banner) != null);
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.home_banner);
        tap(firstImage(banner));
        ADDetailActivity ad = follow(main, ADDetailActivity.class);
        assertPage(ad, "http://www.app-host.example/index.php/interfaces/banner/web?id=1", "新品上架");
        android.webkit.WebView page = (android.webkit.WebView) ad.findViewById(R.id.web_view);
        WebResourceRequest icon = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame") ? false : null);
        shadowOf(page).getWebViewClient().onReceivedError(page, icon, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_FILE_NOT_FOUND;
            }

            @Override
            public CharSequence getDescription() {
                return "favicon.ico not found";
            }
        });
        assertEquals(View.VISIBLE, page.getVisibility());

        RecyclerView home = (RecyclerView) main.findViewById(R.id.home_recycler);
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        waitFor(() -> main.findViewById(R.id.info_list) != null
                && ((RecyclerView) main.findViewById(R.id.info_list)).getChildCount() > 1);
        tap(((RecyclerView) main.findViewById(R.id.info_list)).getChildAt(1));
        ADDetailActivity info = follow(main, ADDetailActivity.class);
        assertPage(info, "http://www.app-host.example/index.php/interfaces/information/web?id=2", "二手箱包的成色怎么分");
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The page's address is in the WebView, and the server answers it (through the proxy) with the expected text. */
    private static void assertPage(Activity screen, String url, String expected) throws Exception {
        assertEquals(url, shadowOf((android.webkit.WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(expected));
        }
    }

    private static View firstImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) {
                return child;
            }
            // The search goes depth first and returns the first ImageView in child order.
            if (child instanceof ViewGroup && firstImage((ViewGroup) child) != null) {
                return firstImage((ViewGroup) child);
            }
        }
        return null;
    }

    /** Texts of the given view id in the rows shown on every page of the pager. */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The shown row of my sales for the given goods. */
    private static View row(MySalesActivity sales, RecyclerView rows, String goodsId) {
        for (int i = 0; i < sales.lists.size(); i++) {
            if (sales.lists.get(i).getGoods_id().equals(goodsId)) {
                // The row is scrolled into view and given time to bind before its holder is read.
                // An absent goods id fails the test.
                rows.scrollToPosition(i);
                pass(50);
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                assertNotNull(holder);
                return holder.itemView;
            }
        }
        throw new AssertionError("no row for goods " + goodsId);
    }

    /** Opens EditActivity from the form row, types the value, saves, and hands the result back. */
    private static void edit(Activity sell, int row, String value) {
        click(sell, row);
        // This only peeks, so the started intent stays queued for follow. It is reused below to
        // hand the result back.
        Intent started = shadowOf(sell).peekNextStartedActivity();
        EditActivity edit = follow(sell, EditActivity.class);
        type(edit, R.id.edit, value);
        click(edit, R.id.right_container);
        assertTrue(edit.isFinishing());
        // The editor's result is passed to the form by hand.
        shadowOf(sell).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Opens the image selector from a picture slot, ticks the given grid cells and confirms. */
    private static void choosePictures(Activity form, int slot, int... cells) {
        click(form, slot);
        Intent started = shadowOf(form).peekNextStartedActivity();
        ImageSelectorActivity selector = follow(form, ImageSelectorActivity.class);
        GridView grid = (GridView) selector.findViewById(R.id.grid_image);
        // The grid is used only once it shows every picture the provider holds.
        waitFor(() -> grid.getAdapter().getCount() == MediaStoreProvider.pictures.size());
        for (int cell : cells) {
            // No view is passed, and the cell index serves as both position and id.
            grid.performItemClick(null, cell, cell);
        }
        click(selector, R.id.text_next);
        assertTrue(selector.isFinishing());
        shadowOf(form).receiveResult(started, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }
}
