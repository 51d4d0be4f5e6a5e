/*
 * Holds the option lists for the house forms. data carries huxing as nested lists plus three flat
 * lists, chaoxiang, fangwuleixing and zhuangxiu, each read-only through a getter.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class SecondHouseDataModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The choices of the house publish forms.
     */
    public static class DataBean {

        /**
         * Three columns of the floor-plan picker (rooms, halls, bathrooms).
         */
        private List<List<String>> huxing;
        /**
         * Each getter hands out the list object held here, so a change a caller makes to it is
         * seen by every later reader of this instance.
         */
        private List<String> chaoxiang;
        private List<String> fangwuleixing;
        private List<String> zhuangxiu;

        public List<List<String>> getHuxing() {
            return huxing;
        }

        public List<String> getChaoxiang() {
            return chaoxiang;
        }

        public List<String> getFangwuleixing() {
            return fangwuleixing;
        }

        public List<String> getZhuangxiu() {
            return zhuangxiu;
        }
    }
}
