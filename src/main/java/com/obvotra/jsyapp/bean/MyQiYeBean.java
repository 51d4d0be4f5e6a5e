/*
 * Wraps a response whose data holds a list of enterprise entries, each carrying organ_id, user_id,
 * organ_name, organ_logo, biaozhun_type and ogstatus as strings, plus a device-side check flag.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class MyQiYeBean {

    /**
     * code and msg have no getters, so only data is reachable from outside.
     */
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

            private String organ_id;
            /**
             * The user's own id in this enterprise (stored as "user_id" when it becomes current).
             */
            private String user_id;
            private String organ_name;
            private String organ_logo;
            private String biaozhun_type;
            private String ogstatus;
            /**
             * Marks the enterprise picked in the list; set on the device, not by the server.
             */
            private boolean is_check;

            public String getOrgan_id() {
                return organ_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getOrgan_name() {
                return organ_name;
            }

            public String getOrgan_logo() {
                return organ_logo;
            }

            public String getBiaozhun_type() {
                return biaozhun_type;
            }

            public String getOgstatus() {
                return ogstatus;
            }

            /**
             * The getter keeps the field's is_ prefix, giving the name isIs_check, and the setter
             * below matches it as setIs_check.
             */
            public boolean isIs_check() {
                return is_check;
            }

            /**
             * The only setter in this response tree. Checking one entry leaves every other entry's
             * flag as it was, so the caller has to clear the old entry if only one may stay
             * checked.
             */
            public void setIs_check(boolean is_check) {
                this.is_check = is_check;
            }
        }
    }
}
