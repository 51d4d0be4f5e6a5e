/*
 * Holds a list reply of staff rows, each pairing a user_id with a user_hetong_id along with
 * username and dep_name.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class RsbbZaiZhiListModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String user_id;
        /**
         * user_hetong_id is kept beside user_id, so a row carries both keys. Either one reads null
         * if the reply leaves it out.
         */
        private String user_hetong_id;
        private String username;
        private String dep_name;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_hetong_id() {
            return user_hetong_id;
        }

        public String getUsername() {
            return username;
        }

        public String getDep_name() {
            return dep_name;
        }
    }
}
