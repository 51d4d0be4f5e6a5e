/*
 * Holds one qingjia record from a reply. The outer class keeps code, msg and data and exposes only
 * data. Its nested DataBean carries the applicant, the approver and the copied person, each by id,
 * name and touxiang, along with the type, dates, status and refuse_reason. Every value is read
 * through a getter, and nothing here sets one, so the values come only from code that writes the
 * private fields directly.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

public class QingjiaInfoModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is Serializable while the outer class is not, so the record can go through Java
     * serialization on its own and the wrapper can't. Its fields are plain Strings and ints.
     */
    public static class DataBean implements Serializable {

        private String qingjia_id;
        private String bianhao;
        private String shenqing_name;
        private String shenqing_touxiang;
        private String bumen_name;
        private String qingjiatype;
        private String starttime;
        private String endtime;
        /**
         * tianshu is text, not a number, so a value such as "1.5" needs parsing before any
         * arithmetic.
         */
        private String tianshu;
        private String status;
        private String refuse_reason;
        private String shenpiren_id;
        private String shenpi_name;
        private String shenpi_touxiang;
        private String chaosongren_id;
        private String chaosongren_name;
        private String chaosongren_touxiang;
        /**
         * create_time and update_time are ints, so a reply without them leaves 0 rather than null.
         */
        private int create_time;
        private int update_time;

        public String getQingjia_id() {
            return qingjia_id;
        }

        public String getBianhao() {
            return bianhao;
        }

        public String getShenqing_name() {
            return shenqing_name;
        }

        public String getShenqing_touxiang() {
            return shenqing_touxiang;
        }

        public String getBumen_name() {
            return bumen_name;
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

        public String getTianshu() {
            return tianshu;
        }

        public String getStatus() {
            return status;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public String getShenpiren_id() {
            return shenpiren_id;
        }

        public String getShenpi_name() {
            return shenpi_name;
        }

        public String getShenpi_touxiang() {
            return shenpi_touxiang;
        }

        public String getChaosongren_id() {
            return chaosongren_id;
        }

        public String getChaosongren_name() {
            return chaosongren_name;
        }

        public String getChaosongren_touxiang() {
            return chaosongren_touxiang;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }
    }
}
