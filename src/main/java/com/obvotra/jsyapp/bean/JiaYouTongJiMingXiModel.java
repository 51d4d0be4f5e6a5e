/*
 * Holds a code, a msg and a data part wrapping a list of ListDTO rows. Each row has five String
 * fields and an int create_time, all read-only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class JiaYouTongJiMingXiModel {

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
            private String oil_id;
            private String oil_type;
            private String price;
            private String prcieyue;
            private String status;
            /**
             * Held as int, so it is 0 when never set and cannot hold a value above 2147483647;
             * callers must format it themselves.
             */
            private int create_time;

            public String getOil_id() {
                return oil_id;
            }

            public String getOil_type() {
                return oil_type;
            }

            public String getPrice() {
                return price;
            }

            /**
             * The getter keeps the field's spelling, so code must call getPrcieyue to read it.
             */
            public String getPrcieyue() {
                return prcieyue;
            }

            public String getStatus() {
                return status;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
