/*
 * Carries one detail record inside data with seventeen string fields and no list level. Getters
 * return each field unchanged, so an absent field reads null.
 */
package com.obvotra.jsyapp.bean;

public class ErShouFangdetailModel {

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
         * dizhi and address are two separate fields with separate getters; nothing here merges
         * them or picks between them.
         */
        private String dizhi;
        private String address;
        /**
         * price is text. new BigDecimal(price) keeps exact decimals, so "85.5" stays 85.5, but it
         * throws on null or non-numeric text.
         */
        private String price;
        private String danwei;
        /**
         * Also text, so parse it before comparing values numerically; as strings, "90" sorts after
         * "120".
         */
        private String mianji;
        private String louceng;
        private String huxing;
        private String chaoxiang;
        private String zhuangxiu;
        private String niandai;
        private String fangwuleixing;
        /**
         * detail is a free string returned unchanged, and any markup inside it is not processed
         * here.
         */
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

        public String getZhuangxiu() {
            return zhuangxiu;
        }

        public String getNiandai() {
            return niandai;
        }

        public String getFangwuleixing() {
            return fangwuleixing;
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
