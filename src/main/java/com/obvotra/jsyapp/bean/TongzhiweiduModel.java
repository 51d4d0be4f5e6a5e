/*
 * Reply wrapping one DataBean with two int counts and two id strings; the ints read 0 and the
 * strings null when not filled.
 */
package com.obvotra.jsyapp.bean;

public class TongzhiweiduModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unread counts: count1 pending tasks, count2 pushed messages.
     */
    public static class DataBean {

        /**
         * A missing count reads as 0, the same as a true zero, so the two cannot be told apart.
         */
        private int count1;
        private int count2;
        private String newuser_id;
        private String organ_id;

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
        }

        public String getNewuser_id() {
            return newuser_id;
        }

        public String getOrgan_id() {
            return organ_id;
        }
    }
}
