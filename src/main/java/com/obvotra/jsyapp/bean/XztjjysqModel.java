/*
 * Wraps a code, a message and one DataBean with a list of ListBean entries and a counts string.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XztjjysqModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Held as text and not derived from list, so it can differ from list.size().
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
             * An int, so an absent value reads as 0, and an int can hold no value above
             * 2147483647.
             */
            private int create_time;
            private String username;
            private String chufa;
            private String destination;
            private String task_id;

            public int getCreate_time() {
                return create_time;
            }

            public String getUsername() {
                return username;
            }

            public String getChufa() {
                return chufa;
            }

            public String getDestination() {
                return destination;
            }

            public String getTask_id() {
                return task_id;
            }
        }
    }
}
