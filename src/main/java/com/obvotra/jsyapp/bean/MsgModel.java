/*
 * Holds a response made of a status code, a message and a list of message entries, each with an
 * id, a username, content and an int creation time.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class MsgModel {

    /**
     * code and msg have no getters here, so callers outside this class can read only data.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable: MsgInfoActivity receives it as an extra.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String username;
        private String content;
        /**
         * create_time is an int, while most beans in this package keep times as strings.
         */
        private int create_time;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
