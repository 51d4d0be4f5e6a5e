/*
 * Plain data holder for one response: a numeric status code, a message and a page of records, with
 * no logic beyond getters, setters and one toString. The outer object owns one DataBean, and that
 * DataBean owns a list of ListBean rows plus a separate total count. Nothing is computed or
 * checked, so every field stays null or 0 until its setter is called.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class GzspjiluModel {

    /**
     * Declared as int here, while the other response models in this document hold their code as a
     * String, so comparisons differ between them.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Carries the row list and a total count side by side; the two are set independently and never
     * reconciled.
     */
    public static class DataBean {

        private List<ListBean> list;
        /**
         * Not derived from list.size(). For example, a list of 10 rows with total_count 57 is
         * accepted as is.
         */
        private int total_count;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. gz_list keeps several names as a List, where GzsqinfoModel keeps
         * gz_names and gz_ids as single Strings.
         */
        public static class ListBean {

            private String gaizhang_id;
            private String gaizhang_title;
            private String gaizhang_status;
            /**
             * Held as a plain int with no unit or conversion applied here. It defaults to 0 when
             * never set.
             */
            private int update_time;
            private String gaizhang_jujue;
            private String apply_name;
            private String shenpi_name;
            private List<String> gz_list;

            public String getGaizhang_id() {
                return gaizhang_id;
            }

            public void setGaizhang_id(String gaizhang_id) {
                this.gaizhang_id = gaizhang_id;
            }

            public String getGaizhang_title() {
                return gaizhang_title;
            }

            public void setGaizhang_title(String gaizhang_title) {
                this.gaizhang_title = gaizhang_title;
            }

            public String getGaizhang_status() {
                return gaizhang_status;
            }

            public void setGaizhang_status(String gaizhang_status) {
                this.gaizhang_status = gaizhang_status;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public String getGaizhang_jujue() {
                return gaizhang_jujue;
            }

            public void setGaizhang_jujue(String gaizhang_jujue) {
                this.gaizhang_jujue = gaizhang_jujue;
            }

            public String getApply_name() {
                return apply_name;
            }

            public void setApply_name(String apply_name) {
                this.apply_name = apply_name;
            }

            public String getShenpi_name() {
                return shenpi_name;
            }

            public void setShenpi_name(String shenpi_name) {
                this.shenpi_name = shenpi_name;
            }

            public List<String> getGz_list() {
                return gz_list;
            }

            public void setGz_list(List<String> gz_list) {
                this.gz_list = gz_list;
            }

            /**
             * Prints every field of the row for logging. Null Strings print as null, and gz_list
             * prints through the List's own toString.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "gaizhang_id='" + gaizhang_id + '\'' +
                        ", gaizhang_title='" + gaizhang_title + '\'' +
                        ", gaizhang_status='" + gaizhang_status + '\'' +
                        ", update_time=" + update_time +
                        ", gaizhang_jujue='" + gaizhang_jujue + '\'' +
                        ", apply_name='" + apply_name + '\'' +
                        ", shenpi_name='" + shenpi_name + '\'' +
                        ", gz_list=" + gz_list +
                        '}';
            }
        }
    }
}
