/*
 * Gathers four string values through setters only. Nothing here reads them back, and any setter
 * that is not called leaves its field null.
 */
package com.obvotra.jsyapp.bean;

public class DakaInfoBody {

    private String organ_name;
    private String user_id;
    private String user_name;
    private String organ_id;

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }
}
