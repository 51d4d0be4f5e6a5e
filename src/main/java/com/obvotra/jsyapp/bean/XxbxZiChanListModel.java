/*
 * Wraps a code, a message and a list of DataBean entries with six strings each; weizhi is the only
 * one with a setter.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XxbxZiChanListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String weizhi;
        private String zichan_id;
        private String pingzheng_num;
        private String device_serial;
        private String device_name;
        private String xulie_num;

        public String getWeizhi() {
            return weizhi;
        }

        /**
         * Changes weizhi on this entry only; because getData returns the stored list, every holder
         * of the model sees the change.
         */
        public void setWeizhi(String weizhi) {
            this.weizhi = weizhi;
        }

        public String getZichan_id() {
            return zichan_id;
        }

        public String getPingzheng_num() {
            return pingzheng_num;
        }

        public String getDevice_serial() {
            return device_serial;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getXulie_num() {
            return xulie_num;
        }
    }
}
