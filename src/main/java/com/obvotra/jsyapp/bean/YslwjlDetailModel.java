/*
 * Holds one parsed response whose record sits in a single DataBean, read through getData; code and
 * msg have no getters. With no setters or constructors, every field stays null or 0 unless
 * something such as a reflection-based JSON reader fills it by field name.
 */
package com.obvotra.jsyapp.bean;

public class YslwjlDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        /**
         * price and total_price are Strings, so callers must parse them and handle null or
         * non-numeric text themselves.
         */
        private String price;
        private String status;
        private String create_time;
        private String danwei_name;
        private String zhangben_name;
        private String total_price;
        private String shiyou;
        private String username;

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDanwei_name() {
            return danwei_name;
        }

        public String getZhangben_name() {
            return zhangben_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getShiyou() {
            return shiyou;
        }

        public String getUsername() {
            return username;
        }
    }
}
