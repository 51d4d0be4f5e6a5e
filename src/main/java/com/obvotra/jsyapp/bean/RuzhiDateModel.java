/*
 * Holds a reply whose data has rz_time and qianzi_img, both Strings. Either one reads null when
 * the reply leaves it out.
 */
package com.obvotra.jsyapp.bean;

public class RuzhiDateModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String rz_time;
        private String qianzi_img;

        public String getRz_time() {
            return rz_time;
        }

        public String getQianzi_img() {
            return qianzi_img;
        }
    }
}
