/*
 * Holds a response whose data is a plain String, returned by getData.
 */
package com.obvotra.jsyapp.bean;

public class YssearchModel {

    private int code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
