/*
 * Holds one recruit detail reply. data carries twelve String fields describing a posting, from
 * content_id and title through salary and welfare to the media links and work address, each with a
 * getter and no setter.
 */
package com.obvotra.jsyapp.bean;

public class RecruitDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content_id;
        private String title;
        private String salary;
        private String position;
        /**
         * people_num and work_year are text, so a value such as "3" stays as given and needs
         * parsing before use as a number.
         */
        private String people_num;
        private String work_year;
        private String education;
        private String welfare;
        private String describe;
        /**
         * coverimg and video are single Strings, and a posting without them leaves null, so a
         * screen must check before loading either.
         */
        private String coverimg;
        private String video;
        private String work_address;

        public String getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSalary() {
            return salary;
        }

        public String getPosition() {
            return position;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getWork_year() {
            return work_year;
        }

        public String getEducation() {
            return education;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getDescribe() {
            return describe;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getVideo() {
            return video;
        }

        public String getWork_address() {
            return work_address;
        }
    }
}
