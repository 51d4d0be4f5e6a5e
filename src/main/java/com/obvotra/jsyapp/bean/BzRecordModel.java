/*
 * Carries a list of records directly as data, with no wrapper level. Each DataBean mixes int
 * status and type with string fields, so unset ints read 0 while unset strings read null.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class BzRecordModel {

    private int code;
    private String msg;
    /**
     * getData returns this list itself, so callers that modify it change the model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private int status;
        private int type;
        private String type_name;
        private String update_time;
        private String username;
        private String money;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUsername() {
            return username;
        }

        public String getMoney() {
            return money;
        }
    }
}
