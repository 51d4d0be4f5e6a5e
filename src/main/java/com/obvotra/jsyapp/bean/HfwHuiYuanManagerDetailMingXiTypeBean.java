/*
 * Wraps a code, a msg and a list of HfwHuiyuankaTypeBean entries as its data.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwHuiYuanManagerDetailMingXiTypeBean {

    private int code;
    private String msg;
    private List<HfwHuiyuankaTypeBean> data;

    public List<HfwHuiyuankaTypeBean> getData() {
        return data;
    }
}
