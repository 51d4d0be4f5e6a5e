/*
 * Reply whose data wraps a single token string; getData().getToken() throws a NullPointerException
 * when data is null.
 */
package com.obvotra.jsyapp.bean;

public class TokenModelQy {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
