/*
 * Holds an organisation's profile text and business_address as one data object, under code and msg
 * fields that have no getters.
 */
package com.obvotra.jsyapp.bean;

public class OrganInfoModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String profile;
        private String business_address;

        public String getProfile() {
            return profile;
        }

        public String getBusiness_address() {
            return business_address;
        }
    }
}
