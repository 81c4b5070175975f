/*
 * Login screen that signs the user in with phone number and password or with QQ, sends a WeChat
 * auth request, and opens the register, forgotten-password and dynamic-password screens. Phone
 * login runs check() and then LoginAsyPost. QQ login gets an openid from the Tencent SDK and posts
 * it through thirdLoginAsyPost. After either login succeeds, userInfoAsyGet fetches the user info,
 * and the screen closes only when that fetch succeeds. QQ's answer returns through
 * onActivityResult, which passes it to the listener stored in QQlogin.
 */
package com.lc.msluxury.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.QQBean;
import com.lc.msluxury.bean.UserInfoBean;
import com.lc.msluxury.conn.LoginAsyPost;
import com.lc.msluxury.conn.ThirdLoginAsyPost;
import com.lc.msluxury.conn.UserInfoAsyGet;
import com.lc.msluxury.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.fenrilio.helper.http.AsyCallBack;

import org.json.JSONObject;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.eyes)
    CheckBox eyes;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.dynamic)
    TextView dynamic;
    @Bind(R.id.wx)
    LinearLayout wx;
    @Bind(R.id.qq)
    LinearLayout qq;
    @Bind(R.id.forget_pass)
    TextView forgetPass;
    /**
     * A new instance is created on each QQ login tap.
     */
    Tencent tencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//CheckBox状态改变时触发此事件
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    setInputTypeOpen(editPassword);
                } else {
                    setInputTypeClose(editPassword);
                }
            }
        });
    }

    /*text可见*/
    private void setInputTypeOpen(EditText editText) {
        // The visible-password variation shows the characters while keeping the text class, and
        // the cursor is placed back at the end of the text.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText.setSelection(editText.length());
    }

    ///CheckBox不打开(text)时要作的事
    private void setInputTypeClose(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setSelection(editText.length());
    }

    /**
     * 检查操作
     */
    private String check() {
        // Returns the first problem as a message, or "" when the input passes. switch(1) enters
        // case 1 and, with no breaks, falls through cases 2 and 3, so the checks run in order:
        // empty phone, then phone format, then a password shorter than 6 characters. For example,
        // a valid phone number with a 5-character password returns the password message.
        switch (1) {
            case 1:
                if (getText(editPhoneNum).equals("")) {
                    return getResources().getString(R.string.phone_num);
                }
            case 2:
                if (!StringUtils.isPhoneNum(getText(editPhoneNum))) {
                    return getResources().getString(R.string.true_phone_num);
                }
            case 3:
                if (editPassword.getText().length() < 6) {
                    return getResources().getString(R.string.password);
                }
        }
        return "";
    }

    @OnClick({R.id.submit, R.id.wx, R.id.dynamic, R.id.forget_pass, R.id.register, R.id.qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:  //登录
                String check = check();
                // An empty string from check means every check passed.
                if (check.equals("")) {
                    //登录
                    new LoginAsyPost(getText(editPhoneNum), getText(editPassword), new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            // Login success alone does not close the screen; user info is fetched
                            // first, and its success finishes the activity.
                            userInfoAsyGet.user_id = getUID();
                            userInfoAsyGet.execute(LoginActivity.this);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                        }
                    }).execute(this);
                } else showToast(check);

                break;
            case R.id.forget_pass:  //忘记密码
                startVerifyActivity(ForgetPasswordActivity.class);
                break;
            case R.id.dynamic:  //动态密码登录
                startVerifyActivity(DynamicActivity.class);
                break;
            case R.id.register: //注册
                startVerifyActivity(RegisterActivity.class);
                break;
            case R.id.wx:
                WXlogin(); //微信登录
                break;
            case R.id.qq:
                QQlogin(); //qq登录
                break;
        }
    }

    QQBean qqBean;

    /*QQ登录*/
    private void QQlogin() {
        tencent=Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Login starts only when the new instance has no valid session; otherwise the tap does
        // nothing more.
        if(!tencent.isSessionValid()) {
            // Kept in the field so onActivityResult can hand the QQ result to it.
            listener=new BaseUiListener() {

                @Override
                protected void doComplete(JSONObject values) {
                    Log.e("onComplete", "qq login complete");
                    qqBean = new Gson().fromJson(values.toString(),QQBean.class);
                    // An empty openid sends no third-login request.
                    if (!qqBean.openid.equals("")){
                        // The openid goes into the shared third-login request, whose callback
                        // handles a first-time account.
                        thirdLoginAsyPost.qq=qqBean.openid;
                        thirdLoginAsyPost.execute(activity);
                    }
                }
            };
            tencent.login(this, "get_user_info",listener);
        }
    }

    BaseUiListener listener;
    private IWXAPI api;
    /**
     * A single request serves both login paths; user_id is set just before each execute.
     */
    private UserInfoAsyGet userInfoAsyGet = new UserInfoAsyGet("", new AsyCallBack<UserInfoBean>() {
        @Override
        public void onSuccess(String toast, int type, UserInfoBean userInfoBean) throws Exception {
            showToast("登录成功");
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });

    /*登录第三方信息检测*/
    ThirdLoginAsyPost thirdLoginAsyPost = new ThirdLoginAsyPost("","", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            userInfoAsyGet.user_id = getUID();
            userInfoAsyGet.execute(LoginActivity.this);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // The server's failure message text decides the branch, so these strings must match it
            // exactly; any other failure shows its message.
            if (toast.equals("微信第一次登录")){
                startVerifyActivity(ThirdBindActivity.class,new Intent().putExtra("open_id_wx",""));
            }else if (toast.equals("QQ第一次登录")){
                startVerifyActivity(ThirdBindActivity.class,new Intent().putExtra("open_id_qq",qqBean.openid));
            }else {
                showToast(toast);
            }
        }
    });

    private void WXlogin() {
        // Asks WeChat for authorization with user-info scope; the state string is sent back with
        // the answer.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lc_MSLuxury";
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result QQ returns to the listener set in QQlogin.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /**
     * Adapts the SDK callback: onComplete casts the response to JSONObject and passes it to
     * doComplete, which does nothing unless overridden. The error and cancel callbacks have empty
     * bodies.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject)response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

    }

}
