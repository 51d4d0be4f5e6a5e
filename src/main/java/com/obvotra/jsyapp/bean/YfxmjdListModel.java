/*
 * A mutable data holder: code and msg strings plus a DataDTO with a count string and a list of
 * ListDTO rows, each row holding three strings and eight ints in four status-and-time pairs.
 * Methods only store and return fields, with no validation or copying.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YfxmjdListModel {

    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * msg is read and written through getSg and setSg rather than getMsg and setMsg, so a
     * JavaBeans introspector sees a property named sg, and code written against getMsg on the
     * other beans will not compile against this class.
     */
    public String getSg() {
        return msg;
    }

    public void setSg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * count is a String kept apart from list; nothing sets it from list.size(), so the two can
         * disagree, and a numeric use needs Integer.parseInt, which throws NumberFormatException
         * on null or non-numeric text.
         */
        private String count;
        private List<ListDTO> list;

        /**
         * Returns the stored list reference, which is null until setList is called.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public static class ListDTO {

            private String sub_id;
            private String sub_ordernum;
            private String sub_detail;
            /**
             * The four status and four time fields are ints, so an unset one reads as 0; no code
             * here orders the times or ties a status to its time.
             */
            private int sheji_status;
            private int yanfa_status;
            private int ceshi_status;
            private int shangxian_status;
            private int sheji_time;
            private int yanfa_time;
            private int ceshi_time;
            private int shangxian_time;

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public String getSub_ordernum() {
                return sub_ordernum;
            }

            public void setSub_ordernum(String sub_ordernum) {
                this.sub_ordernum = sub_ordernum;
            }

            public String getSub_detail() {
                return sub_detail;
            }

            public void setSub_detail(String sub_detail) {
                this.sub_detail = sub_detail;
            }

            public int getSheji_status() {
                return sheji_status;
            }

            public void setSheji_status(int sheji_status) {
                this.sheji_status = sheji_status;
            }

            public int getYanfa_status() {
                return yanfa_status;
            }

            public void setYanfa_status(int yanfa_status) {
                this.yanfa_status = yanfa_status;
            }

            public int getCeshi_status() {
                return ceshi_status;
            }

            public void setCeshi_status(int ceshi_status) {
                this.ceshi_status = ceshi_status;
            }

            public int getShangxian_status() {
                return shangxian_status;
            }

            public void setShangxian_status(int shangxian_status) {
                this.shangxian_status = shangxian_status;
            }

            public int getSheji_time() {
                return sheji_time;
            }

            public void setSheji_time(int sheji_time) {
                this.sheji_time = sheji_time;
            }

            public int getYanfa_time() {
                return yanfa_time;
            }

            public void setYanfa_time(int yanfa_time) {
                this.yanfa_time = yanfa_time;
            }

            public int getCeshi_time() {
                return ceshi_time;
            }

            public void setCeshi_time(int ceshi_time) {
                this.ceshi_time = ceshi_time;
            }

            public int getShangxian_time() {
                return shangxian_time;
            }

            public void setShangxian_time(int shangxian_time) {
                this.shangxian_time = shangxian_time;
            }
        }
    }
}
