/*
 * Outing record reply: each row has create_time, starttime and endtime as ints, plus area and
 * reason as text.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WaichurecordModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int create_time;
        private int starttime;
        private String area;
        private String reason;
        /**
         * endtime has a setter but no getter, so it can be written into a row but not read back
         * through this class.
         */
        private int endtime;

        public int getCreate_time() {
            return create_time;
        }

        public int getStarttime() {
            return starttime;
        }

        public String getArea() {
            return area;
        }

        public String getReason() {
            return reason;
        }

        public void setEndtime(int endtime) {
            this.endtime = endtime;
        }
    }
}
