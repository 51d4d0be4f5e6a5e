/*
 * Holds a list of departments for the person pickers. Each DataDTO has depart_id, name and a
 * userList of UserListDTO staff, and both levels add a field set only on the device. Both classes
 * are Serializable, so a department with its staff can be written out as one object graph, as long
 * as the list object it holds is serializable too.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class SqrJiabanListModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * A department with its staff, as the person pickers group them.
     */
    public static class DataDTO implements Serializable {

        private String depart_id;
        private String name;
        private List<UserListDTO> userList;
        /**
         * How many of the department's staff are picked; kept on the device.
         */
        private int check_num;

        public String getDepart_id() {
            return depart_id;
        }

        public String getName() {
            return name;
        }

        public List<UserListDTO> getUserList() {
            return userList;
        }

        public int getCheck_num() {
            return check_num;
        }

        public void setCheck_num(int check_num) {
            this.check_num = check_num;
        }

        public static class UserListDTO implements Serializable {

            private String user_id;
            private String username;
            private String touxiang;
            private String depart_id;
            /**
             * Whether the person is picked; kept on the device.
             */
            private boolean is_check;

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getDepart_id() {
                return depart_id;
            }

            public boolean isIs_check() {
                return is_check;
            }

            public void setIs_check(boolean is_check) {
                this.is_check = is_check;
            }
        }
    }
}
