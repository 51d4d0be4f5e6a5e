/*
 * Holds one detail record of strings: peixun_id and content_id, then title, price, danwei,
 * coverimg, video, img_url and detail, each read through its own getter.
 */
package com.obvotra.jsyapp.bean;

public class PeiXunDeatilModel {

    /**
     * code and msg have no getters, so only data is reachable from outside.
     */
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * peixun_id and content_id are two separate ids with separate getters, so reading one
         * gives no access to the other.
         */
        private String peixun_id;
        private String content_id;
        private String title;
        /**
         * price is a String, so it needs parsing before any calculation, and a null or empty value
         * would make a plain parse fail.
         */
        private String price;
        private String danwei;
        private String coverimg;
        private String video;
        private String img_url;
        private String detail;

        public String getPeixun_id() {
            return peixun_id;
        }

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

        public String getCoverimg() {
            return coverimg;
        }

        public String getVideo() {
            return video;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getDetail() {
            return detail;
        }
    }
}
