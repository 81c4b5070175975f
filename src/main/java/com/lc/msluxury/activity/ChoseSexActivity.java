/*
 * Lets the user choose a sex and saves it to the server. The current value arrives as the "sex"
 * extra and pre-checks the matching box. onClick keeps the two boxes exclusive and records the
 * choice as "男" or "女". The title's right item maps that choice to "1" or "2" on the shared
 * request object and executes the request; on success the label goes back to the caller with
 * result code 1.
 */
package com.lc.msluxury.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.conn.SetSexAsyGet;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 性别选择
 */
public class ChoseSexActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.check_women)
    CheckBox checkWomen;
    @Bind(R.id.women)
    RelativeLayout women;
    @Bind(R.id.check_man)
    CheckBox checkMan;
    @Bind(R.id.man)
    RelativeLayout man;

    /**
     * Holds the label of the chosen sex; it stays empty until a value arrives in the intent or a
     * row is tapped.
     */
    String sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_sex);
        ButterKnife.bind(this);
        initTitle(titleView, "性别", "保存");

        if (getIntent() != null) {
            sex = getIntent().getStringExtra("sex");
            // Any value other than the two labels leaves both boxes unchecked.
            if (sex.equals("男"))
                checkMan.setChecked(true);
            else if (sex.equals("女"))
                checkWomen.setChecked(true);
        }

        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                finish();
            }

            @Override
            public void onRightItemClicked() {
                if (sex.equals("")) {
                    showToast("请选择性别");
                } else {
                    // Only "男" maps to "1"; every other non-empty value sends "2".
                    if (sex.equals("男"))
                        setSexAsyGet.sex = "1";
                    else
                        setSexAsyGet.sex = "2";
                    setSexAsyGet.execute(ChoseSexActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.women, R.id.check_women, R.id.man, R.id.check_man})
    public void onClick(View view) {
        // Both boxes are cleared first, so after the switch exactly the tapped option is checked,
        // even when its box was tapped while already checked.
        checkMan.setChecked(false);
        checkWomen.setChecked(false);
        switch (view.getId()) {
            case R.id.women:
            case R.id.check_women:
                sex = "女";
                checkWomen.setChecked(true);
                break;
            case R.id.man:
            case R.id.check_man:
                sex = "男";
                checkMan.setChecked(true);
                break;
        }
    }

    /**
     * A single request object is created with the activity and used for every save, so the sex
     * value set just before execute is the one that gets sent.
     */
    private SetSexAsyGet setSexAsyGet = new SetSexAsyGet(getUID(), "", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String result) throws Exception {
            // Result code 1 carries the chosen label back in the "sex" extra before this screen
            // finishes.
            setResult(1, new Intent().putExtra("sex", sex));
            finish();
            showToast("修改成功");
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });
}
