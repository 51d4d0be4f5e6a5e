/*
 * Holds a response whose data is a list of DataBean records, each with ten read-only String
 * fields.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class ZbrecordModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so one record can be handed on whole through Java serialization; every field is
     * a String, so no extra handling is needed.
     */
    public static class DataBean implements Serializable {
        private String type;
        private String ys_shiyou;
        private String ftype;
        private String yf_shiyou;
        private String tztype;
        /**
         * jiaoyi_money and zb_yue are Strings; callers parse them and must handle null or
         * non-numeric text.
         */
        private String jiaoyi_money;
        private String create_time;
        private String pingzhenghao;
        private String zb_yue;
        private String username;

        public String getType() {
            return type;
        }

        public String getYs_shiyou() {
            return ys_shiyou;
        }

        public String getFtype() {
            return ftype;
        }

        public String getYf_shiyou() {
            return yf_shiyou;
        }

        public String getTztype() {
            return tztype;
        }

        public String getJiaoyi_money() {
            return jiaoyi_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPingzhenghao() {
            return pingzhenghao;
        }

        public String getZb_yue() {
            return zb_yue;
        }

        public String getUsername() {
            return username;
        }
    }
}
