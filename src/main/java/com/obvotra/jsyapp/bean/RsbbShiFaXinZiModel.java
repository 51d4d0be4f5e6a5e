/*
 * Holds a two-level reply. data carries totalmoney and totalcount plus a list of ListDTO rows, one
 * per depart, each with its count and shifa.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class RsbbShiFaXinZiModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * The totals are separate Strings from the reply, not sums of the rows here, so an empty
         * list can still come with filled totals.
         */
        private String totalmoney;
        private String totalcount;
        private List<ListDTO> list;

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {

            private String depart_id;
            private String depart_name;
            private String count;
            private String shifa;

            public String getDepart_id() {
                return depart_id;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public String getCount() {
                return count;
            }

            public String getShifa() {
                return shifa;
            }
        }
    }
}
