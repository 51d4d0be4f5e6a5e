/*
 * Holds an int code and message text, returning only the message.
 */
package com.obvotra.jsyapp.bean;

public class BaseBean {

    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
