/*
 * Drives the registration form, where onClick dispatches on the clicked view's id to submit,
 * request a code or return to login. Submit runs check(), which yields the first failing rule's
 * message or an empty string, and only an empty result sends RegisterAsyPost with the three field
 * values. The code branch repeats check()'s two phone rules before calling GetCode.
 * authCodeHelper, built in onCreate around the getCode view, is started or reset from that
 * response.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.GetCode;
import com.lc.msluxury.conn.RegisterAsyPost;
import com.lc.msluxury.utils.AuthCodeHelper;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 注册的页面
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.back_login)
    TextView backLogin;
    AuthCodeHelper authCodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind, because getCode is still null before binding.
        authCodeHelper = new AuthCodeHelper(this, getCode);
    }

    @OnClick({R.id.submit, R.id.get_code, R.id.back_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit: {//注册按钮
                String s = check();
                if (s.equals("")) {
                    new RegisterAsyPost(getText(editPhoneNum),
                            getText(editPassword),
                            getText(editCode), new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String o) throws Exception {
                            showToast("注册成功");
                            // Closing is left to BaseApplication.finishActivity with both
                            // DynamicActivity and this class, rather than a plain finish().
                            BaseApplication.INSTANCE.finishActivity(DynamicActivity.class, RegisterActivity.class);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                        }
                    }).execute(RegisterActivity.this);
                } else {
                    showToast(s);
                }
                break;
            }
            case R.id.get_code: {//点击事件
                // These are the same phone rules as steps 1 and 2 of check(). Returning early
                // skips the request, and the password and code fields are not looked at yet.
                if (getText(editPhoneNum).equals("")) {//判断是否为空
                    showToast(getResources().getString(R.string.phone_num));
                    return;
                }
                if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {//验证登录手机号码是否正确
                    showToast(getResources().getString(R.string.true_phone_num));
                    return;
                }
                //获取验证码
                new GetCode(getText(editPhoneNum), "reg", new AsyCallBack<String>() {
                    @Override
                    public void onSuccess(String toast, int type, String o) throws Exception {
                        // The helper is started only after the server accepts the request, and
                        // onFail calls initAuthCode instead. This toast shows the payload o, not
                        // the toast argument.
                        authCodeHelper.startAuthCode();
                        showToast(o);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        showToast(toast);
                        authCodeHelper.initAuthCode();
                    }
                }).execute(RegisterActivity.this);
                break;
            }
            case R.id.back_login:
                // If BaseApplication already tracks a LoginActivity, finishing this screen is
                // enough. Otherwise one is started first, so the user still lands on a login
                // screen.
                if (BaseApplication.INSTANCE.hasActivity(LoginActivity.class)) {
                    finish();
                } else {
                    startVerifyActivity(LoginActivity.class);
                    finish();
                }
                break;

        }

    }

    //校验输入，返回第一条提示信息，全部通过时返回空串
    private String check() {
        String string = "";
        // switch (1) with fall-through runs the cases as an ordered chain. Each case falls into
        // the next, and break validation leaves at the first failure, so only one message is
        // returned.
        validation:
        switch (1) {
            case 1:
                if (getText(editPhoneNum).equals("")) {
                    string = getResources().getString(R.string.phone_num);
                    break validation;
                }
            case 2:
                if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {//验证登录手机号码是否正确
                    string = getResources().getString(R.string.true_phone_num);
                    break validation;
                }
            case 3:
                // Counts the raw characters in the field. For example, a five-character password
                // stops here with the password message even when the phone number passed.
                if (editPassword.getText().length() < 6) {
                    string = getResources().getString(R.string.password);
                    break validation;
                }
            case 4:
                // The code only has to be non-empty here.
                if (getText(editCode).equals("")) {
                    string = getResources().getString(R.string.get_code);
                    break validation;
                }
        }
        return string;
    }
}
