/*
 * Wraps a code, a message and one DataBean with a list of ListBean entries and a total_money
 * string.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class YingfuModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Text, stored apart from list; nothing here checks it against the entries' total_price
         * values.
         */
        private String total_money;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal_money() {
            return total_money;
        }

        /**
         * Only this entry class is Serializable, so one entry can be serialized alone but the
         * model cannot.
         */
        public static class ListBean implements Serializable {
            private String yf_id;
            private String danwei_name;
            private String total_price;

            public String getYf_id() {
                return yf_id;
            }

            public String getDanwei_name() {
                return danwei_name;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }
}
