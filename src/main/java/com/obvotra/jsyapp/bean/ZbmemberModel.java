/*
 * Holds a response whose data is a list of DataBean entries directly, with no wrapper object.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZbmemberModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry exposes four read-only Strings; any of them may be null when absent.
     */
    public static class DataBean {
        private String dangyuan_img;
        private String username;
        private String identify_name;
        private String geren_intro;

        public String getDangyuan_img() {
            return dangyuan_img;
        }

        public String getUsername() {
            return username;
        }

        public String getIdentify_name() {
            return identify_name;
        }

        public String getGeren_intro() {
            return geren_intro;
        }
    }
}
