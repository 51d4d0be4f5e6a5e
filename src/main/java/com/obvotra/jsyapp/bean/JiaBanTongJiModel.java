/*
 * Holds a code, a msg and a DataDTO carrying a pay_count string and a list of ListDTO rows with
 * user_id, username, depart_name and pay. pay_count is stored apart from the list, so nothing here
 * derives it from the rows or keeps it in step with them.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class JiaBanTongJiModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String pay_count;
        private List<ListDTO> list;

        public String getPay_count() {
            return pay_count;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String user_id;
            private String username;
            private String depart_name;
            private String pay;

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public String getPay() {
                return pay;
            }
        }
    }
}
