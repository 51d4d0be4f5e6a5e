/*
 * Holds a response with one DataBean record: a list of XiaoguoImgBean entries plus ten String
 * fields such as title, price and coverimg. Each XiaoguoImgBean pairs a huxing_msg with a
 * huxing_url. All fields are read-only and may be null when absent from the response.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZhuangXiuDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A list of message and URL pairs; may be null, so callers should check before iterating.
         */
        private List<XiaoguoImgBean> xiaoguo_img;
        private String video_url;
        private String title;
        private String huxing;
        /**
         * price and danwei are separate Strings; the caller joins them when showing a price.
         */
        private String price;
        private String danwei;
        private String mianji;
        private String fengge;
        private String detail;
        /**
         * coverimg and video_url are passed on as given.
         */
        private String coverimg;
        private String content_id;

        public List<XiaoguoImgBean> getXiaoguo_img() {
            return xiaoguo_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getTitle() {
            return title;
        }

        public String getHuxing() {
            return huxing;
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

        public String getFengge() {
            return fengge;
        }

        public String getDetail() {
            return detail;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getContent_id() {
            return content_id;
        }

        /**
         * Each entry is one pair; the list order is the order of the response.
         */
        public static class XiaoguoImgBean {
            private String huxing_msg;
            private String huxing_url;

            public String getHuxing_msg() {
                return huxing_msg;
            }

            public String getHuxing_url() {
                return huxing_url;
            }
        }
    }
}
