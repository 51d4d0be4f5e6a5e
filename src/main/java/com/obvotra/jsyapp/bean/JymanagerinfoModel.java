/*
 * Holds a response of a string code, a string msg and a list of DataBean entries, each carrying
 * six string id and name fields. Both classes only store and return values, and toString renders
 * the object with every entry.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets instances go through Java object serialization, which also requires every
 * non-null object reached from them, the data list and its entries included, to be serializable.
 */
public class JymanagerinfoModel implements Serializable {

    private String code;
    /**
     * setData stores the caller's list reference without copying it, so later changes to that list
     * show through getData; the field is null until set.
     */
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an instance with only code set to 0 renders as
        // JymanagerinfoModel{code='0', data=null, msg='null'}.
        return "JymanagerinfoModel{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * DataBean is Serializable too, as serialization of a filled data list needs.
     */
    public static class DataBean implements Serializable {

        private String zhuguan_id;
        private String boss_id;
        private String depart_id;
        private String zgname;
        private String bossname;
        private String depart_name;

        public String getZhuguan_id() {
            return zhuguan_id;
        }

        public void setZhuguan_id(String zhuguan_id) {
            this.zhuguan_id = zhuguan_id;
        }

        public String getBoss_id() {
            return boss_id;
        }

        public void setBoss_id(String boss_id) {
            this.boss_id = boss_id;
        }

        public String getDepart_id() {
            return depart_id;
        }

        public void setDepart_id(String depart_id) {
            this.depart_id = depart_id;
        }

        public String getZgname() {
            return zgname;
        }

        public void setZgname(String zgname) {
            this.zgname = zgname;
        }

        public String getBossname() {
            return bossname;
        }

        public void setBossname(String bossname) {
            this.bossname = bossname;
        }

        public String getDepart_name() {
            return depart_name;
        }

        public void setDepart_name(String depart_name) {
            this.depart_name = depart_name;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "zhuguan_id='" + zhuguan_id + '\'' +
                    ", boss_id='" + boss_id + '\'' +
                    ", depart_id='" + depart_id + '\'' +
                    ", zgname='" + zgname + '\'' +
                    ", bossname='" + bossname + '\'' +
                    ", depart_name='" + depart_name + '\'' +
                    '}';
        }
    }
}
