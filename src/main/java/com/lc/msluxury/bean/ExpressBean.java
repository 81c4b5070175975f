package com.lc.msluxury.bean;

import java.util.List;

/**
 * Logistics of an order (myorder/logistics, whole response mapped): the tracking steps in data
 * and the waybill number and courier in xinxi.
 */
public class ExpressBean {
    private List<DataBean> data;
    /**
     * Kept apart from data, so the tracking steps and the waybill can each be null on their own.
     */
    private XinxiBean xinxi;

    public List<DataBean> getData() {
        return data;
    }

    public XinxiBean getXinxi() {
        return xinxi;
    }

    public static class DataBean {
        private String remark;
        /**
         * Kept as the server's text and not parsed here.
         */
        private String datetime;

        public String getRemark() {
            return remark;
        }

        public String getDatetime() {
            return datetime;
        }
    }

    public static class XinxiBean {
        private String nonumber;
        private String com;

        public String getNonumber() {
            return nonumber;
        }

        public String getCom() {
            return com;
        }
    }
}
