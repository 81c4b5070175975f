/*
 * Logs a user in with a phone number and a texted verification code. Tapping get_code validates
 * the number and requests a code of type "dynamic". Tapping submit runs check() and, if every
 * field passes, posts the number and code with DynamicAsyPost. Only after that post succeeds does
 * the shared userInfoAsyGet run with the current getUID(), and its success closes both this screen
 * and LoginActivity.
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
import com.lc.msluxury.conn.DynamicAsyPost;
import com.lc.msluxury.conn.GetCode;
import com.lc.msluxury.conn.UserInfoAsyGet;
import com.lc.msluxury.utils.AuthCodeHelper;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.http.AsyCallBack;

/***
 * 登录界面
 */
public class DynamicActivity extends BaseActivity {


    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.back_login)
    TextView backLogin;
    @Bind(R.id.submit)
    Button submit;
    AuthCodeHelper authCodeHelper;


    /**
     * One instance is reused for every login attempt. It starts with an empty user_id, which is
     * overwritten just before each execute, so it must not be executed before the login post
     * succeeds.
     */
    private UserInfoAsyGet userInfoAsyGet = new UserInfoAsyGet("", new AsyCallBack<UserInfoBean>() {
        @Override
        public void onSuccess(String toast, int type, UserInfoBean userInfoBean) throws Exception {
            showToast("登录成功");
            BaseApplication.INSTANCE.finishActivity(DynamicActivity.class, LoginActivity.class);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind because getCode has to be non-null when it is handed to
        // the helper.
        authCodeHelper = new AuthCodeHelper(DynamicActivity.this, getCode);
    }

    @OnClick({R.id.submit, R.id.get_code, R.id.back_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                //登录
                String code = check();
                // check() returns an empty string only when all three fields pass; otherwise it
                // returns the first failing message, which is shown instead.
                if (code.equals("")) {//验证通过
                    new DynamicAsyPost(getText(editPhoneNum), getText(editCode), new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            // Reads the uid at this point, after the login post succeeded,
                            // replacing the empty value the request was built with.
                            userInfoAsyGet.user_id = getUID();
                            userInfoAsyGet.execute(DynamicActivity.this);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                        }
                    }).execute(DynamicActivity.this);
                } else {
                    showToast(code);
                }
                break;
            case R.id.get_code:
                //获取验证码
                if (getText(editPhoneNum).equals("")) {
                    showToast(getResources().getString(R.string.phone_num));
                } else if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {
                    showToast(getResources().getString(R.string.true_phone_num));
                } else {
                    new GetCode(getText(editPhoneNum), "dynamic", new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            // startAuthCode runs only after the server accepted the request; on
                            // failure the helper is reset with initAuthCode.
                            authCodeHelper.startAuthCode();
                            showToast(s);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                            authCodeHelper.initAuthCode();
                        }
                    }).execute(DynamicActivity.this);
                }
                break;
            case R.id.back_login:
                finish();
                break;
        }
    }


    /**
     * 登录验证，返回第一个不通过项的提示，全部通过时返回空串
     */
    private String check() {
        String code = "";
        // switch (1) always enters case 1 and falls through the later cases. Each break sits
        // inside its if, so the first failed test ends the scan. Example: an empty phone returns
        // phone_num, and a valid number with an empty code passes cases 1 and 2 and returns
        // get_code.
        switch (1) {
            case 1:
                if (getText(editPhoneNum).equals("")) {
                    code = getResources().getString(R.string.phone_num);
                    break;
                }
            case 2:
                if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {
                    code = getResources().getString(R.string.true_phone_num);
                    break;
                }
            case 3:
                if (getText(editCode).equals("")) {
                    code = getResources().getString(R.string.get_code);
                    break;
                }
        }
        return code;
    }
}
