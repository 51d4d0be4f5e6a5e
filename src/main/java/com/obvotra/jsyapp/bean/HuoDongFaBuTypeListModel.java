/*
 * Holds a code, a msg and a list of hd_type_id and hdtype_name pairs in DataBean. DataBean is
 * Serializable, so a single entry can be passed on by Java serialization.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class HuoDongFaBuTypeListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String hd_type_id;
        private String hdtype_name;

        public String getHd_type_id() {
            return hd_type_id;
        }

        public String getHdtype_name() {
            return hdtype_name;
        }
    }
}
