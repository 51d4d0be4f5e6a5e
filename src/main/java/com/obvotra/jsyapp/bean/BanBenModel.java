package com.obvotra.jsyapp.bean;

/**
 * Reply of getEdition: the edition on the server, where to download it and what is new.
 */
public class BanBenModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String edition;
        private String url;
        private String content;

        public String getEdition() {
            return edition;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
