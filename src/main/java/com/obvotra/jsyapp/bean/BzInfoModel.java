/*
 * Carries a single detail record in DataBean, alongside an int code and message. DataBean holds
 * one int status and fifteen string fields, all read-only through getters. Nothing in the class
 * sets them, so a freshly built instance reports status 0 and null for every other field.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

public class BzInfoModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only this nested class is Serializable, so it can be written to an object stream on its own,
     * and its int and String fields are all serializable. With no serialVersionUID declared,
     * adding or removing a field changes the computed id, and older serialized forms then fail
     * with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        private int status;
        private String type;
        private String type_id;
        private String type_name;
        private String zb_id;
        private String zhangben_name;
        private String subject_id;
        private String subject_name;
        private String fujianmsg;
        private String refuse_reason;
        private String username;
        private String create_time;
        private String depart_name;
        /**
         * Money is text. Parse it first, for example new BigDecimal("12.50"), before any sum, and
         * expect null when the value is absent.
         */
        private String money;
        private String reason;
        private String imgs;

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getZb_id() {
            return zb_id;
        }

        public String getZhangben_name() {
            return zhangben_name;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getFujianmsg() {
            return fujianmsg;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDepart_name() {
            return depart_name;
        }

        public String getMoney() {
            return money;
        }

        public String getReason() {
            return reason;
        }

        public String getImgs() {
            return imgs;
        }
    }
}
