/*
 * Reply that exposes msg and a list of rows, each holding a single price string that is null where
 * absent.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxjdwxrpriceBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
