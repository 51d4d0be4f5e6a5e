/*
 * Holds a code, a msg and a list of Serializable DataDTO rows. All fields are read-only except
 * is_check, which has a setter.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class JiabanSearchModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String user_id;
        private String depart_id;
        private String username;
        private String touxiang;
        /**
         * is_check starts false unless set. Because getData returns the list itself, setIs_check
         * on a row changes that row for every holder of the list.
         */
        private boolean is_check;

        public String getUser_id() {
            return user_id;
        }

        public String getDepart_id() {
            return depart_id;
        }

        public String getUsername() {
            return username;
        }

        public String getTouxiang() {
            return touxiang;
        }

        /**
         * Named isIs_check because the boolean getter pattern is "is" followed by the field name.
         */
        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
