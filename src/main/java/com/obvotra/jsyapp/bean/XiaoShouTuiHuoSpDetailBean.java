/*
 * A mutable, serializable data holder in three levels: the outer class keeps a code and msg string
 * and one DataDTO, and DataDTO keeps scalar fields plus two lists, one of TuihuoInfoDTO and one of
 * ConfigsubmsgDTO. Nothing is computed; every method is a plain getter or setter, so values come
 * back exactly as they were set, with no checks on null, empty or format. Callers fill the objects
 * top-down by setting data and then its lists, and read them back the same way; the only order
 * that matters is that an unset reference field reads as null and an unset int as 0.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks the whole object graph, so it only succeeds because
 * DataDTO and both element classes also implement Serializable and the List instances stored in
 * data are themselves serializable. No serialVersionUID is declared, so the runtime derives one
 * from each class's shape; adding, removing or retyping a field here or in a nested class changes
 * that class's derived id, and streams written before the change fail to read back with
 * InvalidClassException.
 */
public class XiaoShouTuiHuoSpDetailBean implements Serializable {

    /**
     * code is a String, not a number, so a check on it has to compare text with equals; == on
     * strings tests identity and can be false even when the characters match.
     */
    private String code;
    private String msg;
    /**
     * data stays null until setData is called, so a chained read such as getData().getId() throws
     * NullPointerException unless the caller checks for null first.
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

    /**
     * Static nested, so a DataDTO holds no reference to an outer instance and can be built or
     * serialized on its own; it is tied to the outer object only through setData.
     */
    public static class DataDTO implements Serializable {

        private String id;
        private String bianhao;
        /**
         * status and jinhuo_time are the only primitive fields in DataDTO: when never set they
         * read as 0, not null, so a real 0 cannot be told apart from a missing value.
         */
        private int status;
        private int jinhuo_time;
        private String jingshouren_name;
        private String jingshouren_id;
        private String fukuan_id;
        private String fukuan_name;
        /**
         * goods_num, price_total, sf_price, ml_money and mlh_money are held as String, so any
         * arithmetic on them needs an explicit parse, which throws NumberFormatException on null,
         * empty or non-numeric text; parsing into BigDecimal keeps decimal text exact where double
         * can round.
         */
        private String goods_num;
        private String price_total;
        private String pingzheng;
        private String pingzhenghao;
        private String ruku_num;
        private String caiwu_username;
        private String sf_price;
        private String ml_money;
        private String mlh_money;
        private String zhangben_name;
        /**
         * This churukuover belongs to the whole record; TuihuoInfoDTO has its own field of the
         * same name, and nothing here keeps the two in step.
         */
        private String churukuover;
        private String subject_id;
        private String subject_name;
        private String guayingfu;
        /**
         * Both lists stay null until set, which is different from an empty list, so code iterating
         * them must handle null as well as zero elements.
         */
        private List<TuihuoInfoDTO> tuihuo_info;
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

        public String getRuku_num() {
            return ruku_num;
        }

        public void setRuku_num(String ruku_num) {
            this.ruku_num = ruku_num;
        }

        public String getCaiwu_username() {
            return caiwu_username;
        }

        public void setCaiwu_username(String caiwu_username) {
            this.caiwu_username = caiwu_username;
        }

        public String getSf_price() {
            return sf_price;
        }

        public void setSf_price(String sf_price) {
            this.sf_price = sf_price;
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

        public String getChurukuover() {
            return churukuover;
        }

        public void setChurukuover(String churukuover) {
            this.churukuover = churukuover;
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

        public String getGuayingfu() {
            return guayingfu;
        }

        public void setGuayingfu(String guayingfu) {
            this.guayingfu = guayingfu;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this DataDTO's contents.
         */
        public List<TuihuoInfoDTO> getTuihuo_info() {
            return tuihuo_info;
        }

        /**
         * Keeps the caller's list reference as is and accepts null; later changes the caller makes
         * to that list show up through getTuihuo_info.
         */
        public void setTuihuo_info(List<TuihuoInfoDTO> tuihuo_info) {
            this.tuihuo_info = tuihuo_info;
        }

        public List<ConfigsubmsgDTO> getConfigsubmsg() {
            return configsubmsg;
        }

        public void setConfigsubmsg(List<ConfigsubmsgDTO> configsubmsg) {
            this.configsubmsg = configsubmsg;
        }

        /**
         * One element of tuihuo_info, static and Serializable for the same reasons as DataDTO;
         * every field is a String, so each reads as null until set.
         */
        public static class TuihuoInfoDTO implements Serializable {

            private String id;
            private String churuku_id;
            private String goods_name;
            private String tiaoma;
            private String goods_id;
            private String pinpai_name;
            private String pinpai_id;
            private String danwei;
            /**
             * Nothing in this class relates startshuliang, danjia, sp_price or churuku_shuliang to
             * each other; each is stored and returned as given, and any computation over them
             * needs the caller to parse each String first.
             */
            private String startshuliang;
            private String danjia;
            private String sp_price;
            private String cangku_id;
            private String cangku_name;
            /**
             * danwei, danwei_id and danwei_name are three independent fields; setting one does not
             * update the others.
             */
            private String danwei_id;
            private String danwei_name;
            private String churuku_shuliang;
            private String churukuover;
            private String xuliehao;
            private String beizhu;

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

            public String getChuruku_shuliang() {
                return churuku_shuliang;
            }

            public void setChuruku_shuliang(String churuku_shuliang) {
                this.churuku_shuliang = churuku_shuliang;
            }

            public String getChurukuover() {
                return churukuover;
            }

            public void setChurukuover(String churukuover) {
                this.churukuover = churukuover;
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

            public String getChuruku_id() {
                return churuku_id;
            }

            public void setChuruku_id(String churuku_id) {
                this.churuku_id = churuku_id;
            }
        }

        /**
         * A separate type from XiaoshouSpDetailBean.DataDTO.ConfigsubmsgDTO even though both have
         * the same five String fields, so one cannot be assigned to the other; this one is
         * Serializable, which the configsubmsg list needs for the enclosing graph to serialize.
         */
        public static class ConfigsubmsgDTO implements Serializable {

            private String base_id;
            private String miaosu;
            private String msgtype;
            private String name;
            /**
             * value and msgtype are plain Strings with no link in code; nothing here checks or
             * converts value according to msgtype.
             */
            private String value;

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

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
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
