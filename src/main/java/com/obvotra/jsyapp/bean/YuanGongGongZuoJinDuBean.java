/*
 * Holds a response with a DataDTO wrapping a list of ListDTO rows, each exposing username,
 * weikaishicount, user_id and end_time through getters. Fields stay unset unless filled by
 * reflection.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YuanGongGongZuoJinDuBean {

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
            private String username;
            private String weikaishicount;
            private String user_id;
            /**
             * An int, unlike the String fields beside it, so an absent value reads as 0 rather
             * than null.
             */
            private int end_time;

            public String getUsername() {
                return username;
            }

            public String getWeikaishicount() {
                return weikaishicount;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getEnd_time() {
                return end_time;
            }
        }
    }
}
