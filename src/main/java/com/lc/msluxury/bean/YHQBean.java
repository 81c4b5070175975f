package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged coupons the user owns (coupon/getcouponlist, and coupon/couponlist for those usable on
 * an order), whole response mapped. state "1" means usable; times are epoch seconds.
 */
public class YHQBean {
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
         * Rows per page. The page count is total divided by this, rounded up: 7 rows at 10 per
         * page is 1 page.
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
            /**
             * Named coupon_id here but id in GetYHQBean, so code shared between the two lists must
             * read each one by its own getter.
             */
            private String coupon_id;
            private String minus;
            private String full;
            private String content;
            /**
             * Epoch seconds. To compare with now, use System.currentTimeMillis() / 1000.
             */
            private String start_time;
            private String end_time;
            /**
             * Only "1" is usable. Treat any other value, or null, as not usable.
             */
            private String state;

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getMinus() {
                return minus;
            }

            public String getFull() {
                return full;
            }

            public String getContent() {
                return content;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getState() {
                return state;
            }
        }
    }
}
