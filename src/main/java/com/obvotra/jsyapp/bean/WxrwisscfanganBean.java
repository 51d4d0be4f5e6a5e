/*
 * Holds a code, a message and one DataBean of four string values; both levels are Serializable, so
 * the whole tree can go through Java object serialization.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

public class WxrwisscfanganBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so it keeps no link to the outer bean and can be serialized on its own.
     */
    public static class DataBean implements Serializable {
        private String review_organ_id;
        private String status;
        private String push_user_id;
        private String school_id;

        public String getReview_organ_id() {
            return review_organ_id;
        }

        public String getStatus() {
            return status;
        }

        public String getPush_user_id() {
            return push_user_id;
        }

        public String getSchool_id() {
            return school_id;
        }
    }
}
