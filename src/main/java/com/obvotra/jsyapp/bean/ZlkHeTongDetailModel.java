/*
 * Holds a response with one DataDTO record mixing Strings such as type_name, status and qixian
 * with three int time fields. All are read-only; the ints read as 0 and the Strings as null when
 * absent. No setters exist, so values come only from reflection-based filling.
 */
package com.obvotra.jsyapp.bean;

public class ZlkHeTongDetailModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String type_name;
        private String username;
        private String bumen_name;
        /**
         * qianding_time, start_time and end_time are ints, so 0 cannot be told apart from a
         * missing value.
         */
        private int qianding_time;
        private int start_time;
        private int end_time;
        private String status;
        private String qixian;
        /**
         * qianding_pdf and hetong_h5 are Strings passed on as given.
         */
        private String qianding_pdf;
        private String hetong_h5;

        public String getType_name() {
            return type_name;
        }

        public String getUsername() {
            return username;
        }

        public String getBumen_name() {
            return bumen_name;
        }

        public int getQianding_time() {
            return qianding_time;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }

        public String getQixian() {
            return qixian;
        }

        public String getQianding_pdf() {
            return qianding_pdf;
        }

        public String getHetong_h5() {
            return hetong_h5;
        }
    }
}
