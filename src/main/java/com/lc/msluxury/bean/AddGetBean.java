package com.lc.msluxury.bean;

/**
 * Shop pick-up address from address/get (whole response mapped): data holds the shop's name,
 * phone and address used when the order is collected in store.
 */
public class AddGetBean {
    /**
     * No setter writes this field. It holds only what the response mapping puts in, and stays null
     * when the response has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
