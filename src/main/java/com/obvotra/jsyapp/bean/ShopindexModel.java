/*
 * Holds the shop index reply. data carries six read-only Strings: xiaoshou_price, total_money,
 * shengyu_money, dingdan_order, shouhou_order and pingjia_num.
 */
package com.obvotra.jsyapp.bean;

public class ShopindexModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String xiaoshou_price;
        /**
         * All six values are Strings shown as given. Comparing or adding them needs parsing, and a
         * missing one reads null.
         */
        private String total_money;
        private String shengyu_money;
        private String dingdan_order;
        private String shouhou_order;
        private String pingjia_num;

        public String getXiaoshou_price() {
            return xiaoshou_price;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getShengyu_money() {
            return shengyu_money;
        }

        public String getDingdan_order() {
            return dingdan_order;
        }

        public String getShouhou_order() {
            return shouhou_order;
        }

        public String getPingjia_num() {
            return pingjia_num;
        }
    }
}
