/*
 * Wraps a code, a message and one DataDTO of five string values.
 */
package com.obvotra.jsyapp.bean;

public class XiangMuZhiChuSpDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String jingshouren_name;
        private String subject_name;
        private String yuprice;
        private String content;
        private String status;

        public String getJingshouren_name() {
            return jingshouren_name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        /**
         * yuprice is text, not a number; parse it before doing arithmetic and expect null when
         * absent.
         */
        public String getYuprice() {
            return yuprice;
        }

        public String getContent() {
            return content;
        }

        /**
         * Status here is a String, so an absent value reads as null.
         */
        public String getStatus() {
            return status;
        }
    }
}
