/*
 * Holds data only: private fields with getters and no setters. Callers reach the rows through
 * getData().getData(), and the total and per_page values tell a pager whether more pages remain.
 */
package com.lc.msluxury.bean;

import java.util.List;

/**
 * Paged members under the user (user_integral/member, whole response mapped).
 */
public class MemberBean {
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
         * One member row. supernickname is a second nickname, kept apart from nickname and passed
         * on exactly as the server sends it.
         */
        public static class DataBean {
            private String avatar;
            private String nickname;
            private String supernickname;
            /**
             * Kept as the raw string, so any date formatting falls to the caller.
             */
            private String create_time;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSupernickname() {
                return supernickname;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
