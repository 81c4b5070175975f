/*
 * Models a JSON reply with an integer code and a nested DataBean of thirteen counters. All of them
 * are exposed through plain getters and setters with no conversion or checks. The code is held as
 * an int, while every value inside data is a String that the caller must parse. The sample in the
 * comments shows that some of those strings can be negative.
 */
package com.lc.msluxury.bean;

public class IntegralBean {

    /**
     * code : 200
     * data : {"num1":"0","num2":"0","remainder":"0","total":"6","member_integral":"6","shop_integral":"2","shopprofit":"10","memberprofit":"20","totalprofit":"30","account":"-28","examine":"-4","ordernum":"1","subordinate":"0"}
     */

    private int code;
    /**
     * Starts as null, and getData returns it unchanged, so callers must handle null.
     */
    private DataBean data;

    /**
     * Returns the raw int status. The request classes compare a string "200", so compare this
     * value with the int 200.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds every counter as a String, so values such as "-28" or "" pass through untouched. Parse
     * them with Integer or Float, and guard against empty or non-numeric text.
     */
    public static class DataBean {
        /**
         * num1 : 0
         * num2 : 0
         * remainder : 0
         * total : 6
         * member_integral : 6
         * shop_integral : 2
         * shopprofit : 10
         * memberprofit : 20
         * totalprofit : 30
         * account : -28
         * examine : -4
         * ordernum : 1
         * subordinate : 0
         */

        private String num1;
        private String num2;
        private String remainder;
        private String total;
        /**
         * Field names keep the underscores of the JSON keys, so name-based mappers can fill them
         * without annotations.
         */
        private String member_integral;
        private String shop_integral;
        private String shopprofit;
        private String memberprofit;
        private String totalprofit;
        /**
         * Signed values appear in the sample, so do not assume these counters are non-negative.
         */
        private String account;
        private String examine;
        private String ordernum;
        private String subordinate;

        /**
         * Each accessor below reads or writes its field directly; none trims, parses or defaults
         * the value.
         */
        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }

        public String getNum2() {
            return num2;
        }

        public void setNum2(String num2) {
            this.num2 = num2;
        }

        public String getRemainder() {
            return remainder;
        }

        public void setRemainder(String remainder) {
            this.remainder = remainder;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMember_integral() {
            return member_integral;
        }

        public void setMember_integral(String member_integral) {
            this.member_integral = member_integral;
        }

        public String getShop_integral() {
            return shop_integral;
        }

        public void setShop_integral(String shop_integral) {
            this.shop_integral = shop_integral;
        }

        public String getShopprofit() {
            return shopprofit;
        }

        public void setShopprofit(String shopprofit) {
            this.shopprofit = shopprofit;
        }

        public String getMemberprofit() {
            return memberprofit;
        }

        public void setMemberprofit(String memberprofit) {
            this.memberprofit = memberprofit;
        }

        public String getTotalprofit() {
            return totalprofit;
        }

        public void setTotalprofit(String totalprofit) {
            this.totalprofit = totalprofit;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getSubordinate() {
            return subordinate;
        }

        public void setSubordinate(String subordinate) {
            this.subordinate = subordinate;
        }
    }
}
