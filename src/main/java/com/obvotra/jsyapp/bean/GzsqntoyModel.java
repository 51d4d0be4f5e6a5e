/*
 * Holds just a response's int code and String msg, with no data.
 */
package com.obvotra.jsyapp.bean;

public class GzsqntoyModel {

    private int code;
    private String msg;
}
