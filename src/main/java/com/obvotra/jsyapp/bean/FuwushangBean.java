/*
 * Wraps a code, a msg and a list of DataBean entries, each holding an organ_name and a kefu_tel,
 * both read-only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class FuwushangBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String organ_name;
        private String kefu_tel;

        public String getOrgan_name() {
            return organ_name;
        }

        public String getKefu_tel() {
            return kefu_tel;
        }
    }
}
