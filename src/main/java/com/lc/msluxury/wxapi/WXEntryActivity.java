/*
 * Receives the WeChat SDK's callbacks and turns a successful authorisation into an app login.
 * onResp takes the auth code and starts a chain of three requests, each started from the previous
 * one's success callback. First the code is exchanged for a token and openid, then the openid is
 * posted as a third-party login, and finally the user's info is fetched, after which this activity
 * and LoginActivity are closed. On the first WeChat login, the third-party login instead fails
 * with a fixed message, and the activity opens ThirdBindActivity with the openid. Denied,
 * cancelled, unsupported and share responses just finish.
 */
package com.lc.msluxury.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.LoginActivity;
import com.lc.msluxury.activity.ThirdBindActivity;
import com.lc.msluxury.bean.UserInfoBean;
import com.lc.msluxury.conn.ThirdLoginAsyPost;
import com.lc.msluxury.conn.UserInfoAsyGet;
import com.lc.msluxury.conn.WXGetTokenAsyGet;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private String code = "";
    private String openid = "";
    /**
     * The last step of the chain. user_id is filled in just before execute, in the login request's
     * success callback. onEnd also finishes this activity and LoginActivity.
     */
    private UserInfoAsyGet userInfoAsyGet = new UserInfoAsyGet("", new AsyCallBack<UserInfoBean>() {
        @Override
        public void onSuccess(String toast, int type, UserInfoBean userInfoBean) throws Exception {
            UtilToast.show(WXEntryActivity.this, "登录成功");
            finish();
            BaseApplication.INSTANCE.finishActivity(LoginActivity.class);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(WXEntryActivity.this, toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            finish();
            BaseApplication.INSTANCE.finishActivity(LoginActivity.class);
        }
    });
    /**
     * The second step: weiXin is set to the openid before execute. Only a failure whose toast
     * equals the first-login text leads to ThirdBindActivity; other failure messages are not
     * handled here.
     */
    ThirdLoginAsyPost thirdLoginAsyPost = new ThirdLoginAsyPost("", "", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String message) throws Exception {
            // The UID is read from preferences, not from the login response.
            userInfoAsyGet.user_id = BaseApplication.basePreferences.getUID();
            userInfoAsyGet.execute(WXEntryActivity.this);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            if (toast.equals("微信第一次登录")) {
                startActivity(new Intent(WXEntryActivity.this, ThirdBindActivity.class).putExtra("open_id_wx", openid));
                finish();
            }
        }
    });
    /**
     * The first step: appid, secret, code and grant_type are filled in by onResp just before
     * execute.
     */
    WXGetTokenAsyGet wxGetTokenAsyGet = new WXGetTokenAsyGet("", "", "", "", new AsyCallBack<WXGetTokenAsyGet.WXTokenData>() {
        @Override
        public void onSuccess(String toast, int type, WXGetTokenAsyGet.WXTokenData wxTokenData) throws Exception {
            super.onSuccess(toast, type, wxTokenData);
            // The openid is kept in a field because the binding screen, reached from the second
            // step's failure, needs it.
            openid = wxTokenData.openid;
            Log.e("WXEntryActivity", "WXGetTokenAsyGet,opid=" + openid);
            thirdLoginAsyPost.weiXin = openid;
            thirdLoginAsyPost.execute(WXEntryActivity.this);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            finish();
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry);
        Log.e("WXEntryActivity_onReq", "onCreateonCreateonCreate");
        // This is the same app id string that onResp sends with the token request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            // A false result from handleIntent is reported as a successful share and closes the
            // screen. On true, the SDK dispatches to onReq or onResp.
            if (!api.handleIntent(getIntent(), this)) {
                Log.e("WXEntryActivity_onReq", false + "");
                UtilToast.show(this, "分享成功");
                finish();
            } else {
                Log.e("WXEntryActivity_onReq", true + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Because this activity instance can receive a new WeChat callback, setIntent keeps
        // getIntent in step with the one now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("WXEntryActivity_onReq", "onReqonReqonReqonReq");
        // Requests coming from WeChat are only logged here; nothing else is done with them.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Log.e("WXEntryActivity_onReq", "COMMAND_GETMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Log.e("WXEntryActivity_onReq", "COMMAND_SHOWMESSAGE_FROM_WX");
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e("WXEntryActivity", "ERR_AUTH_DENIED");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e("WXEntryActivity", "ERR_USER_CANCEL");
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Log.e("WXEntryActivity", "ERR_UNSUPPORT");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A share's answer is no sign-in: nothing to trade for a token.
                if (!(resp instanceof SendAuth.Resp)) {
                    finish();
                    break;
                }
                SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                // The one-time code is what the token request exchanges for the openid.
                code = sendResp.code;
                Log.e("WXEntryActivity", "ERR_OK");
                wxGetTokenAsyGet.appid = "YOUR_WX_APP_ID";
                wxGetTokenAsyGet.secret = "YOUR_WX_APP_SECRET";
                wxGetTokenAsyGet.code = code;
                // "authorization_code" is the OAuth 2.0 grant type for exchanging a code for a
                // token.
                wxGetTokenAsyGet.grant_type = "authorization_code";
                wxGetTokenAsyGet.execute(WXEntryActivity.this);
                break;
        }
    }
}
