/*
 * Shows a fullscreen splash that first checks the location, external-storage write and phone-state
 * permissions, then fetches a start image and, after a fixed delay, opens the next screen. When
 * all three permissions are already held, onCreate sets up the HTTP cache folder and calls doJump
 * directly; otherwise the permission-result handler does this work for each answer. doJump drives
 * the rest: the StartAsyGet callback either fills the image view or shows the fallback image, and
 * its end callback schedules the move to MainActivity or GuideActivity and closes this activity.
 */
package com.lc.msluxury.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.StartAsyGet;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilSDCard;

import java.io.File;

public class WelcomeActivity extends BaseActivity {

    @Bind(R.id.start)
    SimpleDraweeView start;
    @Bind(R.id.start_img)
    ImageView startImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout and fails on a missing id.
        ButterKnife.bind(this);

        //初始化权限
        String[] premissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        if (hasPermission(premissions)) {
            initCacheLocaiton();
            doJump();
        } else {
            // The request code is the number of permissions asked for; onRequestPermissionsResult
            // loops over the answered permissions, which are none when the request was interrupted.
            requestPermission(premissions.length, premissions);
        }
    }


    /**
     * 判断是否具有权限
     */
    protected boolean hasPermission(String... permissions) {
        // Starts as true, so an empty list counts as granted; the loop stops at the first
        // permission that is not granted.
        boolean flags = true;
        for (String mPermission : permissions
                ) {
            if (ContextCompat.checkSelfPermission(this, mPermission) != PackageManager.PERMISSION_GRANTED) {
                flags = false;
                break;
            }
        }
        return flags;
    }

    /**
     * 请求权限
     */
    protected void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 请求码即为所请求权限的个数
        for (int i = 0; i < permissions.length; i++) {

            switch (permissions[i]) {
                // Navigation starts from this case whether location was granted or denied, so the
                // jump happens once for each answer that includes the location permission.
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if (BaseApplication.mLocationClient != null)
                            BaseApplication.mLocationClient.startLocation();
                    } else {
                        showToast("您未给予定位权限，定位功能可能失效!");
                    }
                    doJump();
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // Write access lets the cache folder be created on external storage and
                        // handed to Http.
                        initCacheLocaiton();
                    }
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        //用户允许读取手机权限

                    }
            }
        }
    }

    /**
     * 初始化缓存路径
     */
    private void initCacheLocaiton() {
        // The cache path is the SD card root followed by the cache_name string; mkdirs also
        // creates any missing parent folders, and the folder is then passed to Http with a size of
        // 10 * 1024 * 1024 = 10,485,760.
        String files = UtilSDCard
                .getSDCardPath()
                + getResources().getString(R.string.cache_name);
        File mfile = new File(files);
        if (!mfile.exists()) {
            mfile.mkdirs();
        }
        Http.getInstance().setCache(this, files, 10 * 1024 * 1024);
    }


    private void doJump() {
        new StartAsyGet(new AsyCallBack<String>(){
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                // The response string is appended to a fixed upload path to form the image address
                // loaded into the drawee view.
                start.setImageURI("http://www.shop.example/uploads/"+s);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
startImg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // The 4000 ms delay keeps the splash on screen for four seconds after the request
                // ends; readIsGuide returning true opens MainActivity and false opens
                // GuideActivity, and finish removes the splash.
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (BaseApplication.basePreferences.readIsGuide()) {
                            startVerifyActivity(MainActivity.class);
                        } else {
                            startVerifyActivity(GuideActivity.class);
                        }
                        finish();
                    }
                }.sendEmptyMessageDelayed(0,4000);

            }


        }).execute(this, false);
    }


}
