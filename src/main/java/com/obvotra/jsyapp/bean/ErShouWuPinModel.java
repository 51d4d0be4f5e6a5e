/*
 * Carries entries nested as data, then list. Each ListBean holds nine string fields read through
 * getters, with no conversion applied.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ErShouWuPinModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getList returns this list itself. A null data or list must be checked before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content_id;
            private String title;
            private String price;
            private String danwei;
            private String coverimg;
            private String video_url;
            /**
             * Kept as text: Integer.parseInt turns "12" into 12 but throws NumberFormatException
             * on null.
             */
            private String pinglun_num;
            private String sh_status;
            /**
             * Text, so testing it against a literal such as "1" needs equals, not ==, because ==
             * compares references.
             */
            private String create_time;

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

            public String getVideo_url() {
                return video_url;
            }

            public String getPinglun_num() {
                return pinglun_num;
            }

            public String getSh_status() {
                return sh_status;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
