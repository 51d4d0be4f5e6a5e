/*
 * Detail reply for one record: a flat DataBean of strings for type, school_name, user_truename,
 * mobile, describe, subject, organ, position, device, outside company, service user, status and
 * address, plus safetime as an int. Every getter returns its field unchanged, so absent strings
 * come back null and an absent safetime comes back 0. Unlike WxrwinfoBean, status here is a
 * String, and there is no baoxiu_id or reject reason, while the out_company and service_user
 * fields are added.
 */
package com.obvotra.jsyapp.bean;

public class WxjdinfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String school_name;
        private String user_truename;
        private String mobile;
        private String describe;
        private String subject_name;
        private String organ_name;
        private String subject_code;
        /**
         * safetime is the only int, and 0 stands for both a missing value and a real zero.
         */
        private int safetime;
        private String position;
        private String device_name;
        private String device_serial;
        private String device_number;
        private String out_company_name;
        private String out_company_tel;
        private String service_user_name;
        private String service_user_mobile;
        /**
         * status is text here whereas WxrwinfoBean stores it as an int, so code shared between the
         * two must convert one side; "2" here matches 2 there only after Integer.parseInt.
         */
        private String status;
        private String address;

        public String getType() {
            return type;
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

        public String getSubject_name() {
            return subject_name;
        }

        public String getOrgan_name() {
            return organ_name;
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

        public String getOut_company_name() {
            return out_company_name;
        }

        public String getOut_company_tel() {
            return out_company_tel;
        }

        public String getService_user_name() {
            return service_user_name;
        }

        public String getService_user_mobile() {
            return service_user_mobile;
        }

        public String getStatus() {
            return status;
        }

        public String getAddress() {
            return address;
        }
    }
}
