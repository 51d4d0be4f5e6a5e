/*
 * Serializable holder for one detail response: a String status code, a message and a single
 * DataBean record of eleven String fields. Only getters, setters and toString are present, with no
 * validation or derived values.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives the ID from the class
 * shape. Adding or removing a field can make previously serialized copies fail to deserialize.
 */
public class GzsqinfoModel implements Serializable {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Must also be Serializable, because serializing the outer object writes this field. A
     * non-serializable DataBean would throw NotSerializableException at write time.
     */
    public static class DataBean implements Serializable {

        private String gaizhang_id;
        private String gaizhang_title;
        private String gaizhang_img;
        /**
         * Both count fields are Strings, so any numeric use needs parsing by the caller. A value
         * such as an empty string would throw NumberFormatException from Integer.parseInt.
         */
        private String gaizhang_file_count;
        private String gaizhang_count;
        private String gaizhang_status;
        private String username;
        private String gaizhang_jujue;
        private String shenpi_name;
        /**
         * gz_names and gz_ids are single Strings rather than lists. Any splitting into separate
         * entries happens outside this class.
         */
        private String gz_names;
        private String gz_ids;

        /**
         * The getters and setters follow a different order from the field declarations, so the
         * declarations are the reference for the full set of fields.
         */
        public String getGz_ids() {
            return gz_ids;
        }

        public void setGz_ids(String gz_ids) {
            this.gz_ids = gz_ids;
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

        public String getGaizhang_img() {
            return gaizhang_img;
        }

        public void setGaizhang_img(String gaizhang_img) {
            this.gaizhang_img = gaizhang_img;
        }

        public String getGaizhang_file_count() {
            return gaizhang_file_count;
        }

        public void setGaizhang_file_count(String gaizhang_file_count) {
            this.gaizhang_file_count = gaizhang_file_count;
        }

        public String getGaizhang_count() {
            return gaizhang_count;
        }

        public void setGaizhang_count(String gaizhang_count) {
            this.gaizhang_count = gaizhang_count;
        }

        public String getGaizhang_status() {
            return gaizhang_status;
        }

        public void setGaizhang_status(String gaizhang_status) {
            this.gaizhang_status = gaizhang_status;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGaizhang_jujue() {
            return gaizhang_jujue;
        }

        public void setGaizhang_jujue(String gaizhang_jujue) {
            this.gaizhang_jujue = gaizhang_jujue;
        }

        public String getShenpi_name() {
            return shenpi_name;
        }

        public void setShenpi_name(String shenpi_name) {
            this.shenpi_name = shenpi_name;
        }

        public String getGz_names() {
            return gz_names;
        }

        public void setGz_names(String gz_names) {
            this.gz_names = gz_names;
        }

        /**
         * Prints all eleven fields in declaration order. Null values appear as null inside the
         * quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "gaizhang_id='" + gaizhang_id + '\'' +
                    ", gaizhang_title='" + gaizhang_title + '\'' +
                    ", gaizhang_img='" + gaizhang_img + '\'' +
                    ", gaizhang_file_count='" + gaizhang_file_count + '\'' +
                    ", gaizhang_count='" + gaizhang_count + '\'' +
                    ", gaizhang_status='" + gaizhang_status + '\'' +
                    ", username='" + username + '\'' +
                    ", gaizhang_jujue='" + gaizhang_jujue + '\'' +
                    ", shenpi_name='" + shenpi_name + '\'' +
                    ", gz_names='" + gz_names + '\'' +
                    ", gz_ids='" + gz_ids + '\'' +
                    '}';
        }
    }
}
