/*
 * Carries one detail record of eight string fields inside data, with no list level. Getters return
 * the fields unchanged, so absent values read null.
 */
package com.obvotra.jsyapp.bean;

public class ErShouWuPinDeatilModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content_id;
        private String title;
        /**
         * price is text and danwei is held apart from it. Arithmetic on price needs parsing, which
         * throws on null or non-numeric input.
         */
        private String price;
        private String danwei;
        private String detail;
        private String video_url;
        /**
         * coverimg and img_url are separate strings; nothing here falls back from one to the other
         * when either is null.
         */
        private String coverimg;
        private String img_url;

        public String getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDanwei() {
            return danwei;
        }

        public String getDetail() {
            return detail;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
