/*
 * Holds a code, a msg and one DataBean with ten String fields plus czlist, a list of CzlistBean
 * pairs of money1 and money2. All fields are read through getters only. No class here is
 * Serializable, so none of these objects can go through Java serialization as they stand.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HuodongdetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content_id;
        private String title;
        private String hd_type;
        /**
         * start_time and end_time are Strings here, so comparing them needs parsing, and nothing
         * checks their order.
         */
        private String start_time;
        private String end_time;
        private String baomingfei;
        private String detail;
        private String video_url;
        private String coverimg;
        private String img_url;
        private List<CzlistBean> czlist;

        public String getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public String getHd_type() {
            return hd_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getBaomingfei() {
            return baomingfei;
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

        /**
         * Returns czlist itself or null, so callers must treat an empty list and a missing one as
         * different cases.
         */
        public List<CzlistBean> getCzlist() {
            return czlist;
        }

        public static class CzlistBean {
            private String money1;
            private String money2;

            public String getMoney1() {
                return money1;
            }

            public String getMoney2() {
                return money2;
            }
        }
    }
}
