/*
 * Holds data only, with getters and no setters. The receiver, the money figures and the timestamps
 * all sit on DataBeanX, and the bought goods sit in its nested data list. Every value, numeric
 * ones included, is a String, so callers parse before computing or formatting.
 */
package com.lc.msluxury.bean;

import java.util.List;

/**
 * One order (myorder/orderdetails, whole response mapped). Times are epoch seconds, "0" when not
 * reached yet; receiving_status "1" means collected in store.
 */
public class OrderDetailsBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The order itself, reached through getData().
     */
    public static class DataBeanX {
        private String name;
        private String phone;
        private String address;
        /**
         * Compared as a string, not as a number.
         */
        private String receiving_status;
        /**
         * total, freight, amount, coupon and use_integral_money are all money strings; parse each
         * one before doing any arithmetic, since a failed parse throws.
         */
        private String total;
        private String freight;
        private String amount;
        private String coupon;
        private String use_integral_money;
        /**
         * The four timestamps are separate raw strings, so each one must be formatted on its own.
         */
        private String create_time;
        private String payment_time;
        private String delivery_time;
        private String closing_time;
        /**
         * The order's goods lines, reached through getData().getData().
         */
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getReceiving_status() {
            return receiving_status;
        }

        public String getTotal() {
            return total;
        }

        public String getFreight() {
            return freight;
        }

        public String getAmount() {
            return amount;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getUse_integral_money() {
            return use_integral_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getClosing_time() {
            return closing_time;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One goods line: name, picture, unit price and quantity, all kept as strings.
         */
        public static class DataBean {
            private String goods_name;
            private String picUrl;
            private String price;
            /**
             * Quantity as a string, so it must be parsed before any price times quantity sum.
             */
            private String num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
