package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged points records (user_integral/integraldetails, whole response mapped). state "1" and
 * "2" add points, "3" spends them; add_time is epoch seconds.
 */
public class IntegralDetailBean {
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

        public static class DataBean {
            /**
             * Only "3" spends points. Showing num as a gain or a spend depends on this field.
             */
            private String state;
            private String num;
            /**
             * Epoch seconds. Multiply by 1000 before building a Java date.
             */
            private String add_time;

            public String getState() {
                return state;
            }

            public String getNum() {
                return num;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
