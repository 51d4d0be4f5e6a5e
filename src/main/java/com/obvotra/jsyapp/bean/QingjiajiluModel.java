/*
 * Holds a list reply. data is a list of DataBean rows, and each row is one qingjia entry with its
 * id, applicant name, touxiang, type, start and end time, status and an int update_time.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class QingjiajiluModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String qingjia_id;
        private String shenqingren_name;
        private String touxiang;
        private String qingjiatype;
        private String starttime;
        private String endtime;
        private String status;
        private int update_time;

        public String getQingjia_id() {
            return qingjia_id;
        }

        public String getShenqingren_name() {
            return shenqingren_name;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public String getQingjiatype() {
            return qingjiatype;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getStatus() {
            return status;
        }

        /**
         * setStatus is the only setter, so a row's status can be changed on the device without
         * fetching the list again. The change lives only in this object, and a view showing it has
         * to be refreshed.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public int getUpdate_time() {
            return update_time;
        }
    }
}
