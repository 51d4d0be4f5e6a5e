/*
 * Holds a reply whose data carries one int, qj_count, which reads 0 when unset. getData itself
 * returns null when the reply had no data.
 */
package com.obvotra.jsyapp.bean;

public class QingjiacountModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int qj_count;

        public int getQj_count() {
            return qj_count;
        }
    }
}
