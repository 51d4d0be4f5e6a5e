/*
 * Flat holder of six string values, one of them course_id; status is the only field with a setter.
 */
package com.obvotra.jsyapp.bean;

public class XgkcModel {

    private String status;
    private String type;
    private String course_id;
    private String cover_url;
    private String title;
    private String study_hour;

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites status on this instance only; anyone holding the same reference sees the new
     * value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getTitle() {
        return title;
    }

    public String getStudy_hour() {
        return study_hour;
    }
}
