/*
 * Holds a response whose DataBean wraps a list of ListBean entries with title, mark, imgs and
 * create_time. ListBean is Serializable so one entry can be passed on whole.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class ZbfcModel {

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

        /**
         * Serializable lets a single entry go through Java serialization, for example into a
         * Bundle; its fields are Strings and an int, which serialize without extra code.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String mark;
            private String imgs;
            private int create_time;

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
