/*
 * Voucher reply: a list of rows, each with voucher text, voucher_imgurls as one string and a
 * reason. Nothing here splits that string into separate URLs.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class VoucherModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String voucher;
        private String voucher_imgurls;
        private String reason;

        public String getVoucher() {
            return voucher;
        }

        public String getVoucher_imgurls() {
            return voucher_imgurls;
        }

        public String getReason() {
            return reason;
        }
    }
}
