package com.obvotra.jsyapp.bean;

/**
 * One level of the department path shown above the contacts list; id "-1" is the top.
 */
public class TxlTitleModel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
