/*
 * Holds a code, a msg and a data part with total_count and a list of ListBean rows of four String
 * fields, all read-only. total_count is stored apart from the list, so it is not computed from the
 * list's size.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class KucunyujingModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Shown as text as it comes.
         */
        private String total_count;
        private List<ListBean> list;

        public String getTotal_count() {
            return total_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String goods_name;
            private String pinpai_name;
            private String danwei_name;
            /**
             * shuliang is a String, so callers must parse it before any arithmetic.
             */
            private String shuliang;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPinpai_name() {
                return pinpai_name;
            }

            public String getDanwei_name() {
                return danwei_name;
            }

            public String getShuliang() {
                return shuliang;
            }
        }
    }
}
