/*
 * Wraps a code, a message and a list of car_name and car_id pairs.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YongchetypeModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String car_name;
        private String car_id;

        public String getCar_name() {
            return car_name;
        }

        /**
         * The only setter; it changes car_name on this entry, while car_id stays as filled.
         */
        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCar_id() {
            return car_id;
        }
    }
}
