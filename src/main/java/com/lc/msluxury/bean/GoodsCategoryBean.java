package com.lc.msluxury.bean;

import java.util.List;

/**
 * Top-level goods categories shown as the buy tab's pages (gcategory/category, whole response
 * mapped).
 */
public class GoodsCategoryBean {
    /**
     * Starts null and stays null unless the response fills it, so a missing list means no tab
     * pages.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
