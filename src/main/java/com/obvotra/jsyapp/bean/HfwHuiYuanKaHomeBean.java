/*
 * Holds a summary response made of a code, a message and one DataDTO of figures. Every figure is
 * kept as a string, so any sum or comparison needs the caller to parse it first.
 */
package com.obvotra.jsyapp.bean;

public class HfwHuiYuanKaHomeBean {

    /**
     * A string code; callers compare it as text.
     */
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Totals and counts for display. Because they are strings, a missing value arrives as null
     * rather than 0.
     */
    public static class DataDTO {
        /**
         * As text, a value such as "12.50" keeps its exact formatting for display, but it has to
         * be parsed before doing arithmetic.
         */
        private String todaymoney;

        /**
         * A count, still stored as text like the money fields.
         */
        private String czcishu;
        private String czuser;
        private String huiyuancount;
        private String shengyu_money;
        private String total_money;
        /**
         * This field and xianxia_money are kept apart; this class never adds them together or
         * checks them against total_money.
         */
        private String xianshang_money;
        private String xianxia_money;

        public String getTodaymoney() {
            return todaymoney;
        }

        public void setTodaymoney(String todaymoney) {
            this.todaymoney = todaymoney;
        }

        public String getCzuser() {
            return czuser;
        }

        public void setCzuser(String czuser) {
            this.czuser = czuser;
        }

        public String getHuiyuancount() {
            return huiyuancount;
        }

        public void setHuiyuancount(String huiyuancount) {
            this.huiyuancount = huiyuancount;
        }

        public String getCzcishu() {
            return czcishu;
        }

        public void setCzcishu(String czcishu) {
            this.czcishu = czcishu;
        }

        public String getShengyu_money() {
            return shengyu_money;
        }

        public void setShengyu_money(String shengyu_money) {
            this.shengyu_money = shengyu_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getXianshang_money() {
            return xianshang_money;
        }

        public void setXianshang_money(String xianshang_money) {
            this.xianshang_money = xianshang_money;
        }

        public String getXianxia_money() {
            return xianxia_money;
        }

        public void setXianxia_money(String xianxia_money) {
            this.xianxia_money = xianxia_money;
        }
    }
}
