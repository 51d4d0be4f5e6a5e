/*
 * Holds a code, a msg and a data part wrapping a list of ListBean rows, each with three int times
 * and four Strings. Only status has a setter, so it is the one field code can change after a row
 * is filled.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class LiZhiRecordModel {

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

            private String lizhi_id;
            /**
             * These ints default to 0 when unset and cannot exceed 2147483647.
             */
            private int create_time;
            private int rz_time;
            private int leave_time;
            private String reason;
            private String status;
            private String refuse;

            public String getLizhi_id() {
                return lizhi_id;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getRz_time() {
                return rz_time;
            }

            public int getLeave_time() {
                return leave_time;
            }

            public String getReason() {
                return reason;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Changes this row only, but because getList returns the list itself, everyone holding
             * that list sees the change.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getRefuse() {
                return refuse;
            }
        }
    }
}
