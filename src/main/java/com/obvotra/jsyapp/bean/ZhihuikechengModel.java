/*
 * Holds a response whose DataBean wraps a list of XgkcModel items, the same item type
 * ZhkcxgkcModel's data holds.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZhihuikechengModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<XgkcModel> list;

        public List<XgkcModel> getList() {
            return list;
        }
    }
}
