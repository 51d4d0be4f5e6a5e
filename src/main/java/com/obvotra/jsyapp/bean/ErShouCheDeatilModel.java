/*
 * Carries one detail record of twelve string fields inside data, with no list level. Each getter
 * returns its field unchanged, so absent fields come back null, and callers must check them before
 * displaying or parsing.
 */
package com.obvotra.jsyapp.bean;

public class ErShouCheDeatilModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content_id;
        private String title;
        private String shangpai_time;
        /**
         * price and danwei come as two separate strings. Because price is text, arithmetic on it
         * needs parsing, which throws on null or non-numeric values.
         */
        private String price;
        private String danwei;
        private String licheng;
        private String pinpai;
        private String chexing;
        private String detail;
        private String video_url;
        private String coverimg;
        private String img_url;

        public String getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public String getShangpai_time() {
            return shangpai_time;
        }

        public String getPrice() {
            return price;
        }

        public String getDanwei() {
            return danwei;
        }

        public String getLicheng() {
            return licheng;
        }

        public String getPinpai() {
            return pinpai;
        }

        public String getChexing() {
            return chexing;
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
