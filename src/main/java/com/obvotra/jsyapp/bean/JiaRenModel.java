/*
 * Holds a code, a msg and a list of DataDTO rows of six String fields. Unlike most models here,
 * DataDTO has a setter for every field and is Serializable. A row can therefore be filled or
 * edited locally and passed on by Java serialization as one object.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class JiaRenModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String id;
        private String name;
        private String guanxi;
        private String sex;
        private String mobile;
        private String gongzuodanwei;

        public String getId() {
            return id;
        }

        /**
         * Setters store the value as given, with no check for null or format.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGuanxi() {
            return guanxi;
        }

        public void setGuanxi(String guanxi) {
            this.guanxi = guanxi;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGongzuodanwei() {
            return gongzuodanwei;
        }

        public void setGongzuodanwei(String gongzuodanwei) {
            this.gongzuodanwei = gongzuodanwei;
        }
    }
}
