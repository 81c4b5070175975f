// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory, WeChat open SDK (outside code, not
// served): a plain replacement written from its callers here. There is no WeChat app here; the
// stand-in answers a sign-in the way WeChat hands one back, and reaches no server itself.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Makes IWXAPI instances. A sign-in request (SendAuth.Req) is answered as WeChat answers one the
 * user accepts: it starts the app's {@code <package>.wxapi.WXEntryActivity} with an intent that
 * handleIntent turns into a SendAuth.Resp with ERR_OK and a fresh random code. The code starts with
 * the WeChat account signed in on this device (made once at random and kept in the app's
 * preferences, then a "."), so the token call gives the same openid at every sign-in. Other
 * requests are not sent.
 */
public class WXAPIFactory {

    private static final String EXTRA_COMMAND = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored; the WeChat factory keeps the app id and, when
        // asked, checks WeChat's signature.
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only a sign-in is answered; any other request gives false, where the WeChat SDK
            // would pass it on to WeChat.
            if (req.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
                return false;
            }
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
            intent.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_SENDAUTH);
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            intent.putExtra(EXTRA_AUTH_CODE, account() + "." + UUID.randomUUID().toString().replace("-", ""));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        private String account() {
            SharedPreferences preferences = context.getSharedPreferences("wechat_stand_in", Context.MODE_PRIVATE);
            String account = preferences.getString("account", null);
            if (account == null) {
                account = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("account", account).apply();
            }
            return account;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_SENDAUTH) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_UNSUPPORT);
            resp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
            handler.onResp(resp);
            return true;
        }
    }
}
