/*
 * Holds data only, with getters and no setters. The two lists are separate: hot is a flat list of
 * brands with pictures, and data groups brands under a group name. Either list may be absent, so
 * callers should check each one for null before looping.
 */
package com.lc.msluxury.bean;

import java.util.List;

/**
 * Brands of one category for the buy tab (brand_category/category, whole response mapped): hot
 * brands plus brand groups, each with its brands in roles.
 */
public class MyBuyBean {
    private List<HotBean> hot;
    private List<DataBean> data;

    public List<HotBean> getHot() {
        return hot;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class HotBean {
        private String id;
        private String title;
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * A brand group: its display name and the brands it contains.
     */
    public static class DataBean {
        private String brand_cate_name;
        private List<RolesBean> roles;

        public String getBrand_cate_name() {
            return brand_cate_name;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        /**
         * One brand in a group. Unlike HotBean it adds english_title beside title, so a row can
         * show both names.
         */
        public static class RolesBean {
            private String id;
            private String title;
            private String english_title;
            /**
             * Picture path as sent by the server; it is passed on unchanged.
             */
            private String picUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getEnglish_title() {
                return english_title;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
