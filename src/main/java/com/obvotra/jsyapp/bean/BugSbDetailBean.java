/*
 * Carries one record's details in a nested DataDTO reached through getData. Each getter returns
 * its field unchanged, so an unset field comes back null, or 0 for create_time.
 */
package com.obvotra.jsyapp.bean;

public class BugSbDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Stored as an int rather than text, so a missing value reads as 0, not null, and any
         * value must fit the int range.
         */
        private int create_time;
        private String username;
        private String chanpin_name;
        private String bug_detail;
        private String status;
        private String is_chao;
        private String img_urls;

        public int getCreate_time() {
            return create_time;
        }

        public String getUsername() {
            return username;
        }

        public String getChanpin_name() {
            return chanpin_name;
        }

        public String getBug_detail() {
            return bug_detail;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_chao() {
            return is_chao;
        }

        public String getImg_urls() {
            return img_urls;
        }
    }
}
