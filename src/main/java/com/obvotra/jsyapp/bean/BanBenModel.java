package com.obvotra.jsyapp.bean;

public class BanBenModel {

    private int code;
    private String msg;
}
