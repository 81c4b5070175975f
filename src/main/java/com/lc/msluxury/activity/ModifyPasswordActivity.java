/*
 * Lets a signed-in user change their password. Each checkbox toggles whether its field shows plain
 * text, through a single shared onCheckedChanged. On submit, check validates the fields and
 * returns an error message, or an empty string if all pass; only then is the change request sent.
 * After a successful change the stored login data is cleared, the login screen opens, and this
 * screen and the settings screen are closed.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.ModifyPassAsyPost;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 功      能：修改密码
 */

public class ModifyPasswordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.old_pass)
    EditText oldPass;
    @Bind(R.id.old_eyes)
    CheckBox oldEyes;
    @Bind(R.id.new_pass01)
    EditText newPass01;
    @Bind(R.id.new_eyes01)
    CheckBox newEyes01;
    @Bind(R.id.new_pass02)
    EditText newPass02;
    @Bind(R.id.new_eyes02)
    CheckBox newEyes02;
    @Bind(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
        ButterKnife.bind(this);
        initTitle(titleView,"修改密码");
        oldEyes.setOnCheckedChangeListener(this);
        newEyes01.setOnCheckedChangeListener(this);
        newEyes02.setOnCheckedChangeListener(this);
    }

    /**
     * An empty string from check means valid; any other value is shown as a toast and nothing is
     * sent.
     */
    @OnClick(R.id.submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                String string = check();
                if (string.equals("")) {
                    // Only newPass01 is sent, which is enough because check has already required
                    // both new fields to match.
                    new ModifyPassAsyPost(getUID(),BaseApplication.basePreferences.getPHONE_NUM(),getText(oldPass),getText(newPass01),new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String result) throws Exception {
                            showToast("修改成功");
                            // Clearing the preferences discards the saved session, so the user
                            // must log in again with the new password.
                            BaseApplication.basePreferences.clear();
                            startVerifyActivity(LoginActivity.class);
                            BaseApplication.INSTANCE.finishActivity(ModifyPasswordActivity.class,SettingsActivity.class);
                        }
                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                        }
                    }).execute(ModifyPasswordActivity.this);
                } else showToast(string);
                break;
        }
    }

    private String check() {
        // switch(1) with no break statements enters at case 1 and falls through 2 and 3, so the
        // checks run in order and the first failing one returns its message. Example: old "12345"
        // gives the first message; old "123456" with new fields "abcdef" and "abcdeg" passes the
        // length checks and returns the mismatch message.
        switch (1) {
            case 1:
                if (oldPass.length() < 6)
                    return getResources().getString(R.string.password);

            case 2:
                if (newPass01.length() < 6 || newPass02.length() < 6)
                    return "请输入6-15位的新密码";

            case 3:
                if (!getText(newPass01).equals(getText(newPass02)))
                    return "两次密码输入不一致";
        }
        return "";
    }

    /**
     * 显示密码
     *
     * @param editText
     */
    private void setInputTypeOpen(EditText editText) {
        // Changing the input type can move the cursor, so the cursor is set back to the end of the
        // text afterwards.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText.setSelection(editText.length());
    }

    /**
     * 隐藏密码
     */
    private void setInputTypeClose(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setSelection(editText.length());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // One listener serves all three checkboxes and picks the field by the checkbox id; checked
        // shows the text, unchecked masks it.
        switch (compoundButton.getId()) {
            case R.id.old_eyes:
                if (b) {
                    setInputTypeOpen(oldPass);
                } else {
                    setInputTypeClose(oldPass);
                }
                break;
            case R.id.new_eyes01:
                if (b) {
                    setInputTypeOpen(newPass01);
                } else {
                    setInputTypeClose(newPass01);
                }
                break;
            case R.id.new_eyes02:
                if (b) {
                    setInputTypeOpen(newPass02);
                } else {
                    setInputTypeClose(newPass02);
                }
                break;
        }
    }
}
