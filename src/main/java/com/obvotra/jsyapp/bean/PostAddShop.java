/*
 * Builds a goods add-or-edit request. The top level carries company_id, goods_id and
 * foods_cate_id, and a DataBean carries the goods' own fields and is attached through setData.
 * Top-level ids have setters only, apart from foods_cate_id, which can also be read; DataBean has
 * both getters and setters, so a form can be filled into it and read back.
 */
package com.obvotra.jsyapp.bean;

/**
 * Goods to add or edit, sent as the JSON body of addOrEditGoods.
 */
public class PostAddShop {

    private String company_id;
    /**
     * goods_id stays null until setGoods_id is called, and this class does not decide what a null
     * id means to the receiver.
     */
    private String goods_id;
    private String foods_cate_id;
    /**
     * data is null until setData is called, so build the DataBean and attach it before the request
     * is sent.
     */
    private DataBean data;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * The only top-level getter, so a caller can read back the chosen category, for example to
     * check that one was picked before sending.
     */
    public String getFoods_cate_id() {
        return foods_cate_id;
    }

    public void setFoods_cate_id(String foods_cate_id) {
        this.foods_cate_id = foods_cate_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All goods values are strings, including price, production_date and shelf_life, so form
         * text goes in as typed with no parsing or checking here.
         */
        private String goods_name;
        /**
         * goods_img is a single String, so it holds one value per goods.
         */
        private String goods_img;
        private String price;
        private String unit;
        private String production_date;
        private String shelf_life;
        private String goods_origin;
        private String manufacturer;
        private String goods_details;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getProduction_date() {
            return production_date;
        }

        public void setProduction_date(String production_date) {
            this.production_date = production_date;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public void setShelf_life(String shelf_life) {
            this.shelf_life = shelf_life;
        }

        public String getGoods_origin() {
            return goods_origin;
        }

        public void setGoods_origin(String goods_origin) {
            this.goods_origin = goods_origin;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getGoods_details() {
            return goods_details;
        }

        public void setGoods_details(String goods_details) {
            this.goods_details = goods_details;
        }
    }
}
