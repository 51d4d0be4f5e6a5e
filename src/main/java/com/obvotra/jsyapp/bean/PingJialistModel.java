/*
 * Wraps a list in data where each entry holds nick_name, coverimg, goodsname, content,
 * content_img, xingji and create_time, all as strings.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class PingJialistModel {

    /**
     * Only data has a getter; code and msg stay unread outside this class.
     */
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

            private String nick_name;
            private String coverimg;
            private String goodsname;
            private String content;
            private String content_img;
            /**
             * xingji is a String, so it must be parsed before it can be used as a number, and a
             * null or empty value would make a plain parse fail.
             */
            private String xingji;
            private String create_time;

            public String getNick_name() {
                return nick_name;
            }

            public String getCoverimg() {
                return coverimg;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getContent() {
                return content;
            }

            public String getContent_img() {
                return content_img;
            }

            public String getXingji() {
                return xingji;
            }

            /**
             * create_time is a string here, unlike the int create_time in the message and photo
             * beans.
             */
            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
