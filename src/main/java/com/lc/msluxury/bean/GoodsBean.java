package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged goods list (goods/get, whole response mapped). collect and cart are "1" when the goods
 * is already collected or in the cart.
 */
public class GoodsBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * One page of the list: total rows, rows per page and this page's rows.
     */
    public static class DataBeanX {
        private int total;
        /**
         * Rows per page. With total 0 the list is empty and there are no pages to load.
         */
        private int per_page;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String goods_id;
            private String goods_name;
            private String picUrl;
            /**
             * The price is a string, so parse it before doing arithmetic.
             */
            private String price;
            private String collect;
            private String cart;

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

            public String getCollect() {
                return collect;
            }

            /**
             * Lets a screen change the row's state in place without a reload. Only "1" counts as
             * collected.
             */
            public void setCollect(String collect) {
                this.collect = collect;
            }

            public String getCart() {
                return cart;
            }

            /**
             * Same rule as collect: only "1" counts as in the cart, so write "1" or another value.
             */
            public void setCart(String cart) {
                this.cart = cart;
            }
        }
    }
}
