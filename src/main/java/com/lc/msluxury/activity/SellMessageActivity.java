/*
 * Collects a consignment-sale form: name, brand and wx are typed in EditActivity and returned
 * through onActivityResult, the purchase date comes from a TimePickerView, and three or four
 * pictures are chosen through ImageSelector into picList. The picList and size fields are kept in
 * step so that size is the number of free slots, and showPicArray redraws the four slots from
 * picList after every change. On submit, check validates the fields in a fixed order, compressImg
 * writes scaled copies under OutputPath, and SellSetAsyPost sends everything. After the request
 * ends, the copies are deleted; on success a SubmitDialog is shown and closing it finishes the
 * activity.
 */
package com.lc.msluxury.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.SellSetAsyPost;
import com.lc.msluxury.dialog.SubmitDialog;
import com.lc.msluxury.selector.ImageBean;
import com.lc.msluxury.selector.ImageConfig;
import com.lc.msluxury.selector.ImageSelector;
import com.lc.msluxury.selector.LoadImage;
import com.lc.msluxury.utils.AntiShake;
import com.lc.msluxury.utils.ImageFactory;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SellMessageActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.layout_name)
    RelativeLayout layoutName;
    @Bind(R.id.title_brand)
    TextView titleBrand;
    @Bind(R.id.brand)
    TextView brand;
    @Bind(R.id.layout_brand)
    RelativeLayout layoutBrand;
    @Bind(R.id.buy_time)
    TextView buyTime;
    @Bind(R.id.layout_time)
    RelativeLayout layoutTime;
    @Bind(R.id.title_wx)
    TextView titleWx;
    @Bind(R.id.wx)
    TextView wx;
    @Bind(R.id.layout_wx)
    RelativeLayout layoutWx;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.goods_edit)
    EditText goodsEdit;
    @Bind(R.id.chose_photo_iamge1)
    ImageView chosePhotoIamge1;
    @Bind(R.id.delete1)
    ImageView delete1;
    @Bind(R.id.chose_img1)
    RelativeLayout choseImg1;
    @Bind(R.id.chose_photo_iamge2)
    ImageView chosePhotoIamge2;
    @Bind(R.id.delete2)
    ImageView delete2;
    @Bind(R.id.chose_img2)
    RelativeLayout choseImg2;
    @Bind(R.id.chose_photo_iamge3)
    ImageView chosePhotoIamge3;
    @Bind(R.id.delete3)
    ImageView delete3;
    @Bind(R.id.chose_img3)
    RelativeLayout choseImg3;
    @Bind(R.id.chose_photo_iamge4)
    ImageView chosePhotoIamge4;
    @Bind(R.id.delete4)
    ImageView delete4;
    @Bind(R.id.chose_img4)
    RelativeLayout choseImg4;
    @Bind(R.id.msg_scroll)
    ScrollView msgScroll;
    /**
     * time is set only by the date picker and stays "" until a date is chosen, which check treats
     * as missing. mobile and id stay "" unless the starting intent carries a "mobile" extra.
     */
    String time = "", mobile = "", id = "";
    /**
     * Created in onCreate through setTimeView. onBackPressed and the layout_time click use it
     * without a null check, so that setup must run before either can happen.
     */
    private TimePickerView timePickerView;
    ImageConfig imageConfig;

    /**
     * Chosen pictures in slot order; index i is drawn in slot i+1, so removing one shifts the
     * later pictures forward a slot.
     */
    ArrayList<ImageBean> picList = new ArrayList<>();
    /**
     * Holds the most recent selector result only; onActivityResult replaces it each time before
     * appending it to picList.
     */
    ArrayList<ImageBean> imageBeanList = new ArrayList<>();
    /**
     * Free slots left: it starts at 4, goes down by the number of pictures added and up by one per
     * removal. For example, after 3 picks it is 1, so the next picker opens in single mode.
     */
    private int size = 4;

    /**
     * ButterKnife.bind must come right after setContentView, because initTitle, initText and
     * showPicArray all use bound views. showPicArray runs once here with an empty picList to draw
     * the first placeholder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_msg);
        ButterKnife.bind(this);
        initTitle(titleView, "提交寄卖信息");
        if (getIntent().hasExtra("mobile")) {
            mobile = getIntent().getStringExtra("mobile");
            id = getIntent().getStringExtra("id");
        }
        initText();
        setTimeView();
        showPicArray();
        // Posting the scroll to the main-thread queue runs it after onCreate returns, so the form
        // opens scrolled to its top once the views exist.
        handler.post(runnable);
    }

    /**
     * A Handler created here uses the looper of the thread that builds the activity, which is the
     * main thread, so the runnable may touch views.
     */
    Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            msgScroll.scrollTo(0, 0);
        }
    };

    /**
     * Sets up a year-month-day picker starting at today, non-cyclic and cancelable. A selection is
     * formatted by getTime and stored both in time, for validation and sending, and in the buyTime
     * label.
     */
    private void setTimeView() {
        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                                                   @Override
                                                   public void onTimeSelect(Date date) {
                                                       time = getTime(date);
                                                       buyTime.setText(time);
                                                   }
                                               }
        );
    }

    /**
     * Puts a red asterisk in front of the three required field titles by rendering a small HTML
     * font tag.
     */
    private void initText() {
        titleName.setText(Html.fromHtml("<font color=\"#f0593f\">*</font>姓名"));
        titleBrand.setText(Html.fromHtml("<font color=\"#f0593f\">*</font>品牌"));
        titleWx.setText(Html.fromHtml("<font color=\"#f0593f\">*</font>微信号码"));
    }

    /**
     * Opens EditActivity with the current value under key and a type string. The edited value
     * comes back in onActivityResult, where the switch is on resultCode rather than on the
     * requestCode passed here.
     */
    private void doIntent(String key, String value, String type, int requestCode) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra(key, value);
        intent.putExtra("type", type);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Back first closes an open date picker and leaves the activity only when no picker is
     * showing.
     */
    @Override
    public void onBackPressed() {
        if (timePickerView.isShowing()) {
            timePickerView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Submission is skipped whenever antiShake.check() returns true, on top of the click
     * debouncing applied by the binder.
     */
    AntiShake antiShake = new AntiShake();

    @OnClick({R.id.submit, R.id.layout_name, R.id.layout_time, R.id.layout_wx, R.id.chose_img1, R.id.delete1, R.id.chose_img2, R.id.delete2, R.id.chose_img3, R.id.delete3, R.id.chose_img4, R.id.delete4, R.id.layout_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (antiShake.check())
                    return;
                submit();
                break;
            case R.id.layout_name:
                doIntent("realName",getText(name), "2",2);
                break;
            case R.id.layout_wx:
                doIntent("wx",getText(wx), "3",3);
                break;
            // A slot opens the picker only while its delete icon is hidden, which showPicArray
            // does only for an empty slot. The value 100 matches the onActivityResult branch that
            // appends the returned pictures.
            case R.id.chose_img1:
                if (delete1.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.layout_brand:
                doIntent("brand",getText(brand), "4",4);
                break;
            case R.id.chose_img2:
                if (delete2.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.chose_img3:
                if (delete3.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.chose_img4:
                if (delete4.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.layout_time:
                // Hides the soft keyboard before the picker is shown so that the keyboard does not
                // stay over it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(buyTime.getWindowToken(), 0);
                timePickerView.show();
                break;
            // Each delete icon n removes picList index n-1; the icon is visible only while that
            // index holds a picture.
            case R.id.delete1:
                removeItem(0);
                break;
            case R.id.delete2:
                removeItem(1);
                break;
            case R.id.delete3:
                removeItem(2);
                break;
            case R.id.delete4:
                removeItem(3);
                break;
        }
    }

    /**
     * The compressed files to upload. compressImg rebuilds it on each submit, and onEnd empties it
     * after the request.
     */
    List<File> fileList = new ArrayList<>();
    /**
     * Scaled copies are written under this directory in external storage, and the whole
     * directory's contents are deleted when a request ends.
     */
    public final String OutputPath = Environment.getExternalStorageDirectory() + "/MSLuxury/Compress/";
    List<String> pathList = new ArrayList<>();

    /**
     * An empty string from check means the form is valid; otherwise that message is shown. If
     * fewer than three pictures compress, nothing is sent and no message appears.
     */
    private void submit() {
        String s = check();
        if (s.equals("")) {
            boolean compressed = compressImg();
            if (compressed) {
                Log.e("size", fileList.size() + "/fileList22");
                new SellSetAsyPost(id, getUID(), getText(name), getText(brand), time, getText(wx), mobile, getText(goodsEdit), fileList,
                        new AsyCallBack<String>() {

                            @Override
                            public void onSuccess(String toast, int type, String s) throws Exception {
                                // The activity closes only when the success dialog is dismissed,
                                // so the user sees the confirmation first.
                                SubmitDialog dialog = new SubmitDialog(SellMessageActivity.this);
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                showToast(toast);
                            }

                            @Override
                            public void onEnd(String toast, int type) throws Exception {
                                // Removes every file in OutputPath and empties fileList, so the
                                // next submit starts from fresh copies.
                                ImageFactory.delAllFile(OutputPath);
                                fileList.clear();
                            }
                        }).execute(activity);
            }
        } else {
            showToast(s);
        }
    }

    /**
     * Scales each picked picture into OutputPath with 400 by 400 passed as the bounds and skips
     * any picture that throws IOException. For example, four picks with one failure give three
     * paths, three files and true; with two failures only two paths remain, fileList stays empty
     * and the result is false.
     */
    private boolean compressImg() {
        fileList.clear();
        pathList.clear();
        ImageFactory imageFactory = new ImageFactory(OutputPath);
        for (int i = 0; i < picList.size(); i++) {
            try {
                // Each copy's name starts with its position, so two picks with the same name keep
                // their own copies; the path is added only once its copy is written.
                imageFactory.ratioAndGenThumb(picList.get(i).path, OutputPath + i + picList.get(i).name, 400f, 400f, false);
                pathList.add(OutputPath + i + picList.get(i).name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The files are built only when at least three copies were written, which is the minimum
        // that check also demands.
        if (pathList.size() >= 3) {
            for (int j = 0; j < pathList.size(); j++) {
                File file = new File(pathList.get(j));
                fileList.add(file);
            }
        }
        return fileList.size() >= 3;
    }

    /**
     * switch(1) enters at case 1 and falls through every later case, so the tests run in the order
     * name, brand, time, wx, picture count (fewer than three) and description. The first failure
     * sets its message and leaves the labelled block, so only one message is returned; if all
     * pass, "" is returned.
     */
    private String check() {
        String s = "";
        lable:
        {
            switch (1) {
                case 1:
                    if (getText(name).equals("")) {
                        s = "请输入姓名";
                        break lable;
                    }
                case 2:
                    if (getText(brand).equals("")) {
                        s = "请输入品牌";
                        break lable;
                    }
                case 3:
                    if (time.equals("")) {
                        s = "请选择购买时间";
                        break lable;
                    }
                case 4:
                    if (getText(wx).equals("")) {
                        s = "请输入微信号码";
                        break lable;
                    }
                case 5:
                    if (picList.size() < 3) {
                        s = "请上传3-4张照片";
                        break lable;
                    }
                case 6:
                    // Only the description is trimmed, so text made of spaces alone still counts
                    // as missing.
                    if (getText(goodsEdit).trim().equals("")) {
                        s = "请描述一下您的商品";
                        break lable;
                    }
            }
        }
        return s;
    }

    /**
     * Removes the picture at the given list index, frees one slot and redraws. Because the list
     * closes the gap, removing index 0 from three pictures moves the second and third into slots 1
     * and 2.
     */
    private void removeItem(int position) {
        if (picList.get(position) != null) {
            picList.remove(position);
            size += 1;
        }
        Log.e("size", size + "");
        showPicArray();
    }

    /**
     * The picker's limit follows the free-slot count: size 1 gives single selection, and sizes 2
     * to 4 allow up to that many pictures. For any other size no limit is set here.
     */
    private void sentImageRequest(int position) {
        ImageConfig.Builder builder = new ImageConfig.Builder(this, new LoadImage())
                .isRequest(true)
                .isRemark(true)
                .setIndex(position);
        switch (size) {
            case 1:
                builder.singleSelect();
                break;
            case 2:
                builder.mutiSelectMaxSize(2);
                break;
            case 3:
                builder.mutiSelectMaxSize(3);
                break;
            case 4:
                builder.mutiSelectMaxSize(4);
                break;
            default:
                break;
        }
        imageConfig = builder.build();
        ImageSelector.open(imageConfig);
    }

    /**
     * Opens the picker in single-pick mode with the given index, whatever the free-slot count.
     */
    private void sentsingleImage(int position) {
        ImageConfig.Builder builder = new ImageConfig.Builder(this, new LoadImage())
                .isRequest(true)
                .isRemark(true)
                .setIndex(position)
                .singleSelect();
        imageConfig = builder.build();
        ImageSelector.open(imageConfig);
    }

    /**
     * Hides slots 2 to 4 and all four delete icons, then shows the n filled slots with their
     * delete icons plus slot n+1 with the placeholder. For example, with two pictures slots 1 to 3
     * are visible, delete1 and delete2 are shown, and slot 3 shows the placeholder. Slot 1 is
     * never hidden, and with four pictures no placeholder is drawn.
     */
    private void showPicArray() {
        choseImg2.setVisibility(View.GONE);
        choseImg3.setVisibility(View.GONE);
        choseImg4.setVisibility(View.GONE);

        delete1.setVisibility(View.GONE);
        delete2.setVisibility(View.GONE);
        delete3.setVisibility(View.GONE);
        delete4.setVisibility(View.GONE);
        switch (picList.size()) {
            case 0:
                chosePhotoIamge1.setImageResource(R.mipmap.chose_holder);
                break;
            case 1:
                choseImg2.setVisibility(View.VISIBLE);
                delete1.setVisibility(View.VISIBLE);
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge1);
                chosePhotoIamge2.setImageResource(R.mipmap.chose_holder);
                break;
            case 2:
                choseImg2.setVisibility(View.VISIBLE);
                choseImg3.setVisibility(View.VISIBLE);
                delete1.setVisibility(View.VISIBLE);
                delete2.setVisibility(View.VISIBLE);
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge1);
                Glide.with(activity).load(picList.get(1).path).into(chosePhotoIamge2);
                chosePhotoIamge3.setImageResource(R.mipmap.chose_holder);
                delete2.setVisibility(View.VISIBLE);
                break;
            case 3:
                choseImg2.setVisibility(View.VISIBLE);
                choseImg3.setVisibility(View.VISIBLE);
                choseImg4.setVisibility(View.VISIBLE);

                delete1.setVisibility(View.VISIBLE);
                delete2.setVisibility(View.VISIBLE);
                delete3.setVisibility(View.VISIBLE);
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge1);
                Glide.with(activity).load(picList.get(1).path).into(chosePhotoIamge2);
                Glide.with(activity).load(picList.get(2).path).into(chosePhotoIamge3);
                chosePhotoIamge4.setImageResource(R.mipmap.chose_holder);
                break;
            case 4:
                choseImg2.setVisibility(View.VISIBLE);
                choseImg3.setVisibility(View.VISIBLE);
                choseImg4.setVisibility(View.VISIBLE);

                delete1.setVisibility(View.VISIBLE);
                delete2.setVisibility(View.VISIBLE);
                delete3.setVisibility(View.VISIBLE);
                delete4.setVisibility(View.VISIBLE);
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge1);
                Glide.with(activity).load(picList.get(1).path).into(chosePhotoIamge2);
                Glide.with(activity).load(picList.get(2).path).into(chosePhotoIamge3);
                Glide.with(activity).load(picList.get(3).path).into(chosePhotoIamge4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 3:
                    wx.setText(data.getStringExtra("wx"));
                    break;
                case 4:
                    brand.setText(data.getStringExtra("brand"));
                    break;
                case 22:
                    name.setText(data.getStringExtra("realName"));
                    break;
            }
        }
        if (data == null || data.getSerializableExtra("ImageBeanList") == null)
            return;
        // The old list is emptied before the field is pointed at the list taken from the intent,
        // so only this result is handled.
        imageBeanList.clear();
        imageBeanList = (ArrayList<ImageBean>) data.getSerializableExtra("ImageBeanList");
        switch (requestCode) {
            // Request codes 0 to 3 each redraw a single slot image from the first entry of
            // picList.
            case 0:
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge1);
                break;
            case 1:
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge2);
                break;
            case 2:
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge3);
                break;
            case 3:
                Glide.with(activity).load(picList.get(0).path).into(chosePhotoIamge4);
                break;
            case 100:
                // Appends the returned pictures after those already held and reduces size by the
                // same amount. For example, size 4 with three pictures returned leaves picList at
                // 3 and size at 1 before the redraw.
                picList.addAll(imageBeanList);
                size = size - imageBeanList.size();
                showPicArray();
                Log.e("size", size + "");
                break;
        }
    }
}
