/*
 * Carries a list of entries directly as data, each with five string fields, including goods_img
 * and price. getData returns the stored list itself, so changing it changes this model, and a null
 * list means none was set.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class FoodsInCateModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String price;
        private String unit;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }
    }
}
