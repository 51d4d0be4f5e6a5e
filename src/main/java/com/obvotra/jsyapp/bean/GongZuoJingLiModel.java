package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class GongZuoJingLiModel {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String id;
        private String gongsi_name;
        private String zhiyezhuangtai;
        private String start_time;
        private String end_time;
        private String bumen;
        private String zhiwei;
        private String gongzuoneirong;

        public String getId() {
            return id;
        }

        public String getGongsi_name() {
            return gongsi_name;
        }

        public String getZhiyezhuangtai() {
            return zhiyezhuangtai;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getBumen() {
            return bumen;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public String getGongzuoneirong() {
            return gongzuoneirong;
        }
    }
}
