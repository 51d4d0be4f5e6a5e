package com.obvotra.jsyapp.bean;

import java.util.List;

public class BaoXiuJiLuGongChengBuModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int baoxiu_id;
        private String content;
        private String school;
        private int create_time;
        private int zaibao;
        private List<WxLieBiaoModel.DataBean> wx;

        public int getBaoxiu_id() {
            return baoxiu_id;
        }

        public String getContent() {
            return content;
        }

        public String getSchool() {
            return school;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getZaibao() {
            return zaibao;
        }

        public List<WxLieBiaoModel.DataBean> getWx() {
            return wx;
        }

        public void setWx(List<WxLieBiaoModel.DataBean> wx) {
            this.wx = wx;
        }
    }
}
