/*
 * Holds one summary of figures as strings: month_money, year_money, kucun_money, warn_count,
 * ys_money and yf_money.
 */
package com.obvotra.jsyapp.bean;

public class OperationstateModel {

    /**
     * code and msg have no getters, so only data is exposed.
     */
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every figure arrives as a String, even warn_count, so it can be shown directly but must
         * be parsed before any arithmetic.
         */
        private String month_money;
        private String year_money;
        private String kucun_money;
        private String warn_count;
        private String ys_money;
        private String yf_money;

        public String getMonth_money() {
            return month_money;
        }

        public String getYear_money() {
            return year_money;
        }

        public String getKucun_money() {
            return kucun_money;
        }

        public String getWarn_count() {
            return warn_count;
        }

        public String getYs_money() {
            return ys_money;
        }

        public String getYf_money() {
            return yf_money;
        }
    }
}
