package com.obvotra.jsyapp.bean;

import java.util.List;

public class JiayoujiluBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A record row carries the same fields as the detail and is opened in its screens.
     */
    public static class DataBean extends JiayoudetailModel.DataBean {
    }
}
