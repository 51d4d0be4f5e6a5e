/*
 * Holds a response whose DataBean carries a list of ListBean records plus one total_price String.
 * Each ListBean exposes read-only String fields. Fields stay null unless filled by reflection.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YslwjlModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the response has no list; callers should check before iterating.
         */
        private List<ListBean> list;
        /**
         * One value for the whole response, held beside the list rather than in each ListBean.
         */
        private String total_price;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal_price() {
            return total_price;
        }

        public static class ListBean {
            private String record_id;
            private String create_time;
            private String price;
            private String type;
            private String benqi_yue;

            public String getRecord_id() {
                return record_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }

            public String getBenqi_yue() {
                return benqi_yue;
            }
        }
    }
}
