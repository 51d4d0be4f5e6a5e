/*
 * Holds a response with a DataBean wrapping a list of ListBean entries. Each entry carries user
 * fields, a title, a mark, an imgs String and an int create_time, all exposed through getters.
 * Nothing can set the fields except reflection.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZbdyModel {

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
            private String username;
            private String user_id;
            private String touxiang;
            private String title;
            private String mark;
            /**
             * A single String; any splitting into several values is left to the caller.
             */
            private String imgs;
            /**
             * An int, so an absent value reads as 0 instead of null.
             */
            private int create_time;

            public String getUsername() {
                return username;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getTitle() {
                return title;
            }

            public String getMark() {
                return mark;
            }

            public String getImgs() {
                return imgs;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
