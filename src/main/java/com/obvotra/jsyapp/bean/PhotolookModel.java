/*
 * Holds one picture's url, title, marks and int create_time. All four are set once in the
 * constructor and only read through getters, since there are no setters.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;

/**
 * One picture of a photo viewer (DjPhotoLook), with its title, remark and date.
 */
public class PhotolookModel implements Serializable {

    private String url;
    private String title;
    private String marks;
    /**
     * All fields are String or int, both serializable, so the whole object can be serialized as
     * one piece.
     */
    private int create_time;

    /**
     * This is the only constructor, so all four values must be known when an instance is made.
     */
    public PhotolookModel(String url, String title, String marks, int create_time) {
        this.url = url;
        this.title = title;
        this.marks = marks;
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getMarks() {
        return marks;
    }

    public int getCreate_time() {
        return create_time;
    }
}
