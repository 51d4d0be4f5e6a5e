/*
 * Contacts list reply: each DataBean row carries the person's fields from the reply plus a choose
 * flag toggled through setChoose.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class TxlModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * choose is the only field with a setter, so a row can be flipped between picked and not
     * picked without touching the reply data; because the row is Serializable, the flag travels
     * with it when serialized.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String username;
        private String name;
        private String mobile;
        private String touxiang;
        /**
         * Whether the person is picked; kept on the device.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
