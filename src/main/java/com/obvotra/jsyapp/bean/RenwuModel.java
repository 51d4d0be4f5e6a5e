/*
 * Holds a task list reply whose rows feed a multi-type list. Each DataBean carries an int type,
 * status and isread, several id fields side by side (task_id, relation_id, gz_id, qj_id, oil_id,
 * lizhi_id), and the fields of all its kinds in one flat class. Fields a row does not use stay
 * null, or 0 for ints. getItemType hands type to the adapter library, and setIsread lets the
 * device mark a row read without a reload.
 */
package com.obvotra.jsyapp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RenwuModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A pending or handled task. Its type picks the row layout and the screen it opens.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * type is an int, so a row whose reply omits it is treated as type 0, both as data and as
         * view type.
         */
        private int type;
        private String status;
        private String isread;
        private String task_id;
        private String relation_id;
        private String gz_id;
        private String qj_id;
        private String oil_id;
        private String lizhi_id;
        private String username;
        private String icon;
        private int create_time;
        private int update_time;
        private String gaizhang_title;
        private String qingjiatype;
        private String starttime;
        private String endtime;
        private String chufa;
        private String destination;
        private String km;
        private int rz_time;
        private int lz_time;
        private String lz_reason;
        private String content;
        private String content1;
        private String content2;
        private String content3;

        public int getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getIsread() {
            return isread;
        }

        /**
         * setIsread is the only setter. It changes just this object, so a list showing the row
         * must be refreshed to reflect the new value.
         */
        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public String getGz_id() {
            return gz_id;
        }

        public String getQj_id() {
            return qj_id;
        }

        public String getOil_id() {
            return oil_id;
        }

        public String getLizhi_id() {
            return lizhi_id;
        }

        public String getUsername() {
            return username;
        }

        public String getIcon() {
            return icon;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public String getGaizhang_title() {
            return gaizhang_title;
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

        public String getChufa() {
            return chufa;
        }

        public String getDestination() {
            return destination;
        }

        public String getKm() {
            return km;
        }

        public int getRz_time() {
            return rz_time;
        }

        public int getLz_time() {
            return lz_time;
        }

        public String getLz_reason() {
            return lz_reason;
        }

        public String getContent() {
            return content;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent3() {
            return content3;
        }

        /**
         * Implementing MultiItemEntity from BaseRecyclerViewAdapterHelper lets its multi-item
         * adapter call getItemType for each row. Returning type unchanged means the layout added
         * under that int is used: a row with type 2 gets the layout registered for 2.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
}
