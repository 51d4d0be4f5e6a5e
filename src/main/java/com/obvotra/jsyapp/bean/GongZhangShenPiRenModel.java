/*
 * Wraps a code, a msg and a list of DataBean entries, each with user_id, username, touxiang and
 * depart_name, all read-only here.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class GongZhangShenPiRenModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be passed through Java serialization. With no serialVersionUID
     * declared, changing its fields changes the computed one.
     */
    public static class DataBean implements Serializable {
        private String user_id;
        private String username;
        private String touxiang;
        private String depart_name;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public String getDepart_name() {
            return depart_name;
        }
    }
}
