/*
 * Rows sit one level deeper than in WaichurecordModel: data, then list, then ListBean. A reader
 * must therefore check both data and list for null before iterating. ListBean adds
 * shenqingren_name to the same time, area and reason fields.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * Reply of PostWaichuRecordPC: data.list holds the rows WaichurecordbossAdapter binds.
 */
public class WaichurecordbossModel {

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
            /**
             * As in WaichurecordModel, endtime has setEndtime but no getter.
             */
            private int endtime;
            private int create_time;
            private int starttime;
            private String area;
            private String reason;
            private String shenqingren_name;

            public void setEndtime(int endtime) {
                this.endtime = endtime;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getStarttime() {
                return starttime;
            }

            public String getArea() {
                return area;
            }

            public String getReason() {
                return reason;
            }

            public String getShenqingren_name() {
                return shenqingren_name;
            }
        }
    }
}
