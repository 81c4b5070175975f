package com.lc.msluxury.bean;

/**
 * QQ sign-in result handed to the login listener; only its openid is used.
 */
public class QQBean {
    /**
     * Null when the sign-in result lacks it, so check before use.
     */
    public String openid;
}
