/*
 * Wraps a code, a message and one DataBean with a list of ListBean entries and a counts string.
 * Each entry holds eight values, all strings except the int update_time; status is the only one
 * with a setter.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XztjqjsqModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Text, not derived from list; it can differ from list.size().
         */
        private String counts;

        public List<ListBean> getList() {
            return list;
        }

        public String getCounts() {
            return counts;
        }

        public static class ListBean {
            private String status;
            private String qingjia_id;
            /**
             * An int: an absent value reads as 0, indistinguishable from a real 0.
             */
            private int update_time;
            private String touxiang;
            private String shenqingren_name;
            private String qingjiatype;
            /**
             * starttime and endtime are strings, unlike update_time, so comparing them needs
             * parsing in whatever format was filled in.
             */
            private String starttime;
            private String endtime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getQingjia_id() {
                return qingjia_id;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getShenqingren_name() {
                return shenqingren_name;
            }

            public String getQingjiatype() {
                return qingjiatype;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }
}
