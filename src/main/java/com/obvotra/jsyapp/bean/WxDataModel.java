/*
 * Reply whose data holds two priced lists, parts and srevices, alongside tiaoshi and guzhang text
 * with matching image strings and a payMoney string.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxDataModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PartsBean> parts;
        private List<SrevicesBean> srevices;
        private String tiaoshi;
        private String tiaoshi_img;
        private String guzhang_content;
        private String guzhang_img;
        /**
         * payMoney is a string while the item prices are doubles, so it is not derived here from
         * the lists, and comparing the two means parsing it first. For example, parts priced 12.5
         * and 7.5 sum to 20.0 as doubles, which still has to be matched against payMoney's text.
         */
        private String payMoney;

        public List<PartsBean> getParts() {
            return parts;
        }

        public List<SrevicesBean> getSrevices() {
            return srevices;
        }

        public String getTiaoshi() {
            return tiaoshi;
        }

        public String getTiaoshi_img() {
            return tiaoshi_img;
        }

        public String getGuzhang_content() {
            return guzhang_content;
        }

        public String getGuzhang_img() {
            return guzhang_img;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public static class SrevicesBean {
            /**
             * A double, so a missing price reads as 0.0, and sums of prices can carry binary
             * rounding error: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double services_price;
            private String services_name;

            public double getServices_price() {
                return services_price;
            }

            public String getServices_name() {
                return services_name;
            }
        }

        public static class PartsBean {
            private double part_price;
            private String parts_name;
            private String part_code;
            private String oldpart_code;

            public double getPart_price() {
                return part_price;
            }

            public String getParts_name() {
                return parts_name;
            }

            public String getPart_code() {
                return part_code;
            }

            public String getOldpart_code() {
                return oldpart_code;
            }
        }
    }
}
