/*
 * Wraps a code, a msg and a list of DataBean items, each an id and a name plus a choose flag.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class GaizhangtypeModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String gz_id;
        private String gz_name;
        /**
         * Starts false on each new item unless filled otherwise, and setChoose is the only method
         * that changes it. The selection therefore lives only as long as this object does.
         */
        private boolean choose;

        public String getGz_id() {
            return gz_id;
        }

        public void setGz_id(String gz_id) {
            this.gz_id = gz_id;
        }

        public String getGz_name() {
            return gz_name;
        }

        public void setGz_name(String gz_name) {
            this.gz_name = gz_name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
