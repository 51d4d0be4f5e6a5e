/*
 * Wraps a code, a message and one DataBean of nine read-only strings, among them device_name,
 * device_serial, price and two time values, caigou_time and zhibao_time.
 */
package com.obvotra.jsyapp.bean;

public class XxbxZiChanDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String xulie_num;
        private String device_name;
        private String device_serial;
        /**
         * price is text; parse it before arithmetic.
         */
        private String price;
        private String gongyingshang;
        private String caigoufang;
        /**
         * caigou_time and zhibao_time are strings, not numbers, so ordering or comparing them
         * depends on whatever format was filled in.
         */
        private String caigou_time;
        private String zhibao_time;
        private String weizhi;

        public String getXulie_num() {
            return xulie_num;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_serial() {
            return device_serial;
        }

        public String getPrice() {
            return price;
        }

        public String getGongyingshang() {
            return gongyingshang;
        }

        public String getCaigoufang() {
            return caigoufang;
        }

        public String getCaigou_time() {
            return caigou_time;
        }

        public String getZhibao_time() {
            return zhibao_time;
        }

        public String getWeizhi() {
            return weizhi;
        }
    }
}
