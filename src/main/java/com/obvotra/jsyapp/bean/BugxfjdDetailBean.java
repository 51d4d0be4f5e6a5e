/*
 * Holds a response made of a code, a message and one DataDTO record. Every field of the record is
 * text except create_time, which is an int. getSg and setSg are the accessors for the msg field;
 * there is no getMsg.
 */
package com.obvotra.jsyapp.bean;

public class BugxfjdDetailBean {

    /**
     * Kept as text, so any check against it must use string comparison rather than a numeric one.
     */
    private String code;
    private DataDTO data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the msg field, even though the accessor name does not say so.
     */
    public String getSg() {
        return msg;
    }

    public void setSg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A single record, with one getter and setter pair per field and no logic of its own.
     */
    public static class DataDTO {

        private String bug_id;
        private String chanpin_id;
        private String chanpin_name;
        /**
         * Stored as an int, so the value it carries must fit within int range (at most
         * 2147483647). The other time-bearing models keep theirs as strings.
         */
        private int create_time;
        private String bug_detail;
        /**
         * A single string; any splitting into several image addresses is left to the caller.
         */
        private String img_urls;
        private String organ_id;
        private String user_id;
        private String bug_jiangjin;
        private String username;
        private String xiuxu_status;

        /**
         * Kept as raw text; this class gives no meaning to its values.
         */
        private String status;

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getBug_id() {
            return bug_id;
        }

        public void setBug_id(String bug_id) {
            this.bug_id = bug_id;
        }

        public String getChanpin_id() {
            return chanpin_id;
        }

        public void setChanpin_id(String chanpin_id) {
            this.chanpin_id = chanpin_id;
        }



        public String getBug_detail() {
            return bug_detail;
        }

        public void setBug_detail(String bug_detail) {
            this.bug_detail = bug_detail;
        }

        public String getImg_urls() {
            return img_urls;
        }

        public void setImg_urls(String img_urls) {
            this.img_urls = img_urls;
        }

        public String getXiuxu_status() {
            return xiuxu_status;
        }

        public void setXiuxu_status(String xiuxu_status) {
            this.xiuxu_status = xiuxu_status;
        }

        public String getOrgan_id() {
            return organ_id;
        }

        public void setOrgan_id(String organ_id) {
            this.organ_id = organ_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getBug_jiangjin() {
            return bug_jiangjin;
        }

        public void setBug_jiangjin(String bug_jiangjin) {
            this.bug_jiangjin = bug_jiangjin;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getChanpin_name() {
            return chanpin_name;
        }

        public void setChanpin_name(String chanpin_name) {
            this.chanpin_name = chanpin_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
