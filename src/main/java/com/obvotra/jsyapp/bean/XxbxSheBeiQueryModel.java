/*
 * Wraps a code, a message and a list of DataBean entries, each with shebei_id, device_name,
 * device_serial and price as text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XxbxSheBeiQueryModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shebei_id;
        private String device_name;
        private String device_serial;
        /**
         * price is a String; parse it and handle null before any arithmetic.
         */
        private String price;

        public String getShebei_id() {
            return shebei_id;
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
    }
}
