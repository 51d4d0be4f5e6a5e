/*
 * Holds a result in three parts: an int code, a String msg, and a data part that wraps a list of
 * ListBean rows of nine String fields each. No code in these classes assigns a field, so every
 * value has to be placed from outside, for example by a mapper that writes fields directly. code
 * and msg have no getter, so callers can read only data and the row fields.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwoggetshouhoulistModel {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Returns the stored reference, so this is null when no data part was set.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the list itself, not a copy, so changes made through it show in this DataBean;
         * it is null when no list was set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String tuihuo_id;
            private String dingdan_bianhao;
            private String shenqingliyou;
            private String status;
            private String goodsname;
            private String coverimg;
            private String guigemiaosu;
            /**
             * Price and count are kept as String, so any arithmetic needs the caller to parse them
             * first and handle text that is not a number.
             */
            private String goods_price;
            private String goods_num;

            public String getTuihuo_id() {
                return tuihuo_id;
            }

            public String getDingdan_bianhao() {
                return dingdan_bianhao;
            }

            public String getShenqingliyou() {
                return shenqingliyou;
            }

            public String getStatus() {
                return status;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getCoverimg() {
                return coverimg;
            }

            public String getGuigemiaosu() {
                return guigemiaosu;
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
