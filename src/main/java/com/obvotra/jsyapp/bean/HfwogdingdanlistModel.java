/*
 * Holds a list response whose data has a list of ListBean orders. Each order has dingdan_id,
 * dingdan_bianhao, shop_status, total_price, total_num, peisong and a goodslist of GoodslistBean
 * lines. Callers loop over the orders, then each getGoodslist(), and both lists read as null when
 * absent. Each line keeps its own goods_price and goods_num beside the order's totals.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwogdingdanlistModel {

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
            private String dingdan_id;
            private String dingdan_bianhao;
            private String shop_status;
            /**
             * total_price and total_num are stored as text, exactly as they arrived. Nothing here
             * recomputes them from the goodslist lines or checks that they match.
             */
            private String total_price;
            private String total_num;
            private String peisong;
            private List<GoodslistBean> goodslist;

            public String getDingdan_id() {
                return dingdan_id;
            }

            public String getDingdan_bianhao() {
                return dingdan_bianhao;
            }

            public String getShop_status() {
                return shop_status;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getPeisong() {
                return peisong;
            }

            public List<GoodslistBean> getGoodslist() {
                return goodslist;
            }

            public static class GoodslistBean {
                private String goodsname;
                private String coverimg;
                private String guigemiaosu;
                /**
                 * goods_price and goods_num are text. A line total, such as 12.50 times 2 giving
                 * 25.00, needs both values parsed first.
                 */
                private String goods_price;
                private String goods_num;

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
}
