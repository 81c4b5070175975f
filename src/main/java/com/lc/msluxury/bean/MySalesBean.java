package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged goods the user consigned (consignment/mysale, whole response mapped). state "1" can
 * apply for a loan, "2" is under review, "3" approved; type "1" on sale, "2" reserved, "3"
 * sold.
 */
public class MySalesBean {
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
         * Rows per page. The page count is total divided by this, rounded up: 9 rows at 5 per page
         * is 2 pages.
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
            private String price;
            /**
             * payment, recovery_price and replacement_price are strings. Parse them before any
             * sum.
             */
            private String payment;
            private String recovery_price;
            private String replacement_price;
            /**
             * state and type are two separate codes, the loan step and the sale step. Compare both
             * with equals.
             */
            private String state;
            private String type;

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

            public String getPayment() {
                return payment;
            }

            public String getRecovery_price() {
                return recovery_price;
            }

            public String getReplacement_price() {
                return replacement_price;
            }

            public String getState() {
                return state;
            }

            public String getType() {
                return type;
            }
        }
    }
}
