package com.obvotra.jsyapp.bean;

/**
 * One step of a repair's progress timeline (ProgressDetailsModel).
 */
public class JinDuModel {

    private String name;
    private String time;
    private int value;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }
}
