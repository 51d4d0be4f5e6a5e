/*
 * A mutable data holder with the same three-level shape as XiaoShouTuiHuoSpDetailBean: code and
 * msg strings plus one DataDTO, which holds scalar fields and two lists, one of ChukuInfoDTO and
 * one of ConfigsubmsgDTO. Every method only stores or returns a field, with no checks, conversion
 * or copying, so unset references read as null and the two int fields as 0. Unlike that bean, none
 * of the classes here implements Serializable.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * Because this class and its nested classes do not implement Serializable, writing an instance
 * with ObjectOutputStream throws NotSerializableException; making it serializable means adding the
 * interface to all four classes, since each is reached through the object graph.
 */
public class XiaoshouSpDetailBean {

    /**
     * code is text and stays null until set, so compare it with equals and guard against null.
     */
    private String code;
    private String msg;
    /**
     * getData returns null until setData is called, so chained reads need a null check.
     */
    private DataDTO data;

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

    public static class DataDTO {

        private String id;
        private String bianhao;
        /**
         * status and kaidan_time are ints, so an unset value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int status;
        private int kaidan_time;
        private String jingshouren_name;
        private String jingshouren_id;
        private String kuandanwei_id;
        private String kuanname;
        private String goods_num;
        /**
         * price_total, mlh_money and ss_price here are record-level Strings; each ChukuInfoDTO
         * carries its own fields with the same names, and nothing here sums the elements or checks
         * them against these values.
         */
        private String price_total;
        private String mlh_money;
        private String ss_price;
        /**
         * pingzheng appears both here and in each ChukuInfoDTO, while pingzhenghao exists only at
         * record level.
         */
        private String pingzheng;
        private String pingzhenghao;
        /**
         * zhangben_id with zhangben_name, like kuandanwei_id with kuanname and caiwu_userid with
         * caiwu_username, are independent fields; setting one of a pair leaves the other
         * unchanged.
         */
        private String zhangben_name;
        private String zhangben_id;
        private String caiwu_userid;
        private String caiwu_username;
        private String subject_id;
        private String subject_name;
        /**
         * Both lists are null until set, not empty; iteration must handle null as well as zero
         * elements.
         */
        private List<ChukuInfoDTO> chuku_info;
        private List<ConfigsubmsgDTO> configsubmsg;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getKaidan_time() {
            return kaidan_time;
        }

        public void setKaidan_time(int kaidan_time) {
            this.kaidan_time = kaidan_time;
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

        public String getKuandanwei_id() {
            return kuandanwei_id;
        }

        public void setKuandanwei_id(String kuandanwei_id) {
            this.kuandanwei_id = kuandanwei_id;
        }

        public String getKuanname() {
            return kuanname;
        }

        public void setKuanname(String kuanname) {
            this.kuanname = kuanname;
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

        public String getSs_price() {
            return ss_price;
        }

        public void setSs_price(String ss_price) {
            this.ss_price = ss_price;
        }

        public String getPingzheng() {
            return pingzheng;
        }

        public void setPingzheng(String pingzheng) {
            this.pingzheng = pingzheng;
        }

        public String getPingzhenghao() {
            return pingzhenghao;
        }

        public void setPingzhenghao(String pingzhenghao) {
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

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        /**
         * Returns the stored list itself, so changes made through the result change this object.
         */
        public List<ChukuInfoDTO> getChuku_info() {
            return chuku_info;
        }

        /**
         * Stores the given reference without copying and accepts null.
         */
        public void setChuku_info(List<ChukuInfoDTO> chuku_info) {
            this.chuku_info = chuku_info;
        }

        public List<ConfigsubmsgDTO> getConfigsubmsg() {
            return configsubmsg;
        }

        public void setConfigsubmsg(List<ConfigsubmsgDTO> configsubmsg) {
            this.configsubmsg = configsubmsg;
        }

        /**
         * One element of chuku_info, static so it carries no link to its enclosing DataDTO; it
         * repeats several record-level fields (kuandanwei_id, kuanname, zhangben_id,
         * zhangben_name, pingzheng, price_total, mlh_money, ss_price), so each element can hold
         * values that differ from the parent's and from other elements.
         */
        public static class ChukuInfoDTO {

            private String id;
            private String chuku_id;
            private String danwei_id;
            private String danwei_name;
            private String price_total;
            private String mlh_money;
            private String ss_price;
            /**
             * guayingshou exists only on the element; DataDTO here has no field of that name, so
             * it can only be read per element.
             */
            private String guayingshou;
            private String pingzheng;
            private String kuandanwei_id;
            private String kuanname;
            private String zhangben_id;
            private String zhangben_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChuku_id() {
                return chuku_id;
            }

            public void setChuku_id(String chuku_id) {
                this.chuku_id = chuku_id;
            }

            public String getDanwei_id() {
                return danwei_id;
            }

            public void setDanwei_id(String danwei_id) {
                this.danwei_id = danwei_id;
            }

            public String getDanwei_name() {
                return danwei_name;
            }

            public void setDanwei_name(String danwei_name) {
                this.danwei_name = danwei_name;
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

            public String getSs_price() {
                return ss_price;
            }

            public void setSs_price(String ss_price) {
                this.ss_price = ss_price;
            }

            public String getGuayingshou() {
                return guayingshou;
            }

            public void setGuayingshou(String guayingshou) {
                this.guayingshou = guayingshou;
            }

            public String getPingzheng() {
                return pingzheng;
            }

            public void setPingzheng(String pingzheng) {
                this.pingzheng = pingzheng;
            }

            public String getKuandanwei_id() {
                return kuandanwei_id;
            }

            public void setKuandanwei_id(String kuandanwei_id) {
                this.kuandanwei_id = kuandanwei_id;
            }

            public String getKuanname() {
                return kuanname;
            }

            public void setKuanname(String kuanname) {
                this.kuanname = kuanname;
            }

            public String getZhangben_id() {
                return zhangben_id;
            }

            public void setZhangben_id(String zhangben_id) {
                this.zhangben_id = zhangben_id;
            }

            public String getZhangben_name() {
                return zhangben_name;
            }

            public void setZhangben_name(String zhangben_name) {
                this.zhangben_name = zhangben_name;
            }
        }

        /**
         * Same five String fields as XiaoShouTuiHuoSpDetailBean.DataDTO.ConfigsubmsgDTO but a
         * separate type without Serializable, so values have to be copied field by field to move
         * between the two.
         */
        public static class ConfigsubmsgDTO {

            private String name;
            private String miaosu;
            /**
             * value is stored as given; nothing here reads msgtype to check or convert it.
             */
            private String value;
            private String base_id;
            private String msgtype;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMiaosu() {
                return miaosu;
            }

            public void setMiaosu(String miaosu) {
                this.miaosu = miaosu;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getBase_id() {
                return base_id;
            }

            public void setBase_id(String base_id) {
                this.base_id = base_id;
            }

            public String getMsgtype() {
                return msgtype;
            }

            public void setMsgtype(String msgtype) {
                this.msgtype = msgtype;
            }
        }
    }
}
