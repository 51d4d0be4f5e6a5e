/*
 * Wraps a code, a message and a list of subject_name and subject_id pairs.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class XiangmuModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, unlike the outer model, so single entries can be serialized but the whole
     * model cannot.
     */
    public static class DataBean implements Serializable {
        private String subject_name;
        private String subject_id;

        public String getSubject_name() {
            return subject_name;
        }

        public String getSubject_id() {
            return subject_id;
        }
    }
}
