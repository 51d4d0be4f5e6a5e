/*
 * Wraps a code, a msg and a DataDTO whose list holds ListDTO entries with huiyuanka_id, title,
 * type, organ_logo and beijingimg_id, all read-only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwHuiYuanKaZhiKaListBean {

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
            private String huiyuanka_id;
            private String title;
            private String type;
            private String organ_logo;
            /**
             * Kept as text like every other field here, so any numeric use needs parsing; an
             * absent value reads as null.
             */
            private String beijingimg_id;

            public String getHuiyuanka_id() {
                return huiyuanka_id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getOrgan_logo() {
                return organ_logo;
            }

            public String getBeijingimg_id() {
                return beijingimg_id;
            }
        }
    }
}
