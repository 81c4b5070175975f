package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged list of the user's delivery addresses (user_address/address, whole response mapped).
 */
public class AddressBean {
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
         * Rows per page. The page count is total divided by this, rounded up: 23 rows at 10 per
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

        /**
         * One address; is_default is "1" for the default one.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String mobile;
            private String region;
            private String address;
            /**
             * A string, so compare it with "1" using equals, not ==. Any other value, or null, is
             * not the default address.
             */
            private String is_default;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRegion() {
                return region;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
