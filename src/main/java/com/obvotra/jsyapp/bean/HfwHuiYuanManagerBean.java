/*
 * Wraps a code, a msg and a DataDTO whose list holds ListDTO entries, each with huiyuan_ids,
 * user_id, nick_name, mobile and avatar, all read-only.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwHuiYuanManagerBean {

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

        /**
         * Entries keep the order of the list they arrive in; nothing here sorts them or removes
         * duplicates by user_id.
         */
        public static class ListDTO {
            private String huiyuan_ids;
            private String user_id;
            private String nick_name;
            /**
             * mobile is text, so leading zeros and any separators stay exactly as they arrived.
             */
            private String mobile;
            private String avatar;

            public String getHuiyuan_ids() {
                return huiyuan_ids;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
