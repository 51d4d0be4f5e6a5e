package com.obvotra.jsyapp.bean;

/**
 * An upload token, returned as the data string.
 */
public class TokenModel {

    private int code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
