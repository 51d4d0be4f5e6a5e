/*
 * Holds a list reply of services, each with an int id, a name and a price.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ServicesListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int services_id;
        private String services_name;
        /**
         * services_price is a double, so an amount like 0.1 is not exact and should be rounded
         * when shown.
         */
        private double services_price;

        public int getServices_id() {
            return services_id;
        }

        public String getServices_name() {
            return services_name;
        }

        public double getServices_price() {
            return services_price;
        }
    }
}
