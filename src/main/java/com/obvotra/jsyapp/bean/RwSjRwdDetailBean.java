/*
 * Holds a response with an int code, a string msg and a DataDTO that nests one SubInfoDTO and a
 * list of RenwuListDTO entries. The classes only store and return values. Unlike the other
 * response models here, code is an int, so an unset code reads as 0, and msg is reached through
 * getSg and setSg rather than accessors named after the field.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class RwSjRwdDetailBean {

    /**
     * As a primitive, code cannot be null; a response that never sets it and one that sets 0 look
     * the same.
     */
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * getSg and setSg are the only accessors for msg; this class has no getMsg or setMsg.
     */
    public String getSg() {
        return msg;
    }

    public void setSg(String sg) {
        msg = sg;
    }

    /**
     * Both sub_info and renwu_list start null, so getData().getSub_info() on an unset instance
     * throws NullPointerException at the first step, and an unset list must be null-checked before
     * iterating.
     */
    public static class DataDTO {

        private SubInfoDTO sub_info;
        private List<RenwuListDTO> renwu_list;

        public SubInfoDTO getSub_info() {
            return sub_info;
        }

        public void setSub_info(SubInfoDTO sub_info) {
            this.sub_info = sub_info;
        }

        public List<RenwuListDTO> getRenwu_list() {
            return renwu_list;
        }

        public void setRenwu_list(List<RenwuListDTO> renwu_list) {
            this.renwu_list = renwu_list;
        }

        /**
         * SubInfoDTO carries nine string fields; sheji_status is text rather than a number, so the
         * type places no limit on its values.
         */
        public static class SubInfoDTO {

            private String sub_id;
            private String sub_ordernum;
            private String sub_num;
            private String chanpin_name;
            private String sub_banben;
            private String sub_modname;
            private String sub_modbanben;
            private String sub_relationmod;
            private String sheji_status;

            /**
             * The sheji_status accessors appear first though the field is declared last; this has
             * no effect on behaviour.
             */
            public String getSheji_status() {
                return sheji_status;
            }

            public void setSheji_status(String sheji_status) {
                this.sheji_status = sheji_status;
            }

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public String getSub_ordernum() {
                return sub_ordernum;
            }

            public void setSub_ordernum(String sub_ordernum) {
                this.sub_ordernum = sub_ordernum;
            }

            public String getSub_num() {
                return sub_num;
            }

            public void setSub_num(String sub_num) {
                this.sub_num = sub_num;
            }

            public String getChanpin_name() {
                return chanpin_name;
            }

            public void setChanpin_name(String chanpin_name) {
                this.chanpin_name = chanpin_name;
            }

            public String getSub_banben() {
                return sub_banben;
            }

            public void setSub_banben(String sub_banben) {
                this.sub_banben = sub_banben;
            }

            public String getSub_modname() {
                return sub_modname;
            }

            public void setSub_modname(String sub_modname) {
                this.sub_modname = sub_modname;
            }

            public String getSub_modbanben() {
                return sub_modbanben;
            }

            public void setSub_modbanben(String sub_modbanben) {
                this.sub_modbanben = sub_modbanben;
            }

            public String getSub_relationmod() {
                return sub_relationmod;
            }

            public void setSub_relationmod(String sub_relationmod) {
                this.sub_relationmod = sub_relationmod;
            }


        }

        // An entry of renwu_list; no code reads its fields.
        public static class RenwuListDTO {
        }
    }
}
