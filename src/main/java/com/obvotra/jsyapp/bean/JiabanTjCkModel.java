/*
 * Holds a code, a msg and a list of DataDTO rows, each with five String fields and an int
 * create_time, readable through getters only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class JiabanTjCkModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String overtime_id;
        private String apply_username;
        private String overtime_username;
        /**
         * create_time is an int, 0 when unset, while length_of_time is a String; any conversion
         * between number and text is left to callers.
         */
        private int create_time;
        private String length_of_time;
        private String reason;

        public String getOvertime_id() {
            return overtime_id;
        }

        public String getApply_username() {
            return apply_username;
        }

        public String getOvertime_username() {
            return overtime_username;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getLength_of_time() {
            return length_of_time;
        }

        public String getReason() {
            return reason;
        }
    }
}
