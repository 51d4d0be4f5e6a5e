/*
 * Wraps a code, a message and a list of DataBean entries of three strings.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxrwpjBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String parts_name;
        /**
         * Price is kept as a String, so callers must parse it and handle null or non-numeric text.
         */
        private String parts_price;
        private String parts_id;

        public String getParts_name() {
            return parts_name;
        }

        public String getParts_price() {
            return parts_price;
        }

        public String getParts_id() {
            return parts_id;
        }
    }
}
