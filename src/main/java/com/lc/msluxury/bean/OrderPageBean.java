package com.lc.msluxury.bean;

import java.util.List;

/**
 * Order confirmation page (myorder/orderpage, whole response mapped): default address, the
 * user's points, freight, the points-to-money proportion and the chosen cart rows.
 */
public class OrderPageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This AddressBean is the nested class below, not com.lc.msluxury.bean.AddressBean. The
         * two are unrelated types.
         */
        private AddressBean address;
        private String integral;
        private String freight;
        /**
         * The proportion is a string, so parse it before converting points.
         */
        private String proportion;
        private List<CartBean> cart;

        public AddressBean getAddress() {
            return address;
        }

        public String getIntegral() {
            return integral;
        }

        public String getFreight() {
            return freight;
        }

        public String getProportion() {
            return proportion;
        }

        public List<CartBean> getCart() {
            return cart;
        }

        public static class AddressBean {
            private String name;
            private String mobile;
            private String region;
            private String address;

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
        }

        /**
         * One cart row. The public fields are not sent by the server: they hold what the user
         * enters on the page (points, chosen coupon) and start as "no points, no coupon".
         */
        public static class CartBean {
            private String cart_id;
            private String goods_name;
            private String picUrl;
            private String price;
            private String num;
            /**
             * Points the user puts on this row. "0" means none.
             */
            public String integral = "0";
            /**
             * Stays "0" until a coupon is chosen for this row.
             */
            public String coupon_id = "0";
            /**
             * Empty while no coupon is chosen.
             */
            public String textYhq = "";
            /**
             * Starts at 0.0f. A float cannot hold most cent values exactly: 0.1f is really
             * 0.100000001490116...
             */
            public float yhq_minus;

            public String getCart_id() {
                return cart_id;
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

            public String getNum() {
                return num;
            }
        }
    }
}
