/*
 * Wraps a code, a message and one DataBean with a list of ListBean entries and a counts string.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XztjgzsqModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * counts is stored apart from list and is not computed from its size, so it may not equal
         * list.size().
         */
        private String counts;

        public List<ListBean> getList() {
            return list;
        }

        public String getCounts() {
            return counts;
        }

        public static class ListBean {
            private String apply_name;
            private String gaizhang_title;
            /**
             * A list of plain strings per entry; null if never filled.
             */
            private List<String> gz_list;
            private String gaizhang_id;

            public String getApply_name() {
                return apply_name;
            }

            public String getGaizhang_title() {
                return gaizhang_title;
            }

            public List<String> getGz_list() {
                return gz_list;
            }

            public String getGaizhang_id() {
                return gaizhang_id;
            }
        }
    }
}
