package com.obvotra.jsyapp.bean;

/**
 * Only the outcome is used: the service reads code and msg.
 */
public class SplashModel {

    private int code;
    private String msg;
}
