/*
 * Carries one detail record of eleven string fields inside data, with no list level. Every value,
 * including price and production_date, is text returned unchanged, so null marks an absent field.
 */
package com.obvotra.jsyapp.bean;

public class FoodsDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String foods_cate_id;
        private String cate_name;
        private String goods_name;
        private String goods_img;
        /**
         * price is text, so parse it before arithmetic; null or non-numeric values throw.
         */
        private String price;
        private String unit;
        /**
         * production_date and shelf_life are separate strings. Any arithmetic combining them needs
         * the caller to parse both, and nothing here checks their format.
         */
        private String production_date;
        private String shelf_life;
        private String goods_origin;
        private String manufacturer;
        private String goods_details;

        public String getFoods_cate_id() {
            return foods_cate_id;
        }

        public String getCate_name() {
            return cate_name;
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

        public String getProduction_date() {
            return production_date;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public String getGoods_origin() {
            return goods_origin;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getGoods_details() {
            return goods_details;
        }
    }
}
