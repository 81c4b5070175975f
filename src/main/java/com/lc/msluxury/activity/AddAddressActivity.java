/*
 * Serves as a form for adding or editing a shipping address. A name extra in the intent switches
 * to edit mode, which fills in the fields and keeps add_id for the update request. A region picker
 * popup fills area with province, city and district. The title's right button runs check(), then
 * sends an update or add request. Success on either request shows the server text, sets result 101
 * and closes the screen. isWindowShown tracks the popup for the area tap and the back key.
 */
package com.lc.msluxury.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.conn.AddressAddAsyPost;
import com.lc.msluxury.conn.AddressUpDateAsyPost;
import com.lc.msluxury.utils.OptionsWindowHelper;
import com.lc.msluxury.utils.StringUtils;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.pickerview.CharacterPickerWindow;
import com.fenrilio.helper.http.AsyCallBack;

public class AddAddressActivity
        extends
        BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone_num)
    EditText phoneNum;
    @Bind(R.id.area)
    TextView textArea;
    @Bind(R.id.detail_add)
    EditText detailAdd;
    @Bind(R.id.is_default)
    CheckBox isDefault;
    /**
     * Created in onCreate after initData. onClick and onBackPressed both use it, so it must exist
     * before the area view can be tapped.
     */
    CharacterPickerWindow window;
    /**
     * Holds the region string that save sends. It stays empty until the picker or the edit extras
     * fill it, and check() rejects it while empty.
     */
    String area = "";
    String add_id = "";
    private boolean is_edit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        initTitle(titleView, "新增地址", "保存");
        initData();
        initListener();

        // Joins the three parts with no separator. For example, the picks "A", "B" and "C" give
        // area "ABC", which also becomes the displayed text.
        window = OptionsWindowHelper.builder(activity, new OptionsWindowHelper.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String province, String city, String district) {
                Log.e("main", province + "," + city + "," + area);
                area = province + city + district;
                textArea.setText(area);
            }
        });
    }

    private void initListener() {
        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {

            @Override
            public void onLeftItemClicked() {
                finish();
            }

            @Override
            public void onRightItemClicked() {
                // An empty result means every check passed. Any other result is the first failing
                // message, shown as a toast, and nothing is sent.
                String check = check();
                if (check.equals("")) {
                    save();
                } else {
                    showToast(check);
                }
            }
        });
    }

    private void initData() {
        // The name extra alone switches to edit mode. The intent must then also carry is_default,
        // because equals is called on its value.
        if (getIntent().hasExtra("name")) {
            Intent intent = getIntent();
            name.setText(intent.getStringExtra("name"));
            name.setSelection(name.length());
            phoneNum.setText(intent.getStringExtra("phone"));
            phoneNum.setSelection(phoneNum.length());
            area = intent.getStringExtra("region");
            textArea.setText(area);
            detailAdd.setText(intent.getStringExtra("address"));
            detailAdd.setSelection(detailAdd.length());
            if (intent.getStringExtra("is_default").equals("1")) {
                isDefault.setChecked(true);
            }
            add_id = intent.getStringExtra("add_id");
            // From here on, save sends an update for add_id instead of adding a new address.
            is_edit = true;
            titleView.setTitle("编辑地址");
        }
    }

    @OnClick({R.id.area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area://地点选择
                HideKeyboard(v);
                // The flag, not window.isShowing(), decides whether to show or dismiss, so every
                // path that dismisses the popup must reset it, as onBackPressed does.
                if (!isWindowShown) {
                    window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    isWindowShown = true;
                } else {//弹窗显示了，就让它不显示了
                    window.dismiss();
                    isWindowShown = false;
                }
                break;
        }
    }

    boolean isWindowShown = false;

    // 依次校验各项输入，返回第一个错误提示，全部通过时返回空串
    private String check() {
        String msg = "";
        // switch(1) always enters case 1. Every passing check falls through to the next case, and
        // the first failing check sets msg and breaks. For example, a non-empty name with an
        // invalid phone passes case 1, fails case 2 and returns the phone message without checking
        // the area or address.
        switch (1) {
            case 1:
                if (getText(name).trim().equals("")) {
                    msg = "请输入收货人姓名";
                    break;
                }
            case 2:
                if (!StringUtils.isPhoneNum(getText(phoneNum))) {
                    msg = getResources().getString(R.string.true_phone_num);
                    break;
                }
            case 3:
                if (area.equals("")) {
                    msg = "请选择地区";
                    break;
                }
            case 4:
                if (getText(detailAdd).trim().equals("")) {
                    msg = "请输入详细地址";
                    break;
                }
        }

        return msg;
    }

    private void save() {
        // Edit mode sends add_id with an update. Otherwise an add request is sent, and both send
        // the same form values.
        if (is_edit) {
            new AddressUpDateAsyPost(add_id, getUID(), getText(name), area, "", getText(detailAdd),
                    getText(phoneNum), isDefault.isChecked() ? "1" : "2", new AsyCallBack<String>() {
                @Override
                public void onSuccess(String toast, int type, String s) throws Exception {
                    showToast(s);
                    // Both branches set 101 on success, so the caller sees the same code for an
                    // add or an edit.
                    setResult(101);
                    finish();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    // A failure keeps the screen open with the form unchanged, so the user can
                    // correct it and save again.
                    showToast(toast);
                }
            }).execute(this);
        } else {
            new AddressAddAsyPost(getUID(), getText(name), area, "", getText(detailAdd),
                    getText(phoneNum), isDefault.isChecked() ? "1" : "2", new AsyCallBack<String>() {
                @Override
                public void onSuccess(String toast, int type, String s) throws Exception {
                    showToast(s);
                    setResult(101);
                    finish();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    showToast(toast);
                }
            }).execute(this);
        }

    }


    /**
     * Hides the soft keyboard using v's window token, only when the input method reports itself
     * active, so the picker is not covered.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press while the picker is open only closes it and resets the flag. A
        // later press leaves the screen.
        if (window != null && window.isShowing()) {
            window.dismiss();
            isWindowShown = false;
        } else {
            super.onBackPressed();
        }
    }
}
