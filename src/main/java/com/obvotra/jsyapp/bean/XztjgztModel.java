package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * Reply of Postxztj: data is the list of title and count cells XztjGridAdapter shows.
 */
public class XztjgztModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String counts;

        public String getTitle() {
            return title;
        }

        public String getCounts() {
            return counts;
        }
    }
}
