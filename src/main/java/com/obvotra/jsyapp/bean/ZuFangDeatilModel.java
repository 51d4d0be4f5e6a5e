/*
 * Holds a response with one DataBean record of fourteen read-only String fields, including media
 * URLs, text and size fields. Every field is a String, so numeric ones need parsing by the caller,
 * and each may be null when the response omits it.
 */
package com.obvotra.jsyapp.bean;

public class ZuFangDeatilModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * img_url, video_url and coverimg are kept as given.
         */
        private String img_url;
        private String video_url;
        private String title;
        /**
         * dizhi and address are separate fields, read separately.
         */
        private String dizhi;
        private String address;
        /**
         * price, danwei and mianji are Strings; callers join or parse them as needed.
         */
        private String price;
        private String danwei;
        private String mianji;
        private String louceng;
        private String huxing;
        private String chaoxiang;
        private String coverimg;
        private String detail;
        private String content_id;

        public String getImg_url() {
            return img_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getAddress() {
            return address;
        }

        public String getPrice() {
            return price;
        }

        public String getDanwei() {
            return danwei;
        }

        public String getMianji() {
            return mianji;
        }

        public String getLouceng() {
            return louceng;
        }

        public String getHuxing() {
            return huxing;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getDetail() {
            return detail;
        }

        public String getContent_id() {
            return content_id;
        }
    }
}
