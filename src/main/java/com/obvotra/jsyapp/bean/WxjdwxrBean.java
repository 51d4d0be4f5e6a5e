/*
 * Reply listing people as username and user_id strings; getData returns null, not an empty list,
 * when no list was filled.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxjdwxrBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String user_id;

        public String getUsername() {
            return username;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
