/*
 * Holds a response envelope made of a code string, a message string and one detail record, which
 * nests further objects two levels down. DataDTO carries the record's scalar values as strings,
 * plus one XmdetailDTO and a list of ChukuInfoDTO line items. XmdetailDTO in turn carries its own
 * strings and a list of ConfigsubmsgDTO entries. Every class here is a plain mutable holder: each
 * setter stores the value or reference it is given, and each getter hands that same value or
 * reference back. No field is computed, checked or copied, and every field stays null until it is
 * set.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * The outer envelope has no constructor, so an instance starts with code, data and msg all null. A
 * caller reading getData().getXxx() must check data for null first.
 */
public class CkXiaoShouDanDetailBean {

    /**
     * The code is kept as a String, so callers must compare it with equals rather than ==. Two
     * equal strings built separately can be different objects, and == would then report them as
     * unequal.
     */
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
     * This is the single detail record. Every scalar field is a String, including the ones used as
     * counts and money amounts such as goods_num, chuku_num, price_total, ss_price, ml_money and
     * mlh_money. Any arithmetic on them needs parsing first, and Integer.parseInt or new
     * BigDecimal throws on a null or non-numeric value. For example, parsing "12.50" with
     * Integer.parseInt throws, while new BigDecimal("12.50") gives 12.50.
     */
    public static class DataDTO {
        /**
         * This bianhao is a separate field from XmdetailDTO's bianhao, so setting one leaves the
         * other unchanged.
         */
        private String bianhao;
        private String caiwu_username;
        private String chuku_num;
        private String goods_num;
        private String guayingshou;
        private String id;
        private String jingshouren_id;
        private String jingshouren_name;
        private String kaidan_time;
        private String kuandanwei_id;
        private String kuanname;
        private String ml_money;
        private String mlh_money;
        private String pingzheng;
        private String pingzhenghao;
        private String price_total;
        private String ss_price;
        private String status;
        private String subject_id;
        /**
         * The nested project detail stays null until setXmdetail is called, so reads through
         * getXmdetail() need a null check.
         */
        private XmdetailDTO xmdetail;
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

    public String getKaidan_time() {
        return kaidan_time;
    }

