/*
 * Holds a statistics reply in two levels. data carries an overall all_price plus a list of
 * ListBean rows, and each row is one dining hall with its organ name and order_price.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class QiyeTongjiListModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * all_price arrives as its own String and isn't summed from the rows here. It is shown as
         * the reply gives it, even when the list is empty.
         */
        private String all_price;
        private List<ListBean> list;

        public String getAll_price() {
            return all_price;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String dining_hall_id;
            private String dining_hall_name;
            private String organ_name;
            private String order_price;

            public String getDining_hall_id() {
                return dining_hall_id;
            }

            public String getDining_hall_name() {
                return dining_hall_name;
            }

            public String getOrgan_name() {
                return organ_name;
            }

            public String getOrder_price() {
                return order_price;
            }
        }
    }
}
