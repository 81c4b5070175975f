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
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.selector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        MediaStoreProvider.pictures.clear();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (String name : new String[]{"watch.png", "bag.png", "jewel.png", "brand.png", "ad.png"}) {
            File f = new File(camera, name);
            try (InputStream in = getClass().getResourceAsStream("/shopserver/uploads/" + name)) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            MediaStoreProvider.pictures.add(f);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void sellTabLeavesPhoneShowsAdviceAndSubmittedFormShowsInMySales() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.sell_fragment);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.sell_list);
        waitFor(() -> list.getAdapter() != null);
        pass(100);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("寄卖流程", ((TextView) list.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        assertEquals("http://www.shop.example/index.php/interfaces/consignment/guide?id=1",
                shadowOf((android.webkit.WebView) list.getChildAt(1).findViewById(R.id.guide_detail)).getLastLoadedUrl());

        View head = list.getChildAt(0);
        head.findViewById(R.id.free).performClick();
        Dialog advice = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) advice.findViewById(R.id.advice_tel)).getText().toString());
        advice.findViewById(R.id.advice_call).performClick();
        assertEquals("tel:400-800-1234", shadowOf(main).getNextStartedActivity().getData().toString());

        ((TextView) head.findViewById(R.id.sell_phone)).setText("1380000");
        head.findViewById(R.id.submit).performClick();
        assertEquals(main.getString(R.string.true_phone_num), ShadowToast.getTextOfLatestToast());
        ((TextView) head.findViewById(R.id.sell_phone)).setText("13900001111");
        head.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        SellMessageActivity sell = follow(main, SellMessageActivity.class);

        edit(sell, R.id.layout_name, "王先生");
        edit(sell, R.id.layout_brand, "劳力士");
        edit(sell, R.id.layout_wx, "wang_123");
        click(sell, R.id.layout_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) wheels.getChildAt(1)).getChildAt(0)).setValue(2015);
        ((ViewGroup) wheels).getChildAt(0).performClick();
        assertTrue(text(sell, R.id.buy_time).startsWith("2015-"));
        choosePictures(sell, R.id.chose_img1, 0, 1);
        choosePictures(sell, R.id.chose_img3, 2);
        assertEquals(View.VISIBLE, sell.findViewById(R.id.chose_img4).getVisibility());
        type(sell, R.id.goods_edit, "黑水鬼,2015年购于香港,盒证齐全");
        click(sell, R.id.submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_confirm).performClick();
        waitFor(sell::isFinishing);

        click(main, R.id.my_fragment);
        main.myFragment.getView().findViewById(R.id.my_sell).performClick();
        MySalesActivity sales = follow(main, MySalesActivity.class);
        RecyclerView rows = (RecyclerView) sales.findViewById(R.id.my_sales_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 1);
        assertEquals(3, sales.lists.size());
        View first = rows.getChildAt(0);
        assertEquals("黑水鬼,2015年购于香港,盒证齐全", ((TextView) first.findViewById(R.id.sales_item_name)).getText().toString());
        assertEquals("审核中", ((TextView) first.findViewById(R.id.item_sales_review)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.item_sales_apply).getVisibility());
        java.net.HttpURLConnection picture = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + server.port() + "/uploads/" + sales.lists.get(0).getPicUrl()).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals(0xFF, picture.getInputStream().read());
    }

    /** Opens EditActivity from the form row, types the value, saves, and hands the result back. */
    private static void edit(SellMessageActivity sell, int row, String value) {
        click(sell, row);
        Intent started = shadowOf(sell).peekNextStartedActivity();
        EditActivity edit = follow(sell, EditActivity.class);
        type(edit, R.id.edit, value);
        click(edit, R.id.right_container);
        assertTrue(edit.isFinishing());
        shadowOf(sell).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Opens the image selector from a picture slot, ticks the given grid cells and confirms. */
    private static void choosePictures(Activity form, int slot, int... cells) {
        click(form, slot);
        Intent started = shadowOf(form).peekNextStartedActivity();
        ImageSelectorActivity selector = follow(form, ImageSelectorActivity.class);
        GridView grid = (GridView) selector.findViewById(R.id.grid_image);
        waitFor(() -> grid.getAdapter().getCount() == MediaStoreProvider.pictures.size());
        for (int cell : cells) {
            grid.performItemClick(null, cell, cell);
        }
        click(selector, R.id.text_next);
        assertTrue(selector.isFinishing());
        shadowOf(form).receiveResult(started, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }
}
