/*
 * Lists the settings actions: three rows open other screens, one clears the app cache after
 * confirmation and one signs out of the account after confirmation. onCreate shows the current
 * cache size from UtilData, and the clear action recomputes it afterwards. The shared dialog
 * builder field is replaced on each tap of either confirmation row.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.util.UtilData;

/**
 * 设置界面
 */

public class SettingsActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.feedback)
    RelativeLayout feedback;
    @Bind(R.id.modify_password)
    RelativeLayout modifyPassword;
    @Bind(R.id.about_us)
    RelativeLayout aboutUs;
    @Bind(R.id.clear_cache)
    RelativeLayout clearCache;
    @Bind(R.id.exit)
    RelativeLayout exit;
    @Bind(R.id.cache_size)
    TextView cacheSize;
    AlertDialog.Builder dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initTitle(titleView, "设置");
        // A failure reading the size is only printed, which leaves the label with whatever text
        // the layout gave it.
        try {
            cacheSize.setText(UtilData.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.feedback, R.id.modify_password, R.id.about_us, R.id.clear_cache, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startVerifyActivity(FeedBackActivity.class);
                break;
            case R.id.modify_password:
                startVerifyActivity(ModifyPasswordActivity.class);
                break;
            case R.id.about_us:
                startVerifyActivity(AboutUsActivity.class);
                break;
            case R.id.clear_cache: {
                dialog = V7Dialog.DialogFactory(this, "温馨提示", "您确定要清除缓存吗?");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Inside this listener, dialog means the DialogInterface parameter, which
                        // hides the builder field, so dismiss closes the dialog that is shown.
                        try {
                            UtilData.clearAllCache(SettingsActivity.this);
                            showToast("清除成功");
                            dialog.dismiss();
                            // Recomputed after clearing so the label shows what is left. If
                            // clearing throws, the toast and the refresh are skipped.
                            cacheSize.setText(UtilData.getTotalCacheSize(SettingsActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).show();
                break;
            }
            case R.id.exit: {
                dialog = V7Dialog.DialogFactory(this, "温馨提示", "是否要退出当前账号?");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears everything kept in basePreferences before opening LoginActivity.
                        // finish then removes this screen, so back does not return to settings.
                        BaseApplication.basePreferences.clear();
                        dialog.dismiss();
                        startVerifyActivity(LoginActivity.class);
                        finish();
                    }
                }).show();
                break;
            }
        }
    }


}
