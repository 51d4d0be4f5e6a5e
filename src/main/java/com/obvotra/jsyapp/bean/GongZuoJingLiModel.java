/*
 * Wraps a code, a msg and a list of DataDTO records. Each record is Serializable and has setters
 * for every field except id. A record can therefore be edited in place while its id keeps whatever
 * value it was filled with.
 */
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
        /**
         * No setter exists for id. It stays null on a record built with new DataDTO() and filled
         * only through the setters, unlike a record that was filled with an id.
         */
        private String id;
        private String gongsi_name;
        private String zhiyezhuangtai;
        /**
         * Both times are kept as text, so ordering or comparing start_time with end_time needs
         * parsing first; nothing here checks that one precedes the other.
         */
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

        public void setGongsi_name(String gongsi_name) {
            this.gongsi_name = gongsi_name;
        }

        public void setZhiyezhuangtai(String zhiyezhuangtai) {
            this.zhiyezhuangtai = zhiyezhuangtai;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setBumen(String bumen) {
            this.bumen = bumen;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public void setGongzuoneirong(String gongzuoneirong) {
            this.gongzuoneirong = gongzuoneirong;
        }
    }
}
