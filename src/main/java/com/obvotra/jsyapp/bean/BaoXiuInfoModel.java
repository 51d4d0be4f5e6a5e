package com.obvotra.jsyapp.bean;

public class BaoXiuInfoModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BasicDataBean basicData;
        private String imgurl;

        public BasicDataBean getBasicData() {
            return basicData;
        }

        public String getImgurl() {
            return imgurl;
        }

        public static class BasicDataBean {
            private int device_id;
            private String device_number;
            private String device_name;
            private String device_serial;
            private String address;
            private String content;
            private String school;
            private String name;
            private String mobile;
            private int style;
            private int zaibao;
            private int status;

            public int getDevice_id() {
                return device_id;
            }

            public String getDevice_number() {
                return device_number;
            }

            public String getDevice_name() {
                return device_name;
            }

            public String getDevice_serial() {
                return device_serial;
            }

            public String getAddress() {
                return address;
            }

            public String getContent() {
                return content;
            }

            public String getSchool() {
                return school;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public int getStyle() {
                return style;
            }

            public int getZaibao() {
                return zaibao;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
