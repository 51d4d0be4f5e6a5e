/*
 * Wraps a code, a message and one DataDTO holding a list of ListDTO entries plus a priceyue string
 * of its own.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XztjJiaoYouModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * Separate from each ListDTO.priceyue; nothing here sums the entries into it, so the two
         * can differ.
         */
        private String priceyue;

        public List<ListDTO> getList() {
            return list;
        }

        public String getPriceyue() {
            return priceyue;
        }

        public static class ListDTO {
            private String user_id;
            private String username;
            private String depart_name;
            /**
             * Per-entry value, held as text; parse before arithmetic.
             */
            private String priceyue;

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public String getPriceyue() {
                return priceyue;
            }
        }
    }
}
