/*
 * Reply listing outside companies as name and id string pairs. Unlike most replies here it also
 * exposes msg, so a caller can read the server's message text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxjdwxorganBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String out_company_name;
        private String out_company_id;

        public String getOut_company_name() {
            return out_company_name;
        }

        public String getOut_company_id() {
            return out_company_id;
        }
    }
}
