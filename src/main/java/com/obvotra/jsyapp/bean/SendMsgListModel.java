/*
 * Holds a list reply of sent messages, each with an id, its content and an int create_time.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class SendMsgListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String content;
        /**
         * create_time reads 0 when the reply omits it.
         */
        private int create_time;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
