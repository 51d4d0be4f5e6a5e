package com.obvotra.jsyapp.bean;

import java.util.List;

public class BaoSunSpDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String baosun_id;
        private String jingshouren_name;
        private int create_time;
        private String baosun_price;
        private int status;
        private List<BaosunInfoDTO> baosun_info;

        public String getBaosun_id() {
            return baosun_id;
        }

        public String getJingshouren_name() {
            return jingshouren_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getBaosun_price() {
            return baosun_price;
        }

        public int getStatus() {
            return status;
        }

        public List<BaosunInfoDTO> getBaosun_info() {
            return baosun_info;
        }

        public static class BaosunInfoDTO {
            private String goods_name;
            private String danwei;
            private String baosun_num;
            private String baosun_reason;

            public String getGoods_name() {
                return goods_name;
            }

            public String getDanwei() {
                return danwei;
            }

            public String getBaosun_num() {
                return baosun_num;
            }

            public String getBaosun_reason() {
                return baosun_reason;
            }
        }
    }
}
