// Stand-in for com.tencent.mm.opensdk.modelmsg.SendAuth, WeChat open SDK (outside code, not served):
// a plain replacement written from its callers here.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat sign-in: the request names the scope, the response carries the authorisation code that
 * the app trades for an openid at sns/oauth2/access_token.
 */
public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {
        /**
         * Has no state field; WeChat's SendAuth.Resp hands the request's state back there.
         */
        public String code;
    }
}
