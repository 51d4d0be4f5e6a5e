/*
 * Wraps a code, a msg and a list of Serializable DataBean entries, each a read-only fuwutype_id
 * and fuwutype_name pair.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class HfwfuwuTypeModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one entry can be passed through Java serialization on its own.
     */
    public static class DataBean implements Serializable {
        private String fuwutype_id;
        private String fuwutype_name;

        public String getFuwutype_id() {
            return fuwutype_id;
        }

        public String getFuwutype_name() {
            return fuwutype_name;
        }
    }
}
