/*
 * Carries price_total plus a list of RukuInfoDTO entries under data, each with four string fields
 * read through getters. No code here adds or multiplies them, so price_total is whatever value was
 * stored, not a sum this class computes.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class CkJinHuoDanDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Stored as text, so a caller comparing it with its own total must parse both sides;
         * "3.00" and "3" differ as strings.
         */
        private String price_total;
        private List<RukuInfoDTO> ruku_info;

        public String getPrice_total() {
            return price_total;
        }

        public List<RukuInfoDTO> getRuku_info() {
            return ruku_info;
        }

        public static class RukuInfoDTO {
            private String goods_name;
            private String ruku_shuliang;
            private String danjia;
            private String gonghuo_danweiname;

            public String getGoods_name() {
                return goods_name;
            }

            public String getRuku_shuliang() {
                return ruku_shuliang;
            }

            public String getDanjia() {
                return danjia;
            }

            public String getGonghuo_danweiname() {
                return gonghuo_danweiname;
            }
        }
    }
}
