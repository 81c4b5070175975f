/*
 * Holds data only, with getters and no setters. The profile is reached through getData(), and that
 * may be null.
 */
package com.lc.msluxury.bean;

/**
 * The user's profile (user_info/info, whole response mapped).
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        /**
         * Kept as a raw string code; the caller maps it to a label.
         */
        private String sex;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
