/*
 * Holds one order response: an int code, a String msg and a single DataBean, which carries the
 * order fields plus a list of GoodsBean lines. Every accessor here only reads, and no setter or
 * constructor assigns a field. Values can reach the fields only through code that writes private
 * fields directly, such as reflection. Until then each String and the goods list read as null, and
 * code reads as 0.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class FoodsOrderDetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_no;
        /**
         * The order price is kept as text, so any sum or comparison must parse it first, and an
         * empty or non-numeric value fails at that step.
         */
        private String order_price;
        private String order_status;
        private String remark;
        private String create_time;
        private String fahuo_time;
        private String shouhuo_time;
        private List<GoodsBean> goods;

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFahuo_time() {
            return fahuo_time;
        }

        public String getShouhuo_time() {
            return shouhuo_time;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goods_name;
            private String goods_img;
            private String goods_price;
            private String goods_num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }
        }
    }
}
