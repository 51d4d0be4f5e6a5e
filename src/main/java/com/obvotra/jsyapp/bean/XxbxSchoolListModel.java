/*
 * Wraps a code, a message and a list of caigoufang and caigou_id pairs.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XxbxSchoolListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * Null if never filled; the list returned is the stored one.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String caigoufang;
        private String caigou_id;

        public String getCaigoufang() {
            return caigoufang;
        }

        public String getCaigou_id() {
            return caigou_id;
        }
    }
}
