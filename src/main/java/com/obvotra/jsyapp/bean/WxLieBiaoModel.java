/*
 * Person list reply where each row has an int user_id, a user_name and a choose flag set through
 * setChoose. Rows are Serializable, and choose defaults to false until set.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class WxLieBiaoModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean choose;
        private int user_id;
        private String user_name;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
