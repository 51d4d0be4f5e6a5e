/*
 * Holds a response exposing msg and a String data through getters; code has no getter.
 */
package com.obvotra.jsyapp.bean;

public class ZhuceModel {

    private int code;
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
