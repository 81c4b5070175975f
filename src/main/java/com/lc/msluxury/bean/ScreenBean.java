package com.lc.msluxury.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filters for a goods category (goods/screenlist, whole response mapped): attribute groups in
 * data, brands in brand. The price ranges are not sent; the goods list screen sets them. isChose
 * is the filter panel's selection.
 */
public class ScreenBean implements Serializable {
    /**
     * Every type held here implements Serializable too. A field of a non-serializable type makes
     * serializing the whole bean fail with NotSerializableException.
     */
    private List<DataBeanX> data;
    private List<BrandBean> brand;
    /**
     * Not sent by the server. Null until setPriceBeanList is called.
     */
    private List<PriceBean> priceBeanList;

    public List<DataBeanX> getData() {
        return data;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public List<PriceBean> getPriceBeanList() {
        return priceBeanList;
    }

    public void setPriceBeanList(List<PriceBean> priceBeanList) {
        this.priceBeanList = priceBeanList;
    }

    /**
     * One attribute group, such as a colour, and its values.
     */
    public static class DataBeanX implements Serializable {
        private String name;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private String vid;
            private String prop_value;
            /**
             * Not transient, so the ticks travel with a serialized copy of the bean.
             */
            public boolean isChose;

            public String getVid() {
                return vid;
            }

            public String getProp_value() {
                return prop_value;
            }
        }
    }

    public static class BrandBean implements Serializable {
        private String id;
        private String title;
        public boolean isChose;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A price range: its label and its "min,max" value.
     */
    public static class PriceBean implements Serializable {
        public String title;
        /**
         * Both bounds in one string: "0,5000" splits on the comma into 0 and 5000.
         */
        public String price;
        public boolean isChose;

        /**
         * isChose starts false, so a new range is unselected.
         */
        public PriceBean(String title, String price) {
            this.title = title;
            this.price = price;
        }
    }
}
