/*
 * Carries a list of id-and-name entries nested as data, then list. Callers need two null checks,
 * on getData() and getList(), before iterating, and both return the stored objects, not copies.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class DanweilistModel {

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
            private String danwei_id;
            private String danwei_name;

            public String getDanwei_id() {
                return danwei_id;
            }

            public String getDanwei_name() {
                return danwei_name;
            }
        }
    }
}
