package com.lc.msluxury.bean;

import java.util.List;

/**
 * Guide page of the sell tab (consignment/get) and of the financial service (financial/get),
 * whole response mapped: banner picture, service phone and the guide entries, each with a page
 * path under the interface base.
 */
public class SellGuideBean {
    private String advertisement;
    private String tel;
    /**
     * Starts null and stays null unless the response fills it.
     */
    private List<DataBean> data;

    public String getAdvertisement() {
        return advertisement;
    }

    public String getTel() {
        return tel;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * A page path. Join it with the interface base before opening it.
         */
        private String info;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }
}
