/*
 * Carries a list of Serializable id-and-name pairs as data. With no serialVersionUID declared,
 * changing DataBean's fields changes the computed id and breaks reading of older serialized
 * entries.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class FaBuTypeListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String goodscate_id;
        private String goodscate_name;

        public String getGoodscate_id() {
            return goodscate_id;
        }

        public String getGoodscate_name() {
            return goodscate_name;
        }
    }
}
