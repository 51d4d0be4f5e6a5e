/*
 * Wraps a code, a message and a list of DataBean entries with an int create_time and three
 * strings.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YongcherecordModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int create_time;
        private String car_name;
        private String position;
        private String reason;

        public int getCreate_time() {
            return create_time;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getPosition() {
            return position;
        }

        public String getReason() {
            return reason;
        }
    }
}
