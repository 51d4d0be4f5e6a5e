/*
 * Holds a response whose DataDTO wraps a list of ListDTO rows, each with status, type_name,
 * qixian, user_hetong_id and two int times. status is the only field with a setter, so a row can
 * have its status changed in place after parsing.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZlkHeTongListModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String status;
            private String type_name;
            /**
             * start_time and end_time are ints; absent values read as 0.
             */
            private int start_time;
            private int end_time;
            private String qixian;
            private String user_hetong_id;

            public String getStatus() {
                return status;
            }

            /**
             * Changes only this in-memory row; other fields stay read-only.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getType_name() {
                return type_name;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getQixian() {
                return qixian;
            }

            public String getUser_hetong_id() {
                return user_hetong_id;
            }
        }
    }
}
