package com.obvotra.jsyapp.bean;

public class AddDeviceModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String device_number;

        public String getDevice_number() {
            return device_number;
        }
    }
}
