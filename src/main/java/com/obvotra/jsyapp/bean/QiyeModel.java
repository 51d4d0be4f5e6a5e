/*
 * Holds a reply whose data names one organ by organ_id and organ_name. getData returns null if the
 * reply carried no data.
 */
package com.obvotra.jsyapp.bean;

public class QiyeModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String organ_id;
        private String organ_name;

        public String getOrgan_id() {
            return organ_id;
        }

        public String getOrgan_name() {
            return organ_name;
        }
    }
}
