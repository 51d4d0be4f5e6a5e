/*
 * Reply listing services, each with services_name, services_price and services_id strings.
 * WxrwfanganBean's service items share the name and price fields but not the id.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxrwfwBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String services_name;
        private String services_price;
        private String services_id;

        public String getServices_name() {
            return services_name;
        }

        public String getServices_price() {
            return services_price;
        }

        public String getServices_id() {
            return services_id;
        }
    }
}
