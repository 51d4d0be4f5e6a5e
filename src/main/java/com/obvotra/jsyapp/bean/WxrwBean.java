/*
 * List reply of records with create_time as an int and school_name, describe, status, type,
 * baoxiu_id and price as strings. Each record also carries two reject reasons,
 * review_reject_reason and pass_reject_reason.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxrwBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int create_time;
        private String school_name;
        private String describe;
        private String status;
        /**
         * The two reason fields are separate and either or both may be null, so a reader picking
         * one to show must null-check each.
         */
        private String review_reject_reason;
        private String pass_reject_reason;
        private String baoxiu_id;
        private String type;
        private String price;

        public int getCreate_time() {
            return create_time;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getStatus() {
            return status;
        }

        public String getReview_reject_reason() {
            return review_reject_reason;
        }

        public String getPass_reject_reason() {
            return pass_reject_reason;
        }

        public String getBaoxiu_id() {
            return baoxiu_id;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }
    }
}
