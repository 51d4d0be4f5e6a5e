/*
 * Wraps a list of parts inside a data object, each part with an int id, a name and a double price.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class PartListModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int parts_id;
            private String parts_name;
            /**
             * parts_price is a double, so sums can show binary rounding: 0.1 plus 0.2 gives
             * 0.30000000000000004 unless the result is rounded for display.
             */
            private double parts_price;

            public int getParts_id() {
                return parts_id;
            }

            public String getParts_name() {
                return parts_name;
            }

            public double getParts_price() {
                return parts_price;
            }
        }
    }
}
