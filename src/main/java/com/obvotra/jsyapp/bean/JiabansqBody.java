/*
 * Every field has a setter and none has a getter, so values can be read back only by something
 * that reads fields directly. Any field left unset stays null.
 */
package com.obvotra.jsyapp.bean;

/**
 * Overtime request sent as the JSON body of userdojiaban and editjiaban.
 */
public class JiabansqBody {

    private String apply_user_id;
    private String user_id;
    private String jiaban_id;
    /**
     * Times and lengths are Strings here, unlike the int times in JiabanrecordDetailModel, so
     * callers convert numbers to text before setting them.
     */
    private String start_time;
    private String end_time;
    private String length_of_time;
    private String shichang;
    private String reason;
    private String status;
    private String[] user_ids;

    public void setApply_user_id(String apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setJiaban_id(String jiaban_id) {
        this.jiaban_id = jiaban_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLength_of_time(String length_of_time) {
        this.length_of_time = length_of_time;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the caller's array reference, so changing that array afterwards also changes this
     * body.
     */
    public void setUser_ids(String[] user_ids) {
        this.user_ids = user_ids;
    }
}
