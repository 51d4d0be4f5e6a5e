package com.obvotra.jsyapp.bean;

import java.util.List;

public class BaoXiuJiLuModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int baoxiu_id;
        private int device_id;
        private String device_number;
        private String content;
        private String school;
        private int create_time;
        private String paymoney;
        private int zaibao;
        private int status;
        private int isjujue;
        private String jujue_reason;

        public int getBaoxiu_id() {
            return baoxiu_id;
        }

        public int getDevice_id() {
            return device_id;
        }

        public String getDevice_number() {
            return device_number;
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

        public String getPaymoney() {
            return paymoney;
        }

        public int getZaibao() {
            return zaibao;
        }

        public int getStatus() {
            return status;
        }

        public int getIsjujue() {
            return isjujue;
        }

        public String getJujue_reason() {
            return jujue_reason;
        }
    }
}
