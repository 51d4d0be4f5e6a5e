/*
 * Models a response made of a string code, a message and one data block of money-related values.
 * The data block stores all eleven values as strings. Callers must parse each one before any
 * arithmetic and must handle null or non-numeric text themselves. Each accessor stores or returns
 * its field directly, with no conversion or validation.
 */
package com.obvotra.jsyapp.bean;

public class DatacenterModel {

    /**
     * Here code is a String, unlike the int code in DakaModel and DjPersonDanganDetailModel, so
     * the checks that callers write differ between these types.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
     * All eleven amounts are independent strings. Nothing here keeps a total consistent with its
     * parts, so any sum must be worked out by the caller. For example, new
     * BigDecimal("100.00").add(new BigDecimal("50.5")) gives 150.50.
     */
    public static class DataBean {

        private String bank_money;
        private String cash_money;

        private String earn_money;

        private String total_money;

        private String month_money;

        private String year_money;

        private String kucun_money;

        private String ys_money;
        private String yf_money;

        private String singleProfit;

        private String store_money;

        public String getSingleProfit() {
            return singleProfit;
        }

        public void setSingleProfit(String singleProfit) {
            this.singleProfit = singleProfit;
        }

        public String getEarn_money() {
            return earn_money;
        }

        public void setEarn_money(String earn_money) {
            this.earn_money = earn_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getMonth_money() {
            return month_money;
        }

        public void setMonth_money(String month_money) {
            this.month_money = month_money;
        }

        public String getYear_money() {
            return year_money;
        }

        public void setYear_money(String year_money) {
            this.year_money = year_money;
        }

        public String getKucun_money() {
            return kucun_money;
        }

        public void setKucun_money(String kucun_money) {
            this.kucun_money = kucun_money;
        }

        public String getYs_money() {
            return ys_money;
        }

        public void setYs_money(String ys_money) {
            this.ys_money = ys_money;
        }

        public String getYf_money() {
            return yf_money;
        }

        public void setYf_money(String yf_money) {
            this.yf_money = yf_money;
        }

        public String getBank_money() {
            return bank_money;
        }

        public void setBank_money(String bank_money) {
            this.bank_money = bank_money;
        }

        public String getStore_money() {
            return store_money;
        }

        public void setStore_money(String store_money) {
            this.store_money = store_money;
        }

        public String getCash_money() {
            return cash_money;
        }

        public void setCash_money(String cash_money) {
            this.cash_money = cash_money;
        }
    }
}
