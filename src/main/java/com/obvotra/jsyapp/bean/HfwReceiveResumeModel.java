/*
 * Wraps a code, a msg and a list of DataBean entries with user_id, true_name, sex, birthday,
 * h_education and work_year, all read-only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwReceiveResumeModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String true_name;
        private String sex;
        /**
         * birthday and work_year are text, so computing an age or comparing years needs parsing
         * first; an absent value reads as null.
         */
        private String birthday;
        private String h_education;
        private String work_year;

        public String getUser_id() {
            return user_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getH_education() {
            return h_education;
        }

        public String getWork_year() {
            return work_year;
        }
    }
}
