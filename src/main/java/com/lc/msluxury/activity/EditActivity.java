/*
 * Edits a single text value whose meaning comes from the "type" extra: "1" nickname, "2" real
 * name, "3" WeChat id, "4" brand. initData preloads the value from the matching extra, sets the
 * title and any input filters, and installs the save handler on the title bar's right item. Saving
 * first runs CheckEdit. The nickname is sent to the server and returns result code 2 on success,
 * while the other three values go straight back to the caller through setResult with codes 22, 3
 * and 4.
 */
package com.lc.msluxury.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.conn.SetNickNameAsyGet;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

/***
 * 修改信息
 */
public class EditActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.clear_btn)
    ImageView clearBtn;
    /**
     * Stays empty when no "type" extra is given; then no case matches anywhere and saving does
     * nothing.
     */
    String type = "";
    /**
     * nickName is filled in from the field just before each execute, so the empty string given
     * here is never sent. On success the text still in edit is returned under "nickName".
     */
    private SetNickNameAsyGet setNickNameAsyGet = new SetNickNameAsyGet(getUID(), "", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            setResult(2, new Intent().putExtra("nickName", getText(edit)));
            showToast("修改成功");
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        initTitle(titleView, "", "保存");
        initData();
    }

    private void initData() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            switch (type) {
                case "1":
                    //昵称
                    InputFilter[] filters = {new InputFilter.LengthFilter(15)};//在InputFilter中过滤不允许输入的位数
                    edit.setFilters(filters);
                    edit.setText(getIntent().getStringExtra("nickName"));
                    // Puts the cursor after the preloaded text.
                    edit.setSelection(edit.length());
                    titleView.setTitle("昵称");
                    break;
                case "2":
                    //姓名
                    InputFilter[] realNameFilters = {new InputFilter.LengthFilter(10)};//在InputFilter中过滤不允许输入的位数
                    edit.setFilters(realNameFilters);
                    edit.setText(getIntent().getStringExtra("realName"));
                    edit.setSelection(edit.length());
                    titleView.setTitle("姓名");
                    break;
                case "3":
                    //微信
                    edit.setText(getIntent().getStringExtra("wx"));
                    edit.setSelection(edit.length());
                    titleView.setTitle("微信");
                    // Here the filter is set after setText, so it restricts later typing but
                    // leaves the preloaded WeChat id as given.
                    String digits = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_-";
                    InputFilter[] minFilters = {new MyInputFilter(digits)};
                    edit.setFilters(minFilters);
                    break;
                case "4":
                    //品牌
                    edit.setText(getIntent().getStringExtra("brand"));
                    edit.setSelection(edit.length());
                    titleView.setTitle("品牌");
                    break;
            }
        }

        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                finish();
            }

            @Override
            public void onRightItemClicked() {
                // An empty string means the field is not blank.
                String code = CheckEdit();
                if (code.equals("")) {
                    switch (type) {
                        case "1":
                            //修改昵称
                            setNickNameAsyGet.nickName = getText(edit);
                            setNickNameAsyGet.execute(EditActivity.this);
                            break;
                        case "2":
                            //修改真实姓名
                            setResult(22, new Intent().putExtra("realName", getText(edit)));
                            finish();
                            break;
                        case "3":
                            //修改微信号
                            if (edit.getText().toString().trim().length() < 6) {
                                showToast("微信号不能小于6位");
                            } else {
                                setResult(3, new Intent().putExtra("wx", getText(edit)));
                                finish();
                            }
                            break;
                        case "4":
                            //修改品牌
                            setResult(4, new Intent().putExtra("brand", getText(edit)));
                            finish();
                            break;
                    }
                } else {
                    showToast(code);
                }
            }
        });
    }

    private String CheckEdit() {
        String code = "";
        // Only blank input fails. The message depends on type, and an unknown type yields no
        // message at all.
        if (edit.getText().toString().trim().equals("")) {
            switch (type) {
                case "1":
                    code = "请输入昵称";
                    break;
                case "2":
                    code = "请输入姓名";
                    break;
                case "3":
                    code = "请输入微信号";
                    break;
                case "4":
                    code = "请输入品牌名称";
                    break;
            }
        }
        return code;
    }


    /**
     * Keeps only characters listed in the given string. UsernameFilterGeneric calls isAllowed for
     * each typed character and drops the ones it rejects, so typing "wx 01" leaves "wx01".
     */
    public class MyInputFilter extends LoginFilter.UsernameFilterGeneric {

        public MyInputFilter(String digits) {
            mAllowedDigits = digits;
        }

        private String mAllowedDigits;

        @Override
        public boolean isAllowed(char c) {
            return mAllowedDigits.indexOf(c) != -1;
        }
    }


    @OnClick(R.id.clear_btn)
    public void onClick() {
        edit.setText("");
    }
}
