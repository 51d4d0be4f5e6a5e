/*
 * Holds a list of pinpai entries, each an id and name pair, nested under data and its list field.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class PinpailistModel {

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

            /**
             * The id is a String, so compare ids with equals: == checks only whether two
             * references point to the same object.
             */
            private String pinpai_id;
            private String pinpai_name;

            public String getPinpai_id() {
                return pinpai_id;
            }

            public String getPinpai_name() {
                return pinpai_name;
            }
        }
    }
}
