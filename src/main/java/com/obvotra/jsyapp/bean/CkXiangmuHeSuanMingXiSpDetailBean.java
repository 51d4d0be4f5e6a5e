/*
 * Carries chengben_price and a list of ChengBeanInfo entries under data, each holding three string
 * fields. The class computes nothing from them, so chengben_price is stored exactly as given.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class CkXiangmuHeSuanMingXiSpDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String chengben_price;
        private List<ChengBeanInfo> chengben_info;

        public String getChengben_price() {
            return chengben_price;
        }

        /**
         * Returned as the stored list, not a copy, and null when no list was set.
         */
        public List<ChengBeanInfo> getChengben_info() {
            return chengben_info;
        }

        public static class ChengBeanInfo {
            private String shebei_name;
            private String startshuliang;
            private String danjia;

            public String getShebei_name() {
                return shebei_name;
            }

            public String getStartshuliang() {
                return startshuliang;
            }

            public String getDanjia() {
                return danjia;
            }
        }
    }
}
