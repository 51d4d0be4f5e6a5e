/*
 * Study record reply: data holds the planned and studied hours as strings plus a list of XgkcModel
 * entries. Each getter hands back its held value unchanged, so it returns null where a field was
 * never filled.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class StudyrecordModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Hours in tenths, as text.
         */
        private String planhour;
        private String study_hour;
        private List<XgkcModel> list;

        public String getPlanhour() {
            return planhour;
        }

        public String getStudy_hour() {
            return study_hour;
        }

        public List<XgkcModel> getList() {
            return list;
        }
    }
}
