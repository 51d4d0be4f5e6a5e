/*
 * Holds an int code, message and data string; getData returns the string.
 */
package com.obvotra.jsyapp.bean;

public class BaseBean2 {

    private int code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
