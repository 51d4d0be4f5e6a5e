/*
 * Holds a list reply of shop categories, each with shopcate_id, catename and ischeck.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ShopLeiXingModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shopcate_id;
        private String catename;
        /**
         * ischeck is a String as received, not a boolean, and has no setter, so it reflects only
         * the reply.
         */
        private String ischeck;

        public String getShopcate_id() {
            return shopcate_id;
        }

        public String getCatename() {
            return catename;
        }

        public String getIscheck() {
            return ischeck;
        }
    }
}
