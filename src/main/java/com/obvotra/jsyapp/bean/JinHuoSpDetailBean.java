/*
 * Holder for one detail response: a String status code, a message and a DataDTO record that owns a
 * list of RukuInfoDTO entries. Accessors are the only behavior, so every amount, count and ID is
 * kept as received, mostly as Strings. Unlike JinHuoTuiHuoSpDetailBean, none of these classes
 * implements Serializable, so they cannot be written with Java serialization.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class JinHuoSpDetailBean {

    private String code;
    private DataDTO data;
    private String msg;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Nineteen fields, declared in alphabetical order. The accessors below follow a different
     * order.
     */
    public static class DataDTO {

        private String bianhao;
        private String caiwu_userid;
        private String caiwu_username;
        private String fukuan_id;
        private String fukuan_name;
        /**
         * Quantities and amounts such as goods_num, mlh_money, price_total and sf_price are
         * Strings, and none is derived from another. Any arithmetic needs parsing by the caller,
         * and a blank value fails Double.parseDouble.
         */
        private String goods_num;
        private String id;
        private String jingshouren_id;
        private String jingshouren_name;
        /**
         * The only numeric field here besides the list. It is an int, so it defaults to 0 when not
         * set.
         */
        private int jinhuo_time;
        private String mlh_money;
        /**
         * pingzheng and pingzhenghao are typed Object, so the held value can be of any type.
         * Callers must check it with instanceof before casting. RukuInfoDTO types its own
         * pingzheng as a String.
         */
        private Object pingzheng;
        private Object pingzhenghao;
        private String price_total;
        /**
         * Stays null when never set, so iterating it without a null check throws
         * NullPointerException.
         */
        private List<RukuInfoDTO> ruku_info;
        private String sf_price;
        private String status;
        private String zhangben_id;
        private String zhangben_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getJinhuo_time() {
            return jinhuo_time;
        }

        public void setJinhuo_time(int jinhuo_time) {
            this.jinhuo_time = jinhuo_time;
        }

        public String getJingshouren_name() {
            return jingshouren_name;
        }

        public void setJingshouren_name(String jingshouren_name) {
            this.jingshouren_name = jingshouren_name;
        }

        public String getJingshouren_id() {
            return jingshouren_id;
        }

        public void setJingshouren_id(String jingshouren_id) {
            this.jingshouren_id = jingshouren_id;
        }

        public String getFukuan_id() {
            return fukuan_id;
        }

        public void setFukuan_id(String fukuan_id) {
            this.fukuan_id = fukuan_id;
        }

        public String getFukuan_name() {
            return fukuan_name;
        }

        public void setFukuan_name(String fukuan_name) {
            this.fukuan_name = fukuan_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getMlh_money() {
            return mlh_money;
        }

        public void setMlh_money(String mlh_money) {
            this.mlh_money = mlh_money;
        }

        public String getSf_price() {
            return sf_price;
        }

        public void setSf_price(String sf_price) {
            this.sf_price = sf_price;
        }

        public Object getPingzheng() {
            return pingzheng;
        }

        public void setPingzheng(Object pingzheng) {
            this.pingzheng = pingzheng;
        }

        public Object getPingzhenghao() {
            return pingzhenghao;
        }

        public void setPingzhenghao(Object pingzhenghao) {
            this.pingzhenghao = pingzhenghao;
        }

        public String getZhangben_name() {
            return zhangben_name;
        }

        public void setZhangben_name(String zhangben_name) {
            this.zhangben_name = zhangben_name;
        }

        public String getZhangben_id() {
            return zhangben_id;
        }

        public void setZhangben_id(String zhangben_id) {
            this.zhangben_id = zhangben_id;
        }

        public String getCaiwu_userid() {
            return caiwu_userid;
        }

        public void setCaiwu_userid(String caiwu_userid) {
            this.caiwu_userid = caiwu_userid;
        }

        public String getCaiwu_username() {
            return caiwu_username;
        }

        public void setCaiwu_username(String caiwu_username) {
            this.caiwu_username = caiwu_username;
        }

        public List<RukuInfoDTO> getRuku_info() {
            return ruku_info;
        }

        public void setRuku_info(List<RukuInfoDTO> ruku_info) {
            this.ruku_info = ruku_info;
        }

        /**
         * One entry of ruku_info. It repeats the amount fields mlh_money, price_total and sf_price
         * per entry, and nothing checks that the entries add up to the parent's totals.
         */
        public static class RukuInfoDTO {

            private String gonghuo_danwei;
            private String gonghuo_danweiname;
            private String guayingfu;
            /**
             * id is kept alongside ruku_id as a separate String; the class neither links nor
             * compares the two.
             */
            private String id;
            private String mlh_money;
            private String pingzheng;
            private String price_total;
            private String ruku_id;
            private String sf_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRuku_id() {
                return ruku_id;
            }

            public void setRuku_id(String ruku_id) {
                this.ruku_id = ruku_id;
            }

            public String getGonghuo_danweiname() {
                return gonghuo_danweiname;
            }

            public void setGonghuo_danweiname(String gonghuo_danweiname) {
                this.gonghuo_danweiname = gonghuo_danweiname;
            }

            public String getPrice_total() {
                return price_total;
            }

            public void setPrice_total(String price_total) {
                this.price_total = price_total;
            }

            public String getMlh_money() {
                return mlh_money;
            }

            public void setMlh_money(String mlh_money) {
                this.mlh_money = mlh_money;
            }

            public String getGonghuo_danwei() {
                return gonghuo_danwei;
            }

            public void setGonghuo_danwei(String gonghuo_danwei) {
                this.gonghuo_danwei = gonghuo_danwei;
            }

            public String getSf_price() {
                return sf_price;
            }

            public void setSf_price(String sf_price) {
                this.sf_price = sf_price;
            }

            public String getGuayingfu() {
                return guayingfu;
            }

            public void setGuayingfu(String guayingfu) {
                this.guayingfu = guayingfu;
            }

            public String getPingzheng() {
                return pingzheng;
            }

            public void setPingzheng(String pingzheng) {
                this.pingzheng = pingzheng;
            }
        }
    }
}
