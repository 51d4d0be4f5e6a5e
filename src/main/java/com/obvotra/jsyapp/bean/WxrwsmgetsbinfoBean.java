/*
 * Wraps a code, a message and one DataBean with position, device_name and device_serial, all as
 * text.
 */
package com.obvotra.jsyapp.bean;

public class WxrwsmgetsbinfoBean {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Null until something fills data; check it before reading the DataBean fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String position;
        private String device_name;
        private String device_serial;

        public String getPosition() {
            return position;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_serial() {
            return device_serial;
        }
    }
}
