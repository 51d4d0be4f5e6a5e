/*
 * Holds a code, a msg and one DataBean of ten String fields, read through getters only.
 */
package com.obvotra.jsyapp.bean;

public class LiZhiDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String username;
        private String dep_name;
        /**
         * rz_time and leave_time are Strings here, while LiZhiRecordModel.ListBean holds the same
         * names as ints, so code that moves values between the list row and this detail must
         * convert them.
         */
        private String rz_time;
        private String leave_time;
        private String reason;
        private String status;
        private String refuse;
        /**
         * leader_id and ceo_id are stored as text, and this class does not look them up or resolve
         * them.
         */
        private String leader_id;
        private String ceo_id;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getDep_name() {
            return dep_name;
        }

        public String getRz_time() {
            return rz_time;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getRefuse() {
            return refuse;
        }

        public String getLeader_id() {
            return leader_id;
        }

        public String getCeo_id() {
            return ceo_id;
        }
    }
}
