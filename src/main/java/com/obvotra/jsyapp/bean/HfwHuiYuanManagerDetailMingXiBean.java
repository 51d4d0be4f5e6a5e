/*
 * Wraps a code, a msg and a list of DataDTO entries with type, miaosu, xiaofeicount, shengyucount,
 * create_time and beizhu.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwHuiYuanManagerDetailMingXiBean {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String type;
        private String miaosu;
        /**
         * Both counts are text, so any subtraction or comparison between them needs parsing first.
         */
        private String xiaofeicount;
        private String shengyucount;
        /**
         * This is the one int field: an absent value reads as 0 rather than null, and a value
         * above 2147483647 cannot be held.
         */
        private int create_time;
        private String beizhu;

        public String getType() {
            return type;
        }

        public String getMiaosu() {
            return miaosu;
        }

        public String getXiaofeicount() {
            return xiaofeicount;
        }

        public String getShengyucount() {
            return shengyucount;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getBeizhu() {
            return beizhu;
        }
    }
}
