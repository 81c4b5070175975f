/*
 * Shows and edits the current user's profile: sex, nickname and avatar. userInfoAsyGet loads the
 * profile by user id and writes it into the bound views. It runs at start, after every result
 * returned with data, and after a successful avatar upload. Tapping the avatar row offers camera
 * or album; the picked and cropped image arrives in resultPhotoPath and is posted through
 * setAvatarAsyPost. The nickname and sex rows open editor screens with request codes 2 and 1.
 * onActivityResult shows the returned value at once and also refetches from the server.
 */
package com.lc.msluxury.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.UserInfoBean;
import com.lc.msluxury.conn.SetAvatarAsyPost;
import com.lc.msluxury.conn.UserInfoAsyGet;
import com.lc.msluxury.utils.TitleBuilder;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.view.PicurlDialog;
import com.fenrilio.helper.activity.AppPictureActivity;
import com.fenrilio.helper.entity.AppCrop;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.io.File;

public class PersonalActivity extends AppPictureActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.set_avatar)
    RelativeLayout setAvatar;
    @Bind(R.id.nick_name)
    RelativeLayout nickName;
    @Bind(R.id.sex)
    RelativeLayout sex;
    @Bind(R.id.personal_sex)
    TextView personalSex;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.user_avator)
    SimpleDraweeView userAvator;
    /**
     * The user id is read once, when the activity is constructed, and the same request object is
     * reused for every refresh. onFail is empty, so a failed load leaves the views as they were.
     */
    private UserInfoAsyGet userInfoAsyGet = new UserInfoAsyGet(BaseApplication.basePreferences.getUID(), new AsyCallBack<UserInfoBean>() {
        @Override
        public void onSuccess(String toast, int type, UserInfoBean userInfoBean) throws Exception {
            // Sex "1" shows 男; any other value shows 女.
            if (userInfoBean.getData().getSex().equals("1")) {
                personalSex.setText("男");
            } else {
                personalSex.setText("女");
            }
            name.setText(userInfoBean.getData().getNickname());
            // The avatar value is appended to a fixed uploads base URL, so the server must return
            // a path relative to that directory.
            userAvator.setImageURI("http://www.ms-shop.example/uploads/" + userInfoBean.getData().getAvatar());
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });
    /**
     * The avatar file is null at construction; resultPhotoPath assigns it just before each
     * execute. On success the user sees a toast and the profile is reloaded so the new image
     * appears.
     */
    private SetAvatarAsyPost setAvatarAsyPost = new SetAvatarAsyPost(BaseApplication.basePreferences.getUID(), null, new AsyCallBack() {
        @Override
        public void onSuccess(String toast, int type, Object o) throws Exception {
            UtilToast.show(PersonalActivity.this, "修改成功");
            userInfoAsyGet.execute(PersonalActivity.this);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        initTitle(titleView, "个人资料");
        // Runs after ButterKnife.bind because the success callback writes into the bound views.
        userInfoAsyGet.execute(this);
    }

    // info[0] is the title, optional info[1] the right-hand text
    private void initTitle(TitleView titleView, String... info) {
        TitleBuilder builder = new TitleBuilder(this, titleView);
        // Case 2 falls through into case 1 with no break, so two arguments set the right text and
        // then the title. One argument sets only the title. Any other count sets neither, but
        // create still runs. For example, initTitle(titleView, "个人资料") sets only the title.
        switch (info.length) {
            case 2:
                builder.setRightText(info[1]);
            case 1:
                builder.setTitle(info[0]);
                break;
        }
        builder.create();
    }

    @OnClick({R.id.set_avatar, R.id.nick_name, R.id.sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_avatar:
                // An anonymous dialog subclass supplies what the camera and album choices do.
                new PicurlDialog(this) {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    protected void onCamera() {
                        // Without the camera permission, it requests that permission with code 990
                        // and onRequestPermissionsResult continues the flow. With the permission
                        // already held, the camera starts with a null image view; the
                        // granted-later path passes userAvator instead.
                        if (ContextCompat.checkSelfPermission(PersonalActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //申请相机权限
                            ActivityCompat.requestPermissions(PersonalActivity.this, new String[]{Manifest.permission.CAMERA}, 990);
                        } else {
                            startCamera(null);
                        }
                    }

                    @Override
                    protected void onAlbum() {
                        startAlbum(null);
                    }
                }.show();
                break;
            case R.id.nick_name:
                // Passes the nickname as currently displayed and type "1". Request code 2 routes
                // the reply to the nickname case in onActivityResult.
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("nickName",name.getText().toString());
                intent.putExtra("type","1");
                startActivityForResult(intent,2);
                break;
            case R.id.sex:
                // Passes the displayed sex label (男 or 女). Request code 1 routes the reply to the
                // sex case.
                startActivityForResult(new Intent(this, ChoseSexActivity.class)
                        .putExtra("sex", personalSex.getText().toString()), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null data intent is acted on, and resultCode is not checked. Any request code
        // that returns data, including those the superclass handles, triggers the refetch. The
        // switch then shows the returned value straight away, without waiting for the refetch.
        if (data != null) {
            userInfoAsyGet.execute(this);
            switch (requestCode) {
                case 1:
                    personalSex.setText(data.getStringExtra("sex"));
                    break;
                case 2:
                    name.setText(data.getStringExtra("nickName"));
                    break;
            }
        }
    }

    @Override
    protected void resultPhotoPath(ImageView imageView, String path) {
        File file = new File(path);
        setAvatarAsyPost.avatar = file;
        setAvatarAsyPost.execute(this);
        Log.v("resultPhotoPath", path);
    }

    @Override
    protected AppCrop getCrop() {
        // Requests a cropped image with a 300 by 300 output size.
        return new AppCrop().setCrop(true).setOutputX(300).setOutputY(300);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 990 matches the code used in onCamera. Only the first result is checked because only the
        // camera permission was requested. A denial, or an empty result array, does nothing.
        if (requestCode == 990) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(userAvator);
            }
        }
    }
}
