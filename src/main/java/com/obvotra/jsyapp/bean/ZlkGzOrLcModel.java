/*
 * Holds a response whose DataDTO wraps a list of ListDTO entries, each with guizhang_h5,
 * guizhang_title and an int create_time.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZlkGzOrLcModel {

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
            private String guizhang_h5;
            private String guizhang_title;
            /**
             * An int, so an absent value reads as 0 rather than null.
             */
            private int create_time;

            public String getGuizhang_h5() {
                return guizhang_h5;
            }

            public String getGuizhang_title() {
                return guizhang_title;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
