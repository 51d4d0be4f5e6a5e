/*
 * Wraps a code, a message and one DataBean with many string values and a list of HuxingBean
 * entries. Every field in both classes is read-only after filling and is null when absent; only
 * huxing is a list, the rest are single strings. Values such as video_url, coverimg, img_url and
 * huxing_url are plain strings with no checking of format.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XinFangDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String video_url;
        private String title;
        private String kaipan_time;
        /**
         * price is text; parse it before arithmetic and expect null when absent.
         */
        private String price;
        private String danwei;
        private String lvhualv;
        /**
         * jianmian_start and jianmian_end are stored apart; a caller showing them together must
         * handle either one being null.
         */
        private String jianmian_start;
        private String jianmian_end;
        /**
         * dizhi, loupanaddress and address are three independent fields; none is derived from
         * another.
         */
        private String dizhi;
        private String loupanaddress;
        private String address;
        private String wuyefei;
        private String coverimg;
        private String img_url;
        private List<HuxingBean> huxing;
        private String content_id;

        public String getVideo_url() {
            return video_url;
        }

        public String getTitle() {
            return title;
        }

        public String getKaipan_time() {
            return kaipan_time;
        }

        public String getPrice() {
            return price;
        }

        public String getDanwei() {
            return danwei;
        }

        public String getLvhualv() {
            return lvhualv;
        }

        public String getJianmian_start() {
            return jianmian_start;
        }

        public String getJianmian_end() {
            return jianmian_end;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getLoupanaddress() {
            return loupanaddress;
        }

        public String getAddress() {
            return address;
        }

        public String getWuyefei() {
            return wuyefei;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getImg_url() {
            return img_url;
        }

        /**
         * Returns the stored list, not a copy; null if never filled.
         */
        public List<HuxingBean> getHuxing() {
            return huxing;
        }

        public String getContent_id() {
            return content_id;
        }

        public static class HuxingBean {
            private String huxing_url;
            private String huxing_msg;
            private String huxing_mianji;

            public String getHuxing_url() {
                return huxing_url;
            }

            public String getHuxing_msg() {
                return huxing_msg;
            }

            public String getHuxing_mianji() {
                return huxing_mianji;
            }
        }
    }
}
