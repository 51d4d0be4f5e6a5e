/*
 * Wraps a code, a message and a list of read-only DataBean entries of three strings each.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxrwpingzhengBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean; null if
     * never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String done_content;
        private String pass_reject_reason;
        private String img_url;

        public String getDone_content() {
            return done_content;
        }

        public String getPass_reject_reason() {
            return pass_reject_reason;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
