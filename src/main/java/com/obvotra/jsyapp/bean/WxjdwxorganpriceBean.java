/*
 * Reply whose list rows each hold one out_price string; reading a number from it needs parsing
 * that tolerates null.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxjdwxorganpriceBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String out_price;

        public String getOut_price() {
            return out_price;
        }
    }
}
