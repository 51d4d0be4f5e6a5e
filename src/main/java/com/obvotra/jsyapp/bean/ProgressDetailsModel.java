/*
 * Wraps a progress-details reply of code, msg and data. Only data is readable, and it holds a list
 * of JinDuModel entries and the two phone strings, all through getters.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ProgressDetailsModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<JinDuModel> list;
        private String weixiuren_phone;
        private String shenheren_phone;

        public List<JinDuModel> getList() {
            return list;
        }

        public String getWeixiuren_phone() {
            return weixiuren_phone;
        }

        public String getShenheren_phone() {
            return shenheren_phone;
        }
    }
}
