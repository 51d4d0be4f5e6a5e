/*
 * Holds a list reply of devices, each pairing a device_id with its device_serial, both as text
 * with getters only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class SerialListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String device_id;
        private String device_serial;

        public String getDevice_id() {
            return device_id;
        }

        public String getDevice_serial() {
            return device_serial;
        }
    }
}
