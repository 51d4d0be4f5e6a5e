/*
 * Wraps a code, a msg and a DataBean whose list holds ListBean goods entries. Each entry is
 * read-only, with goods_id, goodsname, coverimg, xiaoliang and two prices.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class GoodslistModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String goods_id;
            private String goodsname;
            private String coverimg;
            private String xiaoliang;
            /**
             * price and plus_price are both text, so choosing or comparing them needs parsing, and
             * an empty or non-numeric value fails there. Entries keep list order; nothing here
             * sorts them.
             */
            private String price;
            private String plus_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getCoverimg() {
                return coverimg;
            }

            public String getXiaoliang() {
                return xiaoliang;
            }

            public String getPrice() {
                return price;
            }

            public String getPlus_price() {
                return plus_price;
            }
        }
    }
}
