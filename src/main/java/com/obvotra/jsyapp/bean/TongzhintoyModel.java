/*
 * Reply whose whole payload is one int, which reads as 0 when absent.
 */
package com.obvotra.jsyapp.bean;

public class TongzhintoyModel {

    private int code;
    private String msg;
    private int data;

    public int getData() {
        return data;
    }
}
