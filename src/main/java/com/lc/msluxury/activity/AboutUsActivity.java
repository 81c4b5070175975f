/*
 * Serves as the about screen. It shows the app's version name and fetches the hotline number in
 * the background. A tap on the number opens an advice dialog with that number. A tap on check
 * version sends the installed version code to the server, then either offers a link to the new
 * version or shows a toast saying the app is current. tel is shared between the fetch callback and
 * the click handler.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.conn.AboutUsAsyGet;
import com.lc.msluxury.conn.EditionAsyGet;
import com.lc.msluxury.dialog.FreeAdviceDialog;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilApp;
import com.fenrilio.helper.util.UtilToast;

public class AboutUsActivity
        extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.check_version)
    TextView checkVersion;
    /**
     * Stays empty until the hotline fetch succeeds, so a tap on the number before then passes an
     * empty string to the dialog.
     */
    private String tel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        initTitle(titleView, "关于我们");
        version.setText("          V" + UtilApp.versionName(this) + "          ");

        new AboutUsAsyGet(new AsyCallBack<String>() {

            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                tel = s;
                phoneNum.setText("客服热线:" + tel);
            }
        }).execute(this);
    }

    @OnClick({R.id.check_version, R.id.phone_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_version:
                CheckVersion();
                break;
            case R.id.phone_num:
                new FreeAdviceDialog(this, tel).show();
                break;
        }
    }

    private void CheckVersion() {
        // Every onFail, whatever its cause, is shown as the app already being up to date.
        new EditionAsyGet(UtilApp.versionCode(this), new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, final String s) throws Exception {
                V7Dialog.DialogFactory(activity, "温馨提示",
                        "发现新版本,请及时更新!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The success text s is taken as the address of the new version
                                // and opened with ACTION_VIEW, which leaves the choice of handler
                                // app to the system.
                                Uri uri = Uri.parse(s);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }).show();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(AboutUsActivity.this, "当前已经是最新版");
            }
        }).execute(this);
    }


}
