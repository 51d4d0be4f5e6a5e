/*
 * Serializable holder for a response whose data is a list of records, each with a title, status,
 * an update time and a read flag. Only accessors are present, with no toString and no derived
 * values.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class GzsqjlModel implements Serializable {

    private String code;
    private String msg;
    /**
     * A List directly, unlike GzspjiluModel and GzsqinfoModel, which wrap their payload in a
     * DataBean object.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Without a toString override, printing an entry shows only the class name and hash.
     */
    public static class DataBean implements Serializable {

        private String gaizhang_id;
        private String gaizhang_title;
        private String gaizhang_status;
        private int update_time;
        private String gaizhang_jujue;
        /**
         * An int that defaults to 0 when the value is never set, so "unset" cannot be told apart
         * from an explicit 0.
         */
        private int user_read;

        public int getUser_read() {
            return user_read;
        }

        public void setUser_read(int user_read) {
            this.user_read = user_read;
        }

        public String getGaizhang_id() {
            return gaizhang_id;
        }

        public void setGaizhang_id(String gaizhang_id) {
            this.gaizhang_id = gaizhang_id;
        }

        public String getGaizhang_title() {
            return gaizhang_title;
        }

        public void setGaizhang_title(String gaizhang_title) {
            this.gaizhang_title = gaizhang_title;
        }

        public String getGaizhang_status() {
            return gaizhang_status;
        }

        public void setGaizhang_status(String gaizhang_status) {
            this.gaizhang_status = gaizhang_status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public String getGaizhang_jujue() {
            return gaizhang_jujue;
        }

        public void setGaizhang_jujue(String gaizhang_jujue) {
            this.gaizhang_jujue = gaizhang_jujue;
        }
    }
}
