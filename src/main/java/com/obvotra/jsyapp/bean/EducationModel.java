/*
 * Carries a list of id-and-name pairs directly as data. getData returns the stored list, or null
 * when none was set.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class EducationModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String education_id;
        private String education_name;

        public String getEducation_id() {
            return education_id;
        }

        public String getEducation_name() {
            return education_name;
        }
    }
}
