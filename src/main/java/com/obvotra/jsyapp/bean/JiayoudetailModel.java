/*
 * Holds a code, a msg and one DataBean of ten String fields and an int create_time. DataBean is
 * Serializable and is extended by JiayoujiluBean.DataBean, which adds no fields. Any field added,
 * removed or renamed here therefore changes both the detail and the record-list item.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

public class JiayoudetailModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A fuel request; also the base of the record-list item JiayoujiluBean.DataBean.
     */
    public static class DataBean implements Serializable {

        private String oil_id;
        private String username;
        /**
         * create_time is an int, 0 when unset, and cannot hold values above 2147483647.
         */
        private int create_time;
        private String chufa;
        private String destination;
        private String km;
        private String price;
        private String reason;
        private String imgs;
        private String status;
        private String refuse_reason;

        public String getOil_id() {
            return oil_id;
        }

        public String getUsername() {
            return username;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getChufa() {
            return chufa;
        }

        /**
         * Only chufa, destination, reason, imgs and status have setters; the other fields can be
         * set only from outside the class.
         */
        public void setChufa(String chufa) {
            this.chufa = chufa;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getKm() {
            return km;
        }

        public String getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getStatus() {
            return status;
        }

        /**
         * setStatus changes only this object in memory; nothing here sends the change anywhere.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }
    }
}
