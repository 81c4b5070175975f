package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged coupons the user can take (coupon/get, whole response mapped). Amounts are strings such
 * as "50.00"; times are epoch seconds.
 */
public class GetYHQBean {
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
         * Rows per page. The page count is total divided by this, rounded up: 41 rows at 20 per
         * page is 3 pages.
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
            private String id;
            /**
             * Amounts are strings like "50.00", so parse them before comparing. As strings,
             * "100.00" sorts below "50.00".
             */
            private String minus;
            private String full;
            private String content;
            /**
             * Epoch seconds. Multiply by 1000 for Java millisecond times: "1500000000" becomes
             * 1500000000000.
             */
            private String start_time;
            private String end_time;

            public String getId() {
                return id;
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
        }
    }
}
