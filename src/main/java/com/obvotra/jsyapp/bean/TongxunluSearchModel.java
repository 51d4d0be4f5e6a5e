/*
 * Contact search reply holding a list of DataBean rows, each with user_id, username, mobile and
 * touxiang, all as strings.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class TongxunluSearchModel {

    private int code;
    private String msg;
    /**
     * A null list and an empty list are distinct states here, so code iterating this list has to
     * handle both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String user_id;
        private String username;
        private String mobile;
        private String touxiang;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTouxiang() {
            return touxiang;
        }
    }
}
