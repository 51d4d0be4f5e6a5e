/*
 * Carries four counters, count1 to count4, as strings inside data. Because they are text, adding
 * them needs parsing, and an unset counter is null rather than 0.
 */
package com.obvotra.jsyapp.bean;

public class Dakatongji {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count1;
        private String count2;
        private String count3;
        private String count4;

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }

        public String getCount3() {
            return count3;
        }

        public String getCount4() {
            return count4;
        }
    }
}
