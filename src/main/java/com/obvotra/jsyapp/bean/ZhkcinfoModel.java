/*
 * Holds a response with one DataBean record describing an entry with titles, URLs and study
 * fields. All fields are read-only; eleven are Strings and create_time is an int. With no setters
 * or constructors, values come only from reflection-based filling.
 */
package com.obvotra.jsyapp.bean;

public class ZhkcinfoModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String study_time;
        /**
         * length, study_time and study_hour are Strings; callers parse them if they need numbers.
         */
        private String length;
        private String descirbe;
        private String course_id;
        private String classify_id;
        private String cover_url;
        private String title;
        /**
         * video_url, cover_url and courseh5 are kept as given, with no checks here.
         */
        private String video_url;
        private String status;
        private String study_hour;
        private String courseh5;
        /**
         * The only int field, so an absent value reads as 0 while the Strings read as null.
         */
        private int create_time;

        public String getStudy_time() {
            return study_time;
        }

        public String getLength() {
            return length;
        }

        public String getDescirbe() {
            return descirbe;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getStatus() {
            return status;
        }

        public String getStudy_hour() {
            return study_hour;
        }

        public String getCourseh5() {
            return courseh5;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
