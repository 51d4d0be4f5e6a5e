/*
 * Notice list reply whose rows carry send_username, touxiang, content, status text and an int
 * create_time. The row type is Serializable while the outer reply is not.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class TongzhiModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String send_username;
        private String touxiang;
        private String content;
        private String status;
        /**
         * Held as a Java int, so a missing value reads as 0 and the number must fit in 32 bits.
         */
        private int create_time;

        public String getSend_username() {
            return send_username;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
