/*
 * Holds a reply whose data carries one xiaoshou_price String, which reads null when the reply
 * omits it.
 */
package com.obvotra.jsyapp.bean;

public class ShopZongErDayModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String xiaoshou_price;

        public String getXiaoshou_price() {
            return xiaoshou_price;
        }
    }
}
