// Stand-in for com.tencent.mm.opensdk.constants.ConstantsAPI, WeChat open SDK (outside code, not
// served): a plain replacement written from its callers here.
package com.tencent.mm.opensdk.constants;

/**
 * Command types of WeChat requests and responses.
 */
public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_GETMESSAGE_FROM_WX = 3;
    int COMMAND_SHOWMESSAGE_FROM_WX = 4;
}
