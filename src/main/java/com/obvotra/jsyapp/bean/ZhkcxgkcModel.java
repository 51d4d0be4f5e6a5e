/*
 * Holds a response whose data is a list of XgkcModel items directly, with no wrapper.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZhkcxgkcModel {

    private int code;
    private String msg;
    private List<XgkcModel> data;

    public List<XgkcModel> getData() {
        return data;
    }
}
