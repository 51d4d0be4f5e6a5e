/*
 * Holds a list reply of hetong rows. Each row has user_hetong_id, username, int start_time and
 * end_time, type_name and qixian as text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class RsbbHeTongDaoQiModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String user_hetong_id;
        private String username;
        /**
         * start_time and end_time are ints and read 0 when missing. qixian comes as its own value
         * and is not worked out from the two times here.
         */
        private int start_time;
        private int end_time;
        private String type_name;
        private String qixian;

        public String getUser_hetong_id() {
            return user_hetong_id;
        }

        public String getUsername() {
            return username;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getType_name() {
            return type_name;
        }

        public String getQixian() {
            return qixian;
        }
    }
}
