/*
 * Holds one response: a string code and msg plus a single DataBean, which carries the record's
 * ids, names, prices, contact fields, timestamps and a list of ListBean line entries. Every class
 * here only stores and returns values; nothing parses, validates or computes, so numeric-looking
 * fields such as shifu_price, total_price, goods_price and goods_num stay text and any arithmetic
 * on them belongs to the caller. Unlike JymanagerinfoModel, data is one object rather than a list,
 * and none of these classes implements Serializable.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * getData returns the stored DataBean itself and stays null until setData runs, so a chained call
 * like getData().getList() throws NullPointerException before then.
 */
public class OrderDetailDaiChuLiModel  {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Twenty of its fields are String, list holds ListBean entries, and shop_status alone is an
     * int, so an unset shop_status reads as 0 rather than null.
     */
    public static class DataBean {

        private String dingdan_id;
        private String organ_id;
        private String organ_name;
        /**
         * As a primitive int, shop_status cannot express a missing value: a record that never
         * calls setShop_status and one that sets 0 look the same.
         */
        private int shop_status;
        /**
         * Price fields are kept as text with no format check, so a value like 12.50 and a
         * malformed one are stored alike, and any parse error surfaces only in the code that
         * converts them.
         */
        private String shifu_price;
        private String total_price;
        private String shouhuo_user;
        private String shouhuo_mobile;
        private String shouhuo_dizhi;
        private String fapiao_msg;
        private String nick_name;
        private String mobile;
        /**
         * create_time, pay_time and paysuc_time are plain strings; no date type or format is
         * enforced, so comparing or sorting them depends on the text the caller stores.
         */
        private String create_time;
        private String pay_time;
        private String paysuc_time;
        private String fapiaoname;
        private String dingdan_bianhao;
        private String peisong;
        private String beizhu;
        /**
         * list holds the ListBean entries by reference; setList does not copy it, and it stays
         * null until set, so iterating getList without a null check can throw.
         */
        private List<ListBean> list;
        /**
         * miane and dikou_money are declared after list, with their accessors right after them;
         * field and accessor order has no effect on behaviour.
         */
        private String miane;
        private String dikou_money;
        public String getDikou_money() {
            return dikou_money;
        }

        public void setDikou_money(String dikou_money) {
            this.dikou_money = dikou_money;
        }
        public String getMiane() {
            return miane;
        }

        public void setMiane(String miane) {
            this.miane = miane;
        }
        public String getDingdan_bianhao() {
            return dingdan_bianhao;
        }

        public void setDingdan_bianhao(String dingdan_bianhao) {
            this.dingdan_bianhao = dingdan_bianhao;
        }

        public String getPeisong() {
            return peisong;
        }

        public void setPeisong(String peisong) {
            this.peisong = peisong;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getDingdan_id() {
            return dingdan_id;
        }

        public void setDingdan_id(String dingdan_id) {
            this.dingdan_id = dingdan_id;
        }

        public String getOrgan_name() {
            return organ_name;
        }

        public void setOrgan_name(String organ_name) {
            this.organ_name = organ_name;
        }

        public String getOrgan_id() {
            return organ_id;
        }

        public void setOrgan_id(String organ_id) {
            this.organ_id = organ_id;
        }

        public int getShop_status() {
            return shop_status;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public String getShifu_price() {
            return shifu_price;
        }

        public void setShifu_price(String shifu_price) {
            this.shifu_price = shifu_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getShouhuo_user() {
            return shouhuo_user;
        }

        public void setShouhuo_user(String shouhuo_user) {
            this.shouhuo_user = shouhuo_user;
        }

        public String getShouhuo_mobile() {
            return shouhuo_mobile;
        }

        public void setShouhuo_mobile(String shouhuo_mobile) {
            this.shouhuo_mobile = shouhuo_mobile;
        }

        public String getShouhuo_dizhi() {
            return shouhuo_dizhi;
        }

        public void setShouhuo_dizhi(String shouhuo_dizhi) {
            this.shouhuo_dizhi = shouhuo_dizhi;
        }

        public String getFapiao_msg() {
            return fapiao_msg;
        }

        public void setFapiao_msg(String fapiao_msg) {
            this.fapiao_msg = fapiao_msg;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPaysuc_time() {
            return paysuc_time;
        }

        public void setPaysuc_time(String paysuc_time) {
            this.paysuc_time = paysuc_time;
        }

        public String getFapiaoname() {
            return fapiaoname;
        }

        public void setFapiaoname(String fapiaoname) {
            this.fapiaoname = fapiaoname;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each ListBean is one line entry with seven string fields; goods_price and goods_num are
         * text, so a caller totalling a line must parse both, for example 12.50 and 3 giving 37.5,
         * and handle null or non-numeric values itself.
         */
        public static class ListBean {

            private String goodsname;
            private String guigemiaosu;
            private String goods_price;
            private String goods_num;
            private String guigemsg_id;
            private String coverimg;
            private String dingdan_detailid;

            public String getCoverimg() {
                return coverimg;
            }

            public void setCoverimg(String coverimg) {
                this.coverimg = coverimg;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGuigemsg_id() {
                return guigemsg_id;
            }

            public void setGuigemsg_id(String guigemsg_id) {
                this.guigemsg_id = guigemsg_id;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            /**
             * This accessor pair keeps the field's lowercase spelling, getgoodsname and
             * setgoodsname, so callers must use that exact case; the other accessors here
             * capitalise the first letter.
             */
            public String getgoodsname() {
                return goodsname;
            }

            public void setgoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getGuigemiaosu() {
                return guigemiaosu;
            }

            public void setGuigemiaosu(String guigemiaosu) {
                this.guigemiaosu = guigemiaosu;
            }

            public String getDingdan_detailid() {
                return dingdan_detailid;
            }

            public void setDingdan_detailid(String dingdan_detailid) {
                this.dingdan_detailid = dingdan_detailid;
            }
        }
    }
}
