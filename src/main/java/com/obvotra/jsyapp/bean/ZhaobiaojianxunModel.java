/*
 * Holds a response whose DataBean wraps a list of ListBean entries, each pairing a content_url
 * with a title, both read-only Strings.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZhaobiaojianxunModel {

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
            private String content_url;
            private String title;

            public String getContent_url() {
                return content_url;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
