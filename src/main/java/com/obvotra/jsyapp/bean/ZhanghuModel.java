/*
 * Holds a response whose data is a list of DataBean entries, each with a zhangben_name and a zb_id
 * String, read through getters; the list may be null.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZhanghuModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String zhangben_name;
        private String zb_id;

        public String getZhangben_name() {
            return zhangben_name;
        }

        public String getZb_id() {
            return zb_id;
        }
    }
}
