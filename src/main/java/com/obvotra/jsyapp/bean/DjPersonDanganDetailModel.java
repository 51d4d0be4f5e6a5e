/*
 * Models a response made of an integer code, a message and one personal record held as eleven
 * strings. The record stores some attributes twice, once as an id and once as a display name:
 * education, identify and nation. The outer class and the record both implement Serializable, so
 * the pair can be written with Java serialization. The record's toString lists every field for
 * logging or debugging.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields of this class or of DataBean changes the
 * computed id. Previously serialized data then fails to load.
 */
public class DjPersonDanganDetailModel implements Serializable {

    /**
     * When no code is set it reads 0, which is the int default.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * DataBean must be Serializable itself, because the outer class holds it in a non-transient
     * field and it would otherwise block serialization of the whole model.
     */
    public static class DataBean  implements Serializable{

        private String user_id;
        private String sex;
        private String education_name;
        private String identify_name;
        private String nation_name;
        private String rudang_time;
        private String zhuan_time;
        private String geren_intro;
        /**
         * Each id is stored apart from its matching name: education_id and education_name,
         * identify_id and identify_name, nation_id and nation_name. Setting one never updates the
         * other, so code that changes a choice must set both.
         */
        private String education_id;
        private String identify_id;
        private String nation_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getEducation_name() {
            return education_name;
        }

        public void setEducation_name(String education_name) {
            this.education_name = education_name;
        }

        public String getIdentify_name() {
            return identify_name;
        }

        public void setIdentify_name(String identify_name) {
            this.identify_name = identify_name;
        }

        public String getNation_name() {
            return nation_name;
        }

        public void setNation_name(String nation_name) {
            this.nation_name = nation_name;
        }

        public String getRudang_time() {
            return rudang_time;
        }

        public void setRudang_time(String rudang_time) {
            this.rudang_time = rudang_time;
        }

        public String getZhuan_time() {
            return zhuan_time;
        }

        public void setZhuan_time(String zhuan_time) {
            this.zhuan_time = zhuan_time;
        }

        public String getGeren_intro() {
            return geren_intro;
        }

        public void setGeren_intro(String geren_intro) {
            this.geren_intro = geren_intro;
        }

        public String getEducation_id() {
            return education_id;
        }

        public void setEducation_id(String education_id) {
            this.education_id = education_id;
        }

        public String getIdentify_id() {
            return identify_id;
        }

        public void setIdentify_id(String identify_id) {
            this.identify_id = identify_id;
        }

        public String getNation_id() {
            return nation_id;
        }

        public void setNation_id(String nation_id) {
            this.nation_id = nation_id;
        }

        @Override
        public String toString() {
            // Every field is quoted, including ids and user_id, since all are strings. A null
            // field prints as 'null'. For example, user_id "7" with all else null starts
            // DataBean{user_id='7', sex='null', and so on.
            return "DataBean{" +
                    "user_id='" + user_id + '\'' +
                    ", sex='" + sex + '\'' +
                    ", education_name='" + education_name + '\'' +
                    ", identify_name='" + identify_name + '\'' +
                    ", nation_name='" + nation_name + '\'' +
                    ", rudang_time='" + rudang_time + '\'' +
                    ", zhuan_time='" + zhuan_time + '\'' +
                    ", geren_intro='" + geren_intro + '\'' +
                    ", education_id='" + education_id + '\'' +
                    ", identify_id='" + identify_id + '\'' +
                    ", nation_id='" + nation_id + '\'' +
                    '}';
        }
    }
}
