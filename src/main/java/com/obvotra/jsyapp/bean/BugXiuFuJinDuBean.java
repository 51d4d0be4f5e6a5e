/*
 * Carries a list of per-item entries nested as data, then list. Each ListDTO pairs an id and name
 * with three more string fields; these hold text, not numbers, so callers must parse them before
 * any arithmetic.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class BugXiuFuJinDuBean {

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
            private String chanpin_id;
            private String chanpin_name;
            /**
             * Kept as a String. Integer.parseInt on a null or non-numeric value here throws
             * NumberFormatException, so check the value before converting it.
             */
            private String weikaishi;
            private String jinxingzhong;
            private String yiwancheng;

            public String getChanpin_id() {
                return chanpin_id;
            }

            public String getChanpin_name() {
                return chanpin_name;
            }

            public String getWeikaishi() {
                return weikaishi;
            }

            public String getJinxingzhong() {
                return jinxingzhong;
            }

            public String getYiwancheng() {
                return yiwancheng;
            }
        }
    }
}
