/*
 * Wraps a code, a message and one DataBean with a list of ListBean entries and a counts string;
 * each entry has an int create_time and four strings.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XztjycsqModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Text, not derived from list; it may differ from list.size().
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
             * An int, so an absent value reads as 0 and cannot be told apart from a real 0.
             */
            private int create_time;
            private String username;
            private String car_name;
            private String position;
            private String reason;

            public int getCreate_time() {
                return create_time;
            }

            public String getUsername() {
                return username;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getPosition() {
                return position;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
