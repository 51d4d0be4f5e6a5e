/*
 * Holds a response whose data has a type and a kadetailmsg list of KadetailmsgDTO entries. Each
 * entry keeps its own type next to the outer one and adds is_select. Both the entry's type and
 * is_select have setters, so callers can change an entry in place after it is filled.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwHuiYuanKaDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String type;
        private List<KadetailmsgDTO> kadetailmsg;

        public String getType() {
            return type;
        }

        public List<KadetailmsgDTO> getKadetailmsg() {
            return kadetailmsg;
        }

        public static class KadetailmsgDTO {
            private String kadetail_id;
            private String huiyuanka_id;
            private String content1;
            private String content2;
            private String type;
            /**
             * Starts false on every entry unless filled otherwise. setIs_select is the only way it
             * changes, so it reflects choices made on this object only.
             */
            private boolean is_select;

            public String getKadetail_id() {
                return kadetail_id;
            }

            public String getHuiyuanka_id() {
                return huiyuanka_id;
            }

            public String getContent1() {
                return content1;
            }

            public String getContent2() {
                return content2;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
