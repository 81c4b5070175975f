// Stand-in for com.tencent.tauth.UiError, QQ connect SDK (outside code, not served): a plain
// replacement written from its callers here. The stand-in's login never fails, so none is made.
package com.tencent.tauth;

/**
 * A failed QQ call.
 */
public class UiError {
}
