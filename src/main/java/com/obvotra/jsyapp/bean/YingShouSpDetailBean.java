/*
 * Wraps a code, a message and one DataDTO of eleven values: nine strings plus two ints,
 * shenqing_time and status.
 */
package com.obvotra.jsyapp.bean;

public class YingShouSpDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String jingshouren_name;
        /**
         * An int, so an absent value reads as 0, and values above 2147483647 cannot be held.
         */
        private int shenqing_time;
        private String subject_name;
        /**
         * bianhao is text, so leading zeros survive as filled.
         */
        private String bianhao;
        private String kuanname;
        /**
         * syprice and price are independent strings; parse each before arithmetic and expect null
         * when absent.
         */
        private String syprice;
        private String danwei_name;
        private String zhangben_name;
        private String price;
        private String content;
        /**
         * An int; a missing status and a real 0 both read as 0.
         */
        private int status;

        public String getJingshouren_name() {
            return jingshouren_name;
        }

        public int getShenqing_time() {
            return shenqing_time;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getBianhao() {
            return bianhao;
        }

        public String getKuanname() {
            return kuanname;
        }

        public String getSyprice() {
            return syprice;
        }

        public String getDanwei_name() {
            return danwei_name;
        }

        public String getZhangben_name() {
            return zhangben_name;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
