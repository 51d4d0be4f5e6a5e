/*
 * Holds a bill list reply. Each DataBean row has xiaofei_info, an int create_time, a type and
 * xiaofei_count as text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class QiyebiBillModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String xiaofei_info;
        /**
         * create_time is an int, so a row without it reads 0.
         */
        private int create_time;
        private String type;
        private String xiaofei_count;

        public String getXiaofei_info() {
            return xiaofei_info;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getType() {
            return type;
        }

        public String getXiaofei_count() {
            return xiaofei_count;
        }
    }
}
