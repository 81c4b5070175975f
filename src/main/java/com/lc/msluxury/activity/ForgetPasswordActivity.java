/*
 * Resets a password using the phone number and a verification code. Both buttons go to one click
 * handler, and both check the phone number first. The code button sends the number to the server
 * and drives the shared AuthCodeHelper: it is started once the server accepts and reset if the
 * request fails. The submit button also needs a code and a new password, and it closes the screen
 * once the server accepts the new password. AuthCodeHelper exists only after onCreate has bound
 * the views.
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

import com.lc.msluxury.R;
import com.lc.msluxury.conn.ForgetAsyGet;
import com.lc.msluxury.conn.GetCode;
import com.lc.msluxury.utils.AuthCodeHelper;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * Password reset screen: checks the phone number, verification code and new password on the
 * device, then sends phone, new password and code to the server in one request.
 */
public class ForgetPasswordActivity extends BaseActivity {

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
     * Created in onCreate from the bound getCode view; it is null before then.
     */
    AuthCodeHelper authCodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because getCode is still null until the views are
        // bound.
        authCodeHelper=new AuthCodeHelper(this,getCode);
    }

    @OnClick({R.id.submit, R.id.get_code})
    public void onViewClicked(View view) {
        // Each button is told apart by its view id; both are wired to this one method by the
        // binder.
        switch (view.getId()) {
            case R.id.submit:
                // The checks run in order and stop at the first failure; an empty new password is
                // not sent.
                if (getText(editPhoneNum).equals("")) {
                    showToast(getResources().getString(R.string.phone_num));
                } else if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {
                    showToast(getResources().getString(R.string.true_phone_num));
                }else if(getText(editCode).equals("")){
                    showToast("请输入验证码");
                }else if(getText(editPassword).equals("")){
                    showToast(getResources().getString(R.string.password));
                }
                else {
                    // The arguments go in the order phone, new password, code, and each is read
                    // from its field at the moment of the click.
                    ForgetAsyGet forgetAsyGet=new ForgetAsyGet(getText(editPhoneNum),getText(editPassword),getText(editCode), new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            super.onSuccess(toast, type, s);
                            showToast("设置成功");
                            // The toast is shown before finish, so it is still visible once the
                            // screen has closed.
                            finish();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // The server's message is shown and the fields keep their input, so
                            // the user can correct them and submit again.
                            showToast(toast);
                        }
                    });
                    forgetAsyGet.execute(this);
                }
                break;
            case R.id.get_code:
                // These are the same two phone checks as for submit; the code and password fields
                // are not needed just to request a code.
                if (getText(editPhoneNum).equals("")) {
                    showToast(getResources().getString(R.string.phone_num));
                } else if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {
                    showToast(getResources().getString(R.string.true_phone_num));
                } else {
                    // This local variable hides the getCode TextView field inside this block, but
                    // the helper still holds the view it was built with.
                    GetCode getCode = new GetCode(getText(editPhoneNum), "seek", new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            // The helper is started only after the server has accepted the
                            // request, so a request that fails does not start it.
                            authCodeHelper.startAuthCode();
                            // This shows the response payload s, not the toast string that the
                            // failure path shows.
                            showToast(s);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                            // On failure the helper is put back into its initial state through
                            // initAuthCode, so the user can ask for a code again.
                            authCodeHelper.initAuthCode();
                        }
                    });
                    getCode.execute(this);
                }
                break;
        }
    }
}
