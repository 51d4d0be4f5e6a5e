/*
 * Wraps a code, a message and a list of DataBean lines, each with goods_name, price, danwei_name
 * and counts as text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XiaosoupaihModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_name;
        /**
         * Both price and counts are strings; any total must parse them first.
         */
        private String price;
        private String danwei_name;
        private String counts;

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getDanwei_name() {
            return danwei_name;
        }

        public String getCounts() {
            return counts;
        }
    }
}
