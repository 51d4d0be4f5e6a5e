/*
 * Holds a list reply of people rows, each with username, dep_name and ruzhi_date as text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class RsbbDzzListModel {

    private int code;
    private String msg;
    /**
     * The list comes under data; callers read it through getDate().
     */
    private List<DataDTO> data;

    public List<DataDTO> getDate() {
        return data;
    }

    public static class DataDTO {

        private String username;
        private String dep_name;
        /**
         * ruzhi_date is a String shown as received, so comparing or sorting dates needs parsing
         * first.
         */
        private String ruzhi_date;

        public String getUsername() {
            return username;
        }

        public String getDep_name() {
            return dep_name;
        }

        public String getRuzhi_date() {
            return ruzhi_date;
        }
    }
}
