/*
 * Holds a response with one DataDTO holding gangwei_name and gangwei_content Strings, both
 * read-only.
 */
package com.obvotra.jsyapp.bean;

public class ZlkGangWeiZhiZeModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String gangwei_name;
        private String gangwei_content;

        public String getGangwei_name() {
            return gangwei_name;
        }

        public String getGangwei_content() {
            return gangwei_content;
        }
    }
}
