/*
 * Carries a list of nations, each an id and name string pair, under code and msg fields that have
 * no getters.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class NationModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nation_id;
        private String nation_name;

        public String getNation_id() {
            return nation_id;
        }

        public String getNation_name() {
            return nation_name;
        }
    }
}
