/*
 * Reply whose data is typed Object, so its shape is not fixed here and readers must check its
 * runtime type before casting.
 */
package com.obvotra.jsyapp.bean;

public class WxrwbcsbinfoBean {

    private int code;
    private String msg;
    private Object data;

    public Object getData() {
        return data;
    }
}
