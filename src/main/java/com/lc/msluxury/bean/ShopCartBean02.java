/*
 * Holds data only, plus screen state: each cart row mixes server fields with two public flags the
 * screen toggles. num is the only server field a caller can change, through setNum.
 */
package com.lc.msluxury.bean;

import java.util.List;

/**
 * The user's cart (cart/get, whole response mapped). check and itemType are screen state only:
 * row ticked, row in edit mode.
 */
public class ShopCartBean02 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cart_id;
        private String goods_id;
        private String goods_name;
        private String picUrl;
        private String price;
        /**
         * Unlike price, quantity comes as an int and can be changed in place.
         */
        private int num;
        /**
         * Both flags start false on every mapped row, so rows begin unticked and out of edit mode.
         */
        public boolean check;
        public boolean itemType;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        /**
         * Changes the local count only; nothing here sends the change to the server.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }
}
