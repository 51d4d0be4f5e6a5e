/*
 * Detail reply for one record: a flat DataBean of strings plus two ints. Compared with
 * WxjdinfoBean, it stores status as an int, adds school_id, baoxiu_id and the two reject reasons,
 * and lacks the outside company and service user fields. Each getter returns its field unchanged:
 * null for a missing string, 0 for a missing int.
 */
package com.obvotra.jsyapp.bean;

public class WxrwinfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing status reads 0 and cannot be told from a real status 0.
         * WxjdinfoBean keeps status as text, so "3" there equals 3 here only after parsing.
         */
        private int status;
        private String school_id;
        private String school_name;
        private String user_truename;
        private String mobile;
        private String describe;
        private String organ_name;
        private String address;
        /**
         * Both reasons are plain strings that may each be null independently, so check each one
         * before use.
         */
        private String review_reject_reason;
        private String pass_reject_reason;
        private String subject_name;
        private String subject_code;
        private int safetime;
        private String position;
        private String device_name;
        private String device_serial;
        private String device_number;
        private String baoxiu_id;

        public int getStatus() {
            return status;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getUser_truename() {
            return user_truename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDescribe() {
            return describe;
        }

        public String getOrgan_name() {
            return organ_name;
        }

        public String getAddress() {
            return address;
        }

        public String getReview_reject_reason() {
            return review_reject_reason;
        }

        public String getPass_reject_reason() {
            return pass_reject_reason;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getSubject_code() {
            return subject_code;
        }

        public int getSafetime() {
            return safetime;
        }

        public String getPosition() {
            return position;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_serial() {
            return device_serial;
        }

        public String getDevice_number() {
            return device_number;
        }

        public String getBaoxiu_id() {
            return baoxiu_id;
        }
    }
}
