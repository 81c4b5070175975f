package com.lc.msluxury.bean;

import java.util.List;

/**
 * One goods (goods/details, whole response mapped). picarr holds picture names under uploads/;
 * attribute and link are page paths under the interface base; num is the number of coupons on
 * offer; type "3" means sold and status "2" means taken off the shelf.
 */
public class GoodsDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goods_name;
        private String goods_number;
        private String price;
        private String market_price;
        /**
         * Names only. Prefix uploads/ before loading, so "a.jpg" becomes uploads/a.jpg.
         */
        private List<String> picarr;
        private String collect;
        /**
         * The coupon count as a string. "0" means no coupons are on offer.
         */
        private String num;
        /**
         * attribute and link are relative paths. Join each with the interface base before opening
         * it.
         */
        private String attribute;
        private String link;
        /**
         * Compare type and status with equals: type "3" is sold and status "2" is off the shelf.
         */
        private String type;
        private String status;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public List<String> getPicarr() {
            return picarr;
        }

        public String getCollect() {
            return collect;
        }

        public String getNum() {
            return num;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
