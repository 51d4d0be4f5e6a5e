/*
 * Holds a code, a msg and a list of DataDTO rows with three int time fields and four String
 * fields, all read-only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class JiabanrecordModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String overtime_id;
        /**
         * The three times are ints, 0 when unset and limited to 2147483647; reject_reason stays
         * null in any row where it was never set.
         */
        private int create_time;
        private int start_time;
        private int end_time;
        private String reason;
        private String reject_reason;
        private String status;

        public String getOvertime_id() {
            return overtime_id;
        }

        public int getCreate_time() {
            return create_time;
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
    }
}
