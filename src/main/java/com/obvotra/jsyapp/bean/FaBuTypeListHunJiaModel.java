/*
 * Carries a list of id-and-name pairs directly as data. DataBean is Serializable and has only
 * String fields, so a single entry can be written to an object stream on its own.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class FaBuTypeListHunJiaModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String organ_cate_id;
        private String organ_cate_name;

        public String getOrgan_cate_id() {
            return organ_cate_id;
        }

        public String getOrgan_cate_name() {
            return organ_cate_name;
        }
    }
}
