/*
 * Holds a response with a DataDTO wrapping a list of ListDTO rows. Each row carries ids, names and
 * three int time fields, all read-only. With no setters, values come only from reflection-based
 * filling, and the list itself may be null when absent.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YuanGongGongZuoJinDuPersonBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String sub_id;
            /**
             * daytime is a String, while the three fields below are ints.
             */
            private String daytime;
            /**
             * end_time, start_time and over_time are ints, so an absent value reads as 0; a caller
             * comparing them cannot tell 0 from missing.
             */
            private int end_time;
            private int start_time;
            private int over_time;
            private String sub_ordernum;
            private String chanpin_name2;
            private String chanpin_name;

            public String getSub_id() {
                return sub_id;
            }

            public String getDaytime() {
                return daytime;
            }

            public int getEnd_time() {
                return end_time;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getOver_time() {
                return over_time;
            }

            public String getSub_ordernum() {
                return sub_ordernum;
            }

            public String getChanpin_name2() {
                return chanpin_name2;
            }

            public String getChanpin_name() {
                return chanpin_name;
            }
        }
    }
}
