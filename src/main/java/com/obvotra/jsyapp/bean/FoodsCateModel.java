/*
 * Carries a list of id-and-name pairs directly as data. getData returns the stored list itself, or
 * null when none was set.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class FoodsCateModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String foods_cate_id;
        private String cate_name;

        public String getFoods_cate_id() {
            return foods_cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
