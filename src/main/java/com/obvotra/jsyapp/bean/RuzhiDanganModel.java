/*
 * Holds one ruzhi record reply. data carries twenty-one String fields, each with a getter only,
 * covering the person, several dates, zhengzhi, an intro, an address and three contact groups,
 * each of a name, a gongzuo and a mobile.
 */
package com.obvotra.jsyapp.bean;

public class RuzhiDanganModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String xingming;
        /**
         * sex and the dates (shengri, ruzhi_date, rudang_time, zhuan_time) are all Strings shown
         * as received, so any mapping or date math has to parse them first.
         */
        private String sex;
        private String shengri;
        private String minzu;
        private String xueli;
        private String mobile1;
        private String ruzhi_date;
        private String zhengzhi;
        private String rudang_time;
        private String zhuan_time;
        private String geren_intro;
        private String address;
        /**
         * The fu, mu and pei groups each hold a name, a gongzuo and a mobile. A group the reply
         * omits leaves all three null, so a screen must check each before showing it.
         */
        private String funame;
        private String fugongzuo;
        private String fumobile;
        private String muname;
        private String mugongzuo;
        private String mumobile;
        private String peiname;
        private String peigongzuo;
        private String peimobile;

        public String getXingming() {
            return xingming;
        }

        public String getSex() {
            return sex;
        }

        public String getShengri() {
            return shengri;
        }

        public String getMinzu() {
            return minzu;
        }

        public String getXueli() {
            return xueli;
        }

        public String getMobile1() {
            return mobile1;
        }

        public String getRuzhi_date() {
            return ruzhi_date;
        }

        public String getZhengzhi() {
            return zhengzhi;
        }

        public String getRudang_time() {
            return rudang_time;
        }

        public String getZhuan_time() {
            return zhuan_time;
        }

        public String getGeren_intro() {
            return geren_intro;
        }

        public String getAddress() {
            return address;
        }

        public String getFuname() {
            return funame;
        }

        public String getFugongzuo() {
            return fugongzuo;
        }

        public String getFumobile() {
            return fumobile;
        }

        public String getMuname() {
            return muname;
        }

        public String getMugongzuo() {
            return mugongzuo;
        }

        public String getMumobile() {
            return mumobile;
        }

        public String getPeiname() {
            return peiname;
        }

        public String getPeigongzuo() {
            return peigongzuo;
        }

        public String getPeimobile() {
            return peimobile;
        }
    }
}
