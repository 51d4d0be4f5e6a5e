/*
 * Carries all_price plus a list of ListBean entries under data, each with four string fields.
 * Nothing here sums order_price into all_price, so the two are separate stored values.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class DiningHallOrderListModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored as text. To compare it with a caller's own sum, parse it first, since "5.0" and
         * "5.00" differ as strings.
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
            private String order_id;
            private String order_no;
            private String create_time;
            private String order_price;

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
        }
    }
}
