/*
 * Holds a code, a msg and a single DataBean of six String fields. None of the classes has a
 * setter, so all values come from outside, and only data and its fields can be read.
 */
package com.obvotra.jsyapp.bean;

public class HunJiaDeatilModel {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Null when no data part was set, so callers need to check it before reading its fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content_id;
        private String title;
        private String detail;
        private String video;
        private String coverimg;
        private String img_url;

        public String getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getVideo() {
            return video;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
