package com.obvotra.jsyapp.bean;

/**
 * Reply of PostWaichuspDetails. No screen reads its data yet; only code and msg are used.
 */
public class WaichudetailModel {

    private int code;
    private String msg;
}
