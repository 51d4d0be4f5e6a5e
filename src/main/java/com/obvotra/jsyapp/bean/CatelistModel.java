/*
 * Carries a list of entries nested as data, then list. Every field, including cate_order and
 * count, is a String, so sorting by cate_order compares text unless the caller parses it first;
 * for example, "10" sorts before "9".
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class CatelistModel {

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
            private String cate_id;
            private String cate_name;
            private String cate_order;
            private String count;

            public String getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getCate_order() {
                return cate_order;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
