/*
 * Holds a response made of a code, a message and a list of DataBean records, each with money
 * totals and times stored as strings. Both the outer class and DataBean implement Serializable, so
 * the whole object can be written through Java serialization.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class ShopYingShouBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Null until it is set, and the getter hands back the stored list itself. Java serialization
     * succeeds only if the list's runtime class can be serialized.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable as well; a non-serializable element in the data list would make
     * serializing the outer object throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String organ_id;
        private String status;
        /**
         * This time and shangci_time are both text; this class does not compare or order them.
         */
        private String jiesuan_time;
        private String shengyu_money;
        private String total_money;
        private String shangci_time;
        /**
         * Kept separately from total_money and shengyu_money; nothing here derives one from the
         * others.
         */
        private String yingshou_money;

        public String getYingshou_money() {
            return yingshou_money;
        }

        public void setYingshou_money(String yingshou_money) {
            this.yingshou_money = yingshou_money;
        }

        public String getJiesuan_time() {
            return jiesuan_time;
        }

        public void setJiesuan_time(String jiesuan_time) {
            this.jiesuan_time = jiesuan_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrgan_id() {
            return organ_id;
        }

        public void setOrgan_id(String organ_id) {
            this.organ_id = organ_id;
        }

        public String getShengyu_money() {
            return shengyu_money;
        }

        public void setShengyu_money(String shengyu_money) {
            this.shengyu_money = shengyu_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getShangci_time() {
            return shangci_time;
        }

        public void setShangci_time(String shangci_time) {
            this.shangci_time = shangci_time;
        }

    }
}
