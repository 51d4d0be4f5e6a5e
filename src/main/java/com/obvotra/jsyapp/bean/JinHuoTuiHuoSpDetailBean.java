/*
 * Serializable holder for one detail response: a String status code, a message and a DataDTO
 * record that owns a list of TuihuoInfoDTO entries. All three classes implement Serializable, so
 * the whole tree can be written with Java serialization. Apart from accessors there is no logic,
 * and every line value is kept as a String.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared at any of the three levels, so field changes alter the computed
 * IDs and can break reading of earlier serialized copies.
 */
public class JinHuoTuiHuoSpDetailBean implements Serializable{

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

    public static class DataDTO implements Serializable {

        private String bianhao;
        private String fukuan_id;
        private String fukuan_name;
        private String jingshouren_id;
        private String jingshouren_name;
        /**
         * An int that defaults to 0 when never set.
         */
        private int tuihuo_time;
        private String zhangben_name;
        /**
         * The declared type is List, which is not itself Serializable. Serialization succeeds only
         * if the concrete list and every TuihuoInfoDTO in it are serializable.
         */
        private List<TuihuoInfoDTO> tuihuo_info;

        public int getTuihuo_time() {
            return tuihuo_time;
        }

        public void setTuihuo_time(int tuihuo_time) {
            this.tuihuo_time = tuihuo_time;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getJingshouren_id() {
            return jingshouren_id;
        }

        public void setJingshouren_id(String jingshouren_id) {
            this.jingshouren_id = jingshouren_id;
        }

        public String getJingshouren_name() {
            return jingshouren_name;
        }

        public void setJingshouren_name(String jingshouren_name) {
            this.jingshouren_name = jingshouren_name;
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

        public String getZhangben_name() {
            return zhangben_name;
        }

        public void setZhangben_name(String zhangben_name) {
            this.zhangben_name = zhangben_name;
        }

        public List<TuihuoInfoDTO> getTuihuo_info() {
            return tuihuo_info;
        }

        public void setTuihuo_info(List<TuihuoInfoDTO> tuihuo_info) {
            this.tuihuo_info = tuihuo_info;
        }

        /**
         * Eighteen String fields, declared alphabetically, while the accessors follow another
         * order. Prices and quantities such as danjia, sp_price, sj_price, dikou_price and
         * startshuliang are stored unparsed, and none is computed from another here.
         */
        public static class TuihuoInfoDTO implements Serializable{

            private String beizhu;
            private String churuku_id;
            private String churukuover;
            private String danjia;
            private String danwei;
            private String dikou_price;
            private String gonghuo_danwei;
            private String gonghuo_danweiname;
            private String goods_id;
            private String goods_name;
            private String pinpai_id;
            private String pinpai_name;
            private String sj_price;
            private String sp_price;
            private String startshuliang;
            /**
             * A per-entry status, separate from the parent record. This parent DataDTO, unlike
             * JinHuoSpDetailBean's, has no status field of its own.
             */
            private String status;
            private String tiaoma;
            private String xuliehao;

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

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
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

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public String getPinpai_id() {
                return pinpai_id;
            }

            public void setPinpai_id(String pinpai_id) {
                this.pinpai_id = pinpai_id;
            }

            public String getPinpai_name() {
                return pinpai_name;
            }

            public void setPinpai_name(String pinpai_name) {
                this.pinpai_name = pinpai_name;
            }

            public String getGonghuo_danwei() {
                return gonghuo_danwei;
            }

            public void setGonghuo_danwei(String gonghuo_danwei) {
                this.gonghuo_danwei = gonghuo_danwei;
            }

            public String getGonghuo_danweiname() {
                return gonghuo_danweiname;
            }

            public void setGonghuo_danweiname(String gonghuo_danweiname) {
                this.gonghuo_danweiname = gonghuo_danweiname;
            }

            public String getXuliehao() {
                return xuliehao;
            }

            public void setXuliehao(String xuliehao) {
                this.xuliehao = xuliehao;
            }

            public String getChuruku_id() {
                return churuku_id;
            }

            public void setChuruku_id(String churuku_id) {
                this.churuku_id = churuku_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSj_price() {
                return sj_price;
            }

            public void setSj_price(String sj_price) {
                this.sj_price = sj_price;
            }

            public String getDikou_price() {
                return dikou_price;
            }

            public void setDikou_price(String dikou_price) {
                this.dikou_price = dikou_price;
            }

            public String getChurukuover() {
                return churukuover;
            }

            public void setChurukuover(String churukuover) {
                this.churukuover = churukuover;
            }
        }
    }
}
