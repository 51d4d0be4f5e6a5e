/*
 * Carries a list of records inside a DataDTO. Callers go through getData, then getList, then
 * iterate the ListDTO entries, and either step can yield null when that level is absent.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class BugSbRecordBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * getList returns this list itself, not a copy.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String bug_id;
            private String status;
            /**
             * An int, so an absent value reads as 0.
             */
            private int create_time;
            private String bug_detail;

            public String getBug_id() {
                return bug_id;
            }

            public String getStatus() {
                return status;
            }

            public int getCreate_time() {
                return create_time;
            }

            public String getBug_detail() {
                return bug_detail;
            }
        }
    }
}
