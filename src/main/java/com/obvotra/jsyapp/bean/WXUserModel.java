/*
 * User list reply whose rows carry user_name, mobile and icon as strings. Any of them can be null,
 * and the list itself is null when the reply had no data.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WXUserModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String mobile;
        private String icon;

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIcon() {
            return icon;
        }
    }
}