    public void setKaidan_time(String kaidan_time) {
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

    public String getChuku_num() {
        return chuku_num;
    }

    public void setChuku_num(String chuku_num) {
        this.chuku_num = chuku_num;
    }

    public String getCaiwu_username() {
        return caiwu_username;
    }

    public void setCaiwu_username(String caiwu_username) {
        this.caiwu_username = caiwu_username;
    }

    public String getSs_price() {
        return ss_price;
    }

    public void setSs_price(String ss_price) {
        this.ss_price = ss_price;
    }

    public String getMl_money() {
        return ml_money;
    }

    public void setMl_money(String ml_money) {
        this.ml_money = ml_money;
    }

    public String getMlh_money() {
        return mlh_money;
    }

    public void setMlh_money(String mlh_money) {
        this.mlh_money = mlh_money;
    }

    public String getZhangben_name() {
        return zhangben_name;
    }

    public void setZhangben_name(String zhangben_name) {
        this.zhangben_name = zhangben_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getGuayingshou() {
        return guayingshou;
    }

    public void setGuayingshou(String guayingshou) {
        this.guayingshou = guayingshou;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing items through the
     * result changes this record's line items, and the result is null if no list was ever set.
     */
    public List<ChukuInfoDTO> getChuku_info() {
        return chuku_info;
    }

    /**
     * Keeps the caller's list reference as given, and null is accepted. Later changes the caller
     * makes to that list show up through getChuku_info.
     */
    public void setChuku_info(List<ChukuInfoDTO> chuku_info) {
        this.chuku_info = chuku_info;
    }

    public XmdetailDTO getXmdetail() {
        return xmdetail;
    }

    public void setXmdetail(XmdetailDTO xmdetail) {
        this.xmdetail = xmdetail;
    }

    /**
     * The field is declared after the accessors that use it. Java resolves instance fields
     * regardless of where they appear in the class body, so this placement does not change
     * behaviour.
     */
    private List<ChukuInfoDTO> chuku_info;

        /**
         * Holds a set of descriptive strings for the record, plus a list of ConfigsubmsgDTO
         * entries. Like the other classes, it does no validation, and all its fields start as
         * null.
         */
        public static class XmdetailDTO {
            private String bianhao;
            private String danwei_name;
            private String lianxiphone;
            private String lianxiren;
            private String lixiang_time;
            private String subject_name;
            private String type_name;

            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getLixiang_time() {
                return lixiang_time;
            }

            public void setLixiang_time(String lixiang_time) {
                this.lixiang_time = lixiang_time;
            }

            public String getBianhao() {
            return bianhao;
            }

            public void setBianhao(String bianhao) {
                this.bianhao = bianhao;
            }

            public String getDanwei_name() {
                return danwei_name;
            }

            public void setDanwei_name(String danwei_name) {
                this.danwei_name = danwei_name;
            }

            public String getLianxiren() {
                return lianxiren;
            }

            public void setLianxiren(String lianxiren) {
                this.lianxiren = lianxiren;
            }

            public String getLianxiphone() {
                return lianxiphone;
            }

            public void setLianxiphone(String lianxiphone) {
                this.lianxiphone = lianxiphone;
            }

            /**
             * Same sharing rule as chuku_info: the getter and setter pass the list reference
             * straight through, so one list object can be seen and changed from both sides.
             */
            private List<ConfigsubmsgDTO> configsubmsg;

            public List<ConfigsubmsgDTO> getConfigsubmsg() {
                return configsubmsg;
            }

            public void setConfigsubmsg(List<ConfigsubmsgDTO> configsubmsg) {
                this.configsubmsg = configsubmsg;
            }

            /**
             * Holds one entry of five strings: base_id, name, miaosu, value and msgtype. The last
             * three are declared below their accessors, which is legal in Java and has no effect
             * on behaviour.
             */
            public static class ConfigsubmsgDTO {

                private String base_id;
                private String name;

                public String getBase_id() {
                    return base_id;
                }

                public void setBase_id(String base_id) {
                    this.base_id = base_id;
                }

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

                private String miaosu;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                private String value;

                public String getMsgtype() {
                    return msgtype;
                }

                public void setMsgtype(String msgtype) {
                    this.msgtype = msgtype;
                }

                private String msgtype;
            }
        }

        /**
         * Holds one line item of the record. Quantities such as startshuliang and chuku_shuliang,
         * and prices such as danjia and sp_price, are all strings, so totals across the chuku_info
         * list must be parsed and summed by the caller.
         */
        public static class ChukuInfoDTO {

            private String goods_name;
            private String tiaoma;
            private String goods_id;
            private String pinpai_name;
            private String pinpai_id;
            /**
             * The fields danwei, danwei_id and danwei_name are three independent values, each with
             * its own accessor pair. Setting one does not update the others, so a caller changing
             * a unit must set every one it relies on.
             */
            private String danwei;
            /**
             * The fields startshuliang and chuku_shuliang are stored separately, and nothing here
             * relates them. Comparing them means parsing both strings.
             */
            private String startshuliang;
            private String danjia;
            private String sp_price;
            /**
             * The fields cangku_id and cangku_name are not linked by any code here. Keeping them
             * consistent is up to whoever sets them.
             */
            private String cangku_id;
            private String cangku_name;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getTiaoma() {
                return tiaoma;
            }

            public void setTiaoma(String tiaoma) {
                this.tiaoma = tiaoma;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getPinpai_name() {
                return pinpai_name;
            }

            public void setPinpai_name(String pinpai_name) {
                this.pinpai_name = pinpai_name;
            }

            public String getPinpai_id() {
                return pinpai_id;
            }

            public void setPinpai_id(String pinpai_id) {
                this.pinpai_id = pinpai_id;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
            }

            public String getStartshuliang() {
                return startshuliang;
            }

            public void setStartshuliang(String startshuliang) {
                this.startshuliang = startshuliang;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
            }

            public String getSp_price() {
                return sp_price;
            }

            public void setSp_price(String sp_price) {
                this.sp_price = sp_price;
            }

            public String getCangku_id() {
                return cangku_id;
            }

            public void setCangku_id(String cangku_id) {
                this.cangku_id = cangku_id;
            }

            public String getCangku_name() {
                return cangku_name;
            }

            public void setCangku_name(String cangku_name) {
                this.cangku_name = cangku_name;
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

            public String getChuku_shuliang() {
                return chuku_shuliang;
            }

            public void setChuku_shuliang(String chuku_shuliang) {
                this.chuku_shuliang = chuku_shuliang;
            }

            public String getChukuover() {
                return chukuover;
            }

            public void setChukuover(String chukuover) {
                this.chukuover = chukuover;
            }

            public String getXuliehao() {
                return xuliehao;
            }

            public void setXuliehao(String xuliehao) {
                this.xuliehao = xuliehao;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
            /**
             * These fields sit after all the methods that read and write them. Their position has
             * no effect, and each one starts as null.
             */
            private String danwei_id;
            private String danwei_name;
            private String chuku_shuliang;
            private String chukuover;
            private String xuliehao;
            private String beizhu;
            private String id;


        }
    }
}
