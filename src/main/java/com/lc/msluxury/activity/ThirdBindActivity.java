/*
 * Binds a phone number to a QQ or WeChat login. It reads whichever open id the intent carries,
 * sends a verification code on request and, on submit, checks the form and posts the phone, code,
 * password and both open ids. Once the bind succeeds it fetches the user info and closes the login
 * screens.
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
import com.lc.msluxury.bean.UserInfoBean;
import com.lc.msluxury.conn.BindPhoneAsyPost;
import com.lc.msluxury.conn.GetCode;
import com.lc.msluxury.conn.UserInfoAsyGet;
import com.lc.msluxury.utils.AuthCodeHelper;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.http.AsyCallBack;

public class ThirdBindActivity extends BaseActivity {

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

    /**
     * Started after a code is sent and reset when sending fails; it drives the getCode view.
     */
    AuthCodeHelper authCodeHelper;

    /**
     * Built with an empty user id; onClick sets user_id just before it runs the request.
     */
    private UserInfoAsyGet userInfoAsyGet = new UserInfoAsyGet("", new AsyCallBack<UserInfoBean>() {
        @Override
        public void onSuccess(String toast, int type, UserInfoBean userInfoBean) throws Exception {
            showToast("登录成功");
            // Closes both the login screen and this one.
            BaseApplication.INSTANCE.finishActivity(LoginActivity.class, ThirdBindActivity.class);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });
    /**
     * At most one of these is set; a QQ id wins when the intent has both, and the other stays
     * empty.
     */
    String qq_id = "";
    String wx_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_bind);
        ButterKnife.bind(this);
        authCodeHelper = new AuthCodeHelper(this, getCode);
        if (getIntent().hasExtra("open_id_qq"))
            qq_id = getIntent().getStringExtra("open_id_qq");
        else if (getIntent().hasExtra("open_id_wx"))
            wx_id = getIntent().getStringExtra("open_id_wx");
    }

    @OnClick({R.id.submit, R.id.get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                String s = check();
                if (s.equals("")) {
                    // Both ids are sent; the one not in use is empty.
                    new BindPhoneAsyPost(wx_id, qq_id, getText(editPhoneNum), getText(editCode), getText(editPassword), new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            // The user id is read only now, after the bind request has succeeded.
                            userInfoAsyGet.user_id = getUID();
                            userInfoAsyGet.execute(ThirdBindActivity.this);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                        }
                    }).execute(this);
                } else {
                    showToast(s);
                }
                break;
            case R.id.get_code:
                // Checks that the phone is present, then that it is well formed, before asking for
                // a code of type "bind".
                if (getText(editPhoneNum).equals("")) {
                    showToast(getResources().getString(R.string.phone_num));
                } else {
                    if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {
                        showToast(getResources().getString(R.string.true_phone_num));
                    } else {
                        new GetCode(getText(editPhoneNum), "bind", new AsyCallBack<String>() {
                            @Override
                            public void onSuccess(String toast, int type, String s) throws Exception {
                                authCodeHelper.startAuthCode();
                                showToast(s);
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                showToast(toast);
                                // Resets the code button so the user can ask again.
                                authCodeHelper.initAuthCode();
                            }
                        }).execute(this);
                    }
                }
                break;
        }
    }

    /**
     * switch (1) always enters case 1 and then falls through each case in turn; the first failing
     * check sets its message and breaks, so order matters: empty phone, bad phone, short password,
     * empty code. An empty result means every check passed; e.g. a valid phone with password "abc"
     * returns the password message.
     */
    private String check() {
        String str = "";
        switch (1) {
            case 1:
                if (getText(editPhoneNum).equals("")) {
                    str = getResources().getString(R.string.phone_num);
                    break;
                }
            case 2:
                if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {
                    str = getResources().getString(R.string.true_phone_num);
                    break;
                }
            case 3:
                // Counts the raw text, so six spaces pass this check.
                if (editPassword.getText().length() < 6) {
                    str = getResources().getString(R.string.password);
                    break;
                }
            case 4:
                if (getText(editCode).equals("")) {
                    str = getResources().getString(R.string.get_code);
                    break;
                }
        }
        return str;
    }
}
