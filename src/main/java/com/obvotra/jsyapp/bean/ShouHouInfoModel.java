/*
 * Holds one shouhou record reply. data carries eleven Strings with getters only: the tuihuo id,
 * the goods cover, name, guigemiaosu and goods_num, the shenqingliyou, create_time and status, and
 * dafu with its time and pingzheng.
 */
package com.obvotra.jsyapp.bean;

public class ShouHouInfoModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tuihuo_id;
        private String coverimg;
        private String goodsname;
        private String guigemiaosu;
        /**
         * goods_num is text, so it needs parsing before any arithmetic.
         */
        private String goods_num;
        private String shenqingliyou;
        private String create_time;
        private String status;
        /**
         * dafu, dafu_time and pingzheng each read null when the reply leaves them out, so a screen
         * must check each before showing it.
         */
        private String dafu;
        private String dafu_time;
        private String pingzheng;

        public String getTuihuo_id() {
            return tuihuo_id;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGuigemiaosu() {
            return guigemiaosu;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getShenqingliyou() {
            return shenqingliyou;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        public String getDafu() {
            return dafu;
        }

        public String getDafu_time() {
            return dafu_time;
        }

        public String getPingzheng() {
            return pingzheng;
        }
    }
}
