/*
 * Wraps a single Info object holding nine string fields for one record, with getters and setters
 * only; the outer class adds nothing but the info reference.
 */
package com.obvotra.jsyapp.bean;

public class PostJiaoFuModel {

    /**
     * info is null until setInfo is called, so getInfo().getPaymoney() on a fresh instance throws
     * NullPointerException.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * All nine Info fields start null; paymoney is text, so any amount check or arithmetic happens
     * outside this class.
     */
    public static class Info {
        private String baoxiu_id;
        private String paymoney;
        private String zaibao;
        /**
         * parts and services are single String fields, not lists, unlike the List fields in other
         * models here; each holds just the text it is given.
         */
        private String parts;
        private String services;
        private String tiaoshi;
        private String guzhang_img;
        private String guzhang_content;
        private String tiaoshi_img;
        public String getGuzhang_img() {
            return guzhang_img;
        }

        public void setGuzhang_img(String guzhang_img) {
            this.guzhang_img = guzhang_img;
        }

        public String getGuzhang_content() {
            return guzhang_content;
        }

        public void setGuzhang_content(String guzhang_content) {
            this.guzhang_content = guzhang_content;
        }

        public String getTiaoshi_img() {
            return tiaoshi_img;
        }

        public void setTiaoshi_img(String tiaoshi_img) {
            this.tiaoshi_img = tiaoshi_img;
        }

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        public String getServices() {
            return services;
        }

        public void setServices(String services) {
            this.services = services;
        }

        public String getTiaoshi() {
            return tiaoshi;
        }

        /**
         * Accessors are not in field order, with the zaibao pair placed between getTiaoshi and
         * setTiaoshi; the order has no effect.
         */
        public String getZaibao() {
            return zaibao;
        }

        public void setZaibao(String zaibao) {
            this.zaibao = zaibao;
        }

        public void setTiaoshi(String tiaoshi) {
            this.tiaoshi = tiaoshi;
        }

        public String getBaoxiu_id() {
            return baoxiu_id;
        }

        public void setBaoxiu_id(String baoxiu_id) {
            this.baoxiu_id = baoxiu_id;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }
    }
}
