/*
 * Reply whose data holds a parts list and a services list, each item with name and price as
 * strings, along with a DebugBean of content and img_url and an overall price string.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxrwfanganBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PartsListBean> parts_list;
        private List<ServicesListBean> services_list;
        /**
         * debug may be null, in which case getDebug().getContent() throws a NullPointerException.
         */
        private DebugBean debug;
        /**
         * The total is a separate string, not computed from parts_list and services_list. Prices
         * there are strings too, so summing them means parsing each one; "30" and "15.5" give
         * 45.5.
         */
        private String price;

        public List<PartsListBean> getParts_list() {
            return parts_list;
        }

        public List<ServicesListBean> getServices_list() {
            return services_list;
        }

        public DebugBean getDebug() {
            return debug;
        }

        public String getPrice() {
            return price;
        }

        public static class ServicesListBean {
            private String services_name;
            private String services_price;

            public String getServices_name() {
                return services_name;
            }

            public String getServices_price() {
                return services_price;
            }
        }

        public static class PartsListBean {
            private String parts_name;
            private String parts_price;

            public String getParts_name() {
                return parts_name;
            }

            public String getParts_price() {
                return parts_price;
            }
        }

        public static class DebugBean {
            private String content;
            private String img_url;

            public String getContent() {
                return content;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
