/*
 * Holds a code, a msg and a list of DataBean rows of three String fields, readable through getters
 * only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HuoDongBaoMingModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        private String mobile;
        private String cz_money;

        public String getNick_name() {
            return nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * cz_money stays text, so it must be parsed before any sum.
         */
        public String getCz_money() {
            return cz_money;
        }
    }
}
