/*
 * Wraps a code, a message and one DataBean with a list of ListBean entries and a counts string.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XztjwcsqModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Text, set apart from list; it is not kept in step with list.size().
         */
        private String counts;

        public List<ListBean> getList() {
            return list;
        }

        public String getCounts() {
            return counts;
        }

        public static class ListBean {
            /**
             * starttime is an int here, so a missing value reads as 0.
             */
            private int starttime;
            private String area;
            private String reason;
            private String username;

            public int getStarttime() {
                return starttime;
            }

            public String getArea() {
                return area;
            }

            public String getReason() {
                return reason;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
