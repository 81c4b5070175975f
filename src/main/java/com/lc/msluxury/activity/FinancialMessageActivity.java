/*
 * Collects a financing request for an item: a name and WeChat ID edited in EditActivity, a
 * free-text description, and three or four photos chosen through ImageSelector. picList holds the
 * chosen photos in slot order and size counts the free slots; the two stay in step as photos are
 * added and removed, and showPicArray redraws all four slots from picList after every change. On
 * submit, check() validates the inputs, compressImg() writes scaled copies into OutputPath and
 * fills fileList, and FinancialSetAsyPost uploads them with the text fields and the mobile and id
 * passed in by the launching intent. After a successful upload the copies are deleted and a dialog
 * is shown whose dismissal closes the screen.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.FinancialSetAsyPost;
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
import java.util.List;

// 金融 --> 提交物品信息
public class FinancialMessageActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.layout_name)
    RelativeLayout layoutName;
    @Bind(R.id.wx)
    TextView wx;
    @Bind(R.id.layout_wx)
    RelativeLayout layoutWx;
    @Bind(R.id.goods_edit)
    EditText edit;
    @Bind(R.id.submit)
    Button submit;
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

    //电话号码
    String mobile = "";
    //物品id
    String id = "";

    //已选择的图片列表
    ArrayList<ImageBean> picList = new ArrayList<>();
    //添加图片返回值
    ArrayList<ImageBean> imageBeanList = new ArrayList<>();
    //还可选择的张数
    private int size = 4;
    /**
     * Holds the picker configuration built most recently; it is rebuilt each time the picker
     * opens.
     */
    ImageConfig imageConfig;
    /**
     * Gates submit(): the upload path runs only when check() returns false.
     */
    AntiShake antiShake = new AntiShake();
    //上传的图片文件
    List<File> fileList = new ArrayList<>();
    // 上传的图片的临时路径
    public final String OutputPath = Environment
            .getExternalStorageDirectory() + "/MSLuxury/Compress/";
    /**
     * Paths of the compressed copies that were written, in the same order as picList.
     */
    List<String> pathList = new ArrayList<>();

    /**
     * ButterKnife.bind must run before initTitle and showPicArray, since both use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_msg);
        ButterKnife.bind(this);
        initTitle(titleView, "提交物品信息");
        // mobile and id are read only when a "mobile" extra is present; otherwise both stay "" and
        // are uploaded that way.
        if (getIntent().hasExtra("mobile")) {
            mobile = getIntent().getStringExtra("mobile");
            id = getIntent().getStringExtra("id");
        }
        // With picList empty at this point, this shows slot one with its placeholder and hides the
        // other slots and all delete icons.
        showPicArray();
    }

    /**
     * Opens EditActivity with the current value under the given key; the reply comes back through
     * onActivityResult, keyed by resultCode.
     */
    private void doIntent(String key, String value, String type, int requestCode) {
        Intent it = new Intent(this, EditActivity.class);
        // The key is also the extra name that onActivityResult reads back ("realName" or "wx").
        it.putExtra(key, value);
        it.putExtra("type", type);
        startActivityForResult(it, requestCode);
    }

    @OnClick({R.id.submit, R.id.layout_name, R.id.layout_wx,R.id.chose_img1, R.id.delete1,R.id.chose_img2,
            R.id.delete2,R.id.chose_img3,R.id.delete3,R.id.chose_img4,R.id.delete4})
    public void onClick(View v) {
        // Each chose_img slot opens the picker only when its delete icon is GONE, meaning
        // showPicArray found no photo for that slot. Every slot passes 100, so new picks are
        // appended to picList rather than placed at the tapped slot.
        switch (v.getId()) {
            case R.id.submit:
                if (!antiShake.check()){
                    submit();
                }
                break;
            // 姓名
            case R.id.layout_name:
                // Launches with request code 2; the returned name is matched in onActivityResult
                // by resultCode 22.
                doIntent("realName", getText(name), "2", 2);
                break;
            // 微信
            case R.id.layout_wx:
                doIntent("wx", getText(wx), "3", 3);
                break;
            case R.id.chose_img1:
                if (delete1.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.delete1:
                // Delete icon n is visible only while picList holds more than n photos, so the
                // index passed here is always in range.
                removeItem(0);
                break;
            case R.id.chose_img2:
                if (delete2.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.delete2:
                removeItem(1);
                break;
            case R.id.chose_img3:
                if (delete3.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.delete3:
                removeItem(2);
                break;
            case R.id.chose_img4:
                if (delete4.getVisibility() == View.GONE)
                    sentImageRequest(100);
                break;
            case R.id.delete4:
                removeItem(3);
                break;

        }
    }


    /**
     * 数据提交
     */
    private void submit() {
        // An empty message from check() means every field passed.
        String msg = check();
        if (msg.equals("")) {
            // When compressImg returns false because fewer than three copies were written, nothing
            // is uploaded and no message is shown.
            boolean result = compressImg();
            if (result) {
                // Sends the item id, the user id from getUID(), name, WeChat ID, mobile,
                // description and the compressed files.
                new FinancialSetAsyPost(id, getUID(), getText(name), getText(wx), mobile, getText(edit),
                        fileList, new AsyCallBack<String>() {
                    @Override
                    public void onSuccess(String toast, int type, String s) throws Exception {
                        // Deletes everything under OutputPath once the server accepts the upload;
                        // after a failure the copies remain until a later success removes them.
                        ImageFactory.delAllFile(OutputPath);


                        // Closing the confirmation dialog in any way finishes this activity.
                        final SubmitDialog dialog = new SubmitDialog(activity);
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
                        // On failure the server's message is shown and the form stays filled in,
                        // so the user can submit again.
                        showToast(toast);
                    }
                }).execute(activity);
            }
        } else {
            showToast(msg);
        }

    }

    /**
     * 图片压缩
     */
    private boolean compressImg() {
        // Both lists are cleared first so that a repeated submit does not upload files left over
        // from an earlier attempt.
        fileList.clear();
        pathList.clear();
        ImageFactory factory = new ImageFactory(OutputPath);
        for (int i = 0; i < picList.size(); i++) {
            try {
                // The copy's name starts with its position, so two picks with the same name keep
                // their own copies; the path is recorded only once its copy is written.
                factory.ratioAndGenThumb(picList.get(i).path,
                        (OutputPath + i + picList.get(i).name), 400f, 400f, false);
                pathList.add(OutputPath + i + picList.get(i).name);
            } catch (IOException e) {
                // A photo whose compression throws is logged and skipped, so pathList can end up
                // shorter than picList.
                e.printStackTrace();
            }

        }
        // fileList is filled only when at least three copies exist. For example, four picks with
        // one failure give three files and an upload, while two failures leave fileList empty and
        // the method returns false.
        if (pathList.size() >= 3) {
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                fileList.add(file);
            }
        }

        if (fileList.size() >= 3){

            return true;

        }else {
            return false;
        }

    }

    /**
     * 检查输入信息
     */
    private String check() {
        // switch(1) always enters at case 1 and falls through each check that passes; the first
        // failing check sets its message and breaks. For example, with a name filled in but an
        // empty WeChat field, case 1 falls through and case 2 returns "请输入微信号码". If every check
        // passes, the result is "".
        String s = "";
        switch (1) {
            case 1:
                if (getText(name).equals("")) {
                    s = "请输入姓名";
                    break;
                }
            case 2:
                if (getText(wx).equals("")) {
                    s = "请输入微信号码";
                    break;
                }
            case 3:
                // No upper bound is checked here, because the picker limit set from size keeps
                // picList at four or fewer.
                if (picList.size() < 3){
                    s = "请上传3-4张照片";
                    break;
                }
            case 6:
                // 物品描述通过trim()进行适量限制
                if (getText(edit).trim().length() == 0) {
                    s = "请描述一下您的商品";
                    break;
                }
        }
        return s;
    }

    /**
     * 除去照片数组中的某一张，然后跟新界面
     */
    private void removeItem(int position) {
        // remove(int) shifts the later photos down one slot, and size++ frees a slot. For example,
        // deleting slot two from [A, B, C] leaves [A, C] and raises size from 1 to 2; the redraw
        // then shows C in slot two.
        if (picList.get(position) != null) {
            picList.remove(position);
            size++;
        }
        Log.e("size", size + "");
        showPicArray();
    }


    /**
     * 跳转到选择图片界面
     * @param position /位置
     */
    private void sentImageRequest(int position) {
        // onClick always passes 100, which onActivityResult treats as new picks to append.
        ImageConfig.Builder builder = new ImageConfig.Builder(this, new LoadImage());
        builder.isRequest(true)
                .isRemark(true)
                .setIndex(position);
        //是否能使多选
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
        }
        imageConfig = builder.build();
        ImageSelector.open(imageConfig);
    }

    /**
     * 进入选择图片界面，图片单选
     * @param position /位置
     */
    private void sentsingleImage(int position){
        ImageConfig.Builder builder = new ImageConfig.Builder(this, new LoadImage());
        builder.isRequest(true)
                .isRemark(true)
                .setIndex(position)
                .singleSelect();
        imageConfig = builder.build();
        ImageSelector.open(imageConfig);
    }

    /**
     * 显示图片界面，以及删除按钮的显示
     */
    private void showPicArray() {

        // Slots two to four and all delete icons are hidden first; the switch then reveals one
        // slot per photo, each with its delete icon, plus the next empty slot showing the
        // placeholder. For example, two photos show slots one and two loaded by Glide, slot three
        // as a placeholder and slot four hidden.
        choseImg2.setVisibility(View.GONE);
        choseImg3.setVisibility(View.GONE);
        choseImg4.setVisibility(View.GONE);
        delete1.setVisibility(View.GONE);
        delete2.setVisibility(View.GONE);
        delete3.setVisibility(View.GONE);
        delete4.setVisibility(View.GONE);
        switch (picList.size()) {
            // Slot one is never hidden, so an empty list still leaves one placeholder slot to tap.
            case 0:
                // 清空所有的图片，重新显示占位图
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
            // With four photos every slot is full, so no placeholder is shown and every delete
            // icon is visible.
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
        // A null result, such as a picker or editor closed without choosing anything, changes
        // nothing.
        if (data == null)
            return;
        // Text results are told apart by resultCode: 3 carries the WeChat ID and 22 carries the
        // name.
        switch (resultCode) {
            // 微信
            case 3:
                wx.setText(data.getStringExtra("wx"));
                break;
            // 姓名
            case 22:
                name.setText(data.getStringExtra("realName"));
                break;
        }
        if (data != null && data.getSerializableExtra("ImageBeanList") != null) {
            imageBeanList.clear();
            // The returned list replaces imageBeanList entirely; only request code 100 adds it to
            // picList.
            imageBeanList = (ArrayList<ImageBean>) data.getSerializableExtra("ImageBeanList");
            switch (requestCode) {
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
                    // Appends the picks after the existing photos and lowers the free-slot count
                    // by the number returned, then redraws the slots.
                    picList.addAll(imageBeanList);
                    size = size - imageBeanList.size();
                    showPicArray();
                    Log.e("size", size + "");
                    break;
            }
        }
    }
}
