/*
 * Carries a list of entries directly as data, each exposing only a device_name string. getData
 * returns the stored list itself.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class DeviceListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String device_name;

        public String getDevice_name() {
            return device_name;
        }
    }
}
