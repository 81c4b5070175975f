/*
 * Holds data only, with getters and no setters. The list sits two levels down, at data.data, so a
 * caller reads getData().getData() and should allow for either level being absent.
 */
package com.lc.msluxury.bean;

import java.util.List;

/**
 * The user's collected goods (collect/get, whole response mapped).
 */
public class CollectBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String goods_id;
            private String goods_name;
            private String picUrl;
            /**
             * Price is a string as sent by the server; parse it before doing any arithmetic.
             */
            private String price;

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
        }
    }
}
