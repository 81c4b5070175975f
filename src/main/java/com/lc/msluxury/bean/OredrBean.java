/*
 * Holds data only, and state is its only settable field. Rows are reached through
 * getData().getData(); each order lists its goods under roles, and total and per_page drive
 * paging.
 */
package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged orders of one state (myorder/get, whole response mapped). state "1" unpaid, "2" awaiting
 * shipment, "3" awaiting receipt, "4" cancelled, "5" completed; roles holds the order's goods.
 */
public class OredrBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * One page of the list: total rows, rows per page and this page's rows.
     */
    public static class DataBeanX {
        private int total;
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

        /**
         * One order row of the page.
         */
        public static class DataBean {
            private String id;
            private String ordernumber;
            /**
             * Compared as a string code, and it can change after mapping through setState.
             */
            private String state;
            private String receiving_status;
            private String amount;
            /**
             * no and nonumber are raw strings passed on unchanged.
             */
            private String no;
            private String nonumber;
            private List<RolesBean> roles;

            public String getId() {
                return id;
            }

            public String getOrdernumber() {
                return ordernumber;
            }

            public String getState() {
                return state;
            }

            /**
             * The only setter in this file, so a screen can change a row's state in place without
             * mapping the page again.
             */
            public void setState(String state) {
                this.state = state;
            }

            public String getReceiving_status() {
                return receiving_status;
            }

            public String getAmount() {
                return amount;
            }

            public String getNo() {
                return no;
            }

            public String getNonumber() {
                return nonumber;
            }

            /**
             * May be absent or empty, so check it before reading the first goods line.
             */
            public List<RolesBean> getRoles() {
                return roles;
            }

            /**
             * One goods line of an order, with the same four string fields as an order-details
             * goods line.
             */
            public static class RolesBean {
                private String goods_name;
                private String picUrl;
                private String price;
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
}
