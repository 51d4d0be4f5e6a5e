/*
 * Holds a list reply of staff rows. Each row has user_id, username, touxiang, dep_name and shifa,
 * all Strings with getters only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class RsbbYuanGongXinZiModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String user_id;
        private String username;
        private String touxiang;
        private String dep_name;
        /**
         * shifa is text, so adding rows together needs each value parsed first, and a missing one
         * reads null.
         */
        private String shifa;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public String getDep_name() {
            return dep_name;
        }

        public String getShifa() {
            return shifa;
        }
    }
}
