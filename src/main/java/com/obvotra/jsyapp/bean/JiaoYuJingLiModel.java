/*
 * Holds a code, a msg and a list of DataDTO rows of eight String fields. DataDTO is Serializable
 * and has a getter and setter for each field, so a row can be edited locally and handed on whole
 * through Java serialization.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class JiaoYuJingLiModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private String id;
        private String xuexiao_name;
        private String xueli;
        private String zhuanye;
        /**
         * start_time and end_time are free text. The setters store them without parsing, so
         * nothing keeps start before end.
         */
        private String start_time;
        private String end_time;
        private String zaixiaojingli;
        /**
         * biyezheng is a String like the others, and its setter stores whatever text it is given.
         */
        private String biyezheng;

        public String getId() {
            return id;
        }

        /**
         * Setters neither copy nor validate, and passing null clears the field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getXuexiao_name() {
            return xuexiao_name;
        }

        public void setXuexiao_name(String xuexiao_name) {
            this.xuexiao_name = xuexiao_name;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getZaixiaojingli() {
            return zaixiaojingli;
        }

        public void setZaixiaojingli(String zaixiaojingli) {
            this.zaixiaojingli = zaixiaojingli;
        }

        public String getBiyezheng() {
            return biyezheng;
        }

        public void setBiyezheng(String biyezheng) {
            this.biyezheng = biyezheng;
        }
    }
}
