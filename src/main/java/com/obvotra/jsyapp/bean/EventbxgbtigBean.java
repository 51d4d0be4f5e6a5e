/*
 * Holds one mutable msg string, which is set and read back unchanged.
 */
package com.obvotra.jsyapp.bean;

public class EventbxgbtigBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
