/*
 * Holds a code, a msg and one DataDTO, and also defines DataBean, which the outer class does not
 * reference and which is filled and read on its own. DataDTO is read-only and not Serializable,
 * while DataBean is Serializable and mostly writable. A DataDTO therefore cannot itself go through
 * Java serialization; its values have to be copied into a DataBean for that.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class JiabanrecordDetailModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * The overtime record the server returns for getjiabandetail.
     */
    public static class DataDTO {

        private String apply_user_id;
        private String username;
        /**
         * start_time and end_time are ints, 0 when unset, and nothing here checks that end_time is
         * not before start_time.
         */
        private int start_time;
        private int end_time;
        private String reason;
        private String reject_reason;
        private String status;
        /**
         * staff is a list of plain strings, not objects, and is null when unset.
         */
        private List<String> staff;

        public String getApply_user_id() {
            return apply_user_id;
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

        public String getReason() {
            return reason;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getStaff() {
            return staff;
        }
    }

    /**
     * A record handed to the edit screen (JiabanupdActivity) as the "BEAN" extra.
     */
    public static class DataBean implements Serializable {

        /**
         * jiaban_id has a getter but no setter, so a DataBean built locally keeps it null unless
         * it is filled from outside.
         */
        private String jiaban_id;
        private String user_id;
        private int start_time;
        private int end_time;
        /**
         * shichang is a String while the times are ints, and nothing here recomputes shichang when
         * setStart_time or setEnd_time changes a time.
         */
        private String shichang;
        private String reason;

        public String getJiaban_id() {
            return jiaban_id;
        }

        /**
         * user_id can be set but has no getter, so only something that reads the field directly,
         * such as a serializer, sees it.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
