/*
 * Holds one mutable content string, which is set and read back unchanged.
 */
package com.obvotra.jsyapp.bean;

public class EventCaptureBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
