/*
 * Holds a code, a msg and a list of Serializable DataBean rows with user_id, username and
 * touxiang, readable through getters only.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class JymanagersprModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * As a static nested class, DataBean can be serialized without JymanagersprModel, which is not
     * Serializable.
     */
    public static class DataBean implements Serializable {

        private String user_id;
        private String username;
        private String touxiang;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getTouxiang() {
            return touxiang;
        }
    }
}
