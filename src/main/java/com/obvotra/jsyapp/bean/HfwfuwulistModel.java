/*
 * Wraps a code, a msg and a DataBean whose list holds ListBean entries. Each entry has fwmsg_id,
 * fwmsg_title, fwmsg_img, fwmsg_video, fwmsg_video_img, fwmsg_create_time and pinglun_num, all
 * read-only text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwfuwulistModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String fwmsg_id;
            private String fwmsg_title;
            private String fwmsg_img;
            /**
             * Each media field reads as null when absent, so callers check fwmsg_img, fwmsg_video
             * and fwmsg_video_img separately before use.
             */
            private String fwmsg_video;
            private String fwmsg_video_img;
            /**
             * fwmsg_create_time and pinglun_num are text, so sorting by time or by count needs
             * parsing first.
             */
            private String fwmsg_create_time;
            private String pinglun_num;

            public String getFwmsg_id() {
                return fwmsg_id;
            }

            public String getFwmsg_title() {
                return fwmsg_title;
            }

            public String getFwmsg_img() {
                return fwmsg_img;
            }

            public String getFwmsg_video() {
                return fwmsg_video;
            }

            public String getFwmsg_video_img() {
                return fwmsg_video_img;
            }

            public String getFwmsg_create_time() {
                return fwmsg_create_time;
            }

            public String getPinglun_num() {
                return pinglun_num;
            }
        }
    }
}
