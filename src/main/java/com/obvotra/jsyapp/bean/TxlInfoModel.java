/*
 * Single person's profile reply whose DataDTO holds identity, contact and background fields, all
 * as strings including shengri. Any date or number parsing is left to the reader.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

public class TxlInfoModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Serializable, so a loaded profile can be passed on with Java serialization; every field is a
     * String, so any getter may return null.
     */
    public static class DataDTO implements Serializable {

        private String uuid;
        private String xingming;
        private String sex;
        private String id_card;
        private String minzu;
        private String mobile;
        private String xueli;
        private String zhengzhi;
        private String address;
        private String head_img;
        private String shengri;

        public String getUuid() {
            return uuid;
        }

        public String getXingming() {
            return xingming;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Kept as raw text; no date parsing or validation happens here.
         */
        public String getShengri() {
            return shengri;
        }

        public String getId_card() {
            return id_card;
        }

        public String getMinzu() {
            return minzu;
        }

        public String getMobile() {
            return mobile;
        }

        public String getXueli() {
            return xueli;
        }

        public String getZhengzhi() {
            return zhengzhi;
        }

        public String getAddress() {
            return address;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
