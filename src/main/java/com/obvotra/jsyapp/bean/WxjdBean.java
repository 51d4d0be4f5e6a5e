/*
 * List reply of records, each carrying describe, organ_name, out_company_id, out_company_name,
 * service_user_name, status, baoxiu_id and type as strings, with create_time as an int.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxjdBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String describe;
        private String organ_name;
        /**
         * An int, read as 0 when absent and limited to 32 bits.
         */
        private int create_time;
        private String out_company_id;
        private String service_user_name;
        private String out_company_name;
        /**
         * status and type stay raw strings; mapping them to labels is left to the reader, and any
         * unknown value passes through unchanged.
         */
        private String status;
        private String baoxiu_id;
        private String type;

        public String getDescribe() {
            return describe;
        }

        public String getOrgan_name() {
            return organ_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getOut_company_id() {
            return out_company_id;
        }

        public String getService_user_name() {
            return service_user_name;
        }

        public String getOut_company_name() {
            return out_company_name;
        }

        public String getStatus() {
            return status;
        }

        public String getBaoxiu_id() {
            return baoxiu_id;
        }

        public String getType() {
            return type;
        }
    }
}
