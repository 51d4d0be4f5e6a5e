/*
 * Holds a reply whose data is a list of order rows, each with an id, number, time, price, organ
 * name and dining hall name, all read-only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class QiyeOrderListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        private String order_no;
        /**
         * create_time and order_price are Strings, so sorting or summing them needs parsing first,
         * since as text "10" sorts before "9".
         */
        private String create_time;
        private String order_price;
        private String organ_name;
        private String dining_hall_name;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrgan_name() {
            return organ_name;
        }

        public String getDining_hall_name() {
            return dining_hall_name;
        }
    }
}
