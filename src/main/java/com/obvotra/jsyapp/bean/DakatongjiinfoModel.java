/*
 * Carries a list of entries directly as data, each holding three int fields. Unlike string fields,
 * these read 0 when absent, so a real 0 cannot be told apart from a missing value.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class DakatongjiinfoModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int create_time;
        private int cd_am;
        private int cd_pm;

        public int getCreate_time() {
            return create_time;
        }

        public int getCd_am() {
            return cd_am;
        }

        public int getCd_pm() {
            return cd_pm;
        }
    }
}
