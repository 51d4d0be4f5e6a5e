package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * Holds a list reply of recruit rows. Each row has recruit_id, content_id, title, int create_time
 * and resume_count, and two status Strings, status and sh_status.
 */
public class RecruitListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String recruit_id;
        private String content_id;
        private String title;
        /**
         * create_time and resume_count are ints and read 0 when the reply leaves them out.
         */
        private int create_time;
        private int resume_count;
        private String status;
        private String sh_status;

        public String getRecruit_id() {
            return recruit_id;
        }

        public String getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getResume_count() {
            return resume_count;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Only status has a setter, so a row's status can be changed on the device while sh_status
         * stays as received.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getSh_status() {
            return sh_status;
        }
    }
}
