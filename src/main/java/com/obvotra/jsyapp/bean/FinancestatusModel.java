/*
 * Carries total_money plus a list of ListBean entries under data, each with four string fields.
 * Nothing here sums zhangben_yue values into total_money, so the total is the stored value, not a
 * derived one.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class FinancestatusModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored as text. Parse it with new BigDecimal before comparing it to a summed list, since
         * "10.0" and "10" differ as strings.
         */
        private String total_money;
        private List<ListBean> list;

        public String getTotal_money() {
            return total_money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String zb_id;
            private String zhangben_name;
            private String zhangben_type;
            private String zhangben_yue;

            public String getZb_id() {
                return zb_id;
            }

            public String getZhangben_name() {
                return zhangben_name;
            }

            public String getZhangben_type() {
                return zhangben_type;
            }

            public String getZhangben_yue() {
                return zhangben_yue;
            }
        }
    }
}
