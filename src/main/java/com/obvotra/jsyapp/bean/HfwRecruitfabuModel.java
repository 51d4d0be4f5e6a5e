/*
 * Collects eighteen text fields, from user_id to coverimg, through setters only. With no getters,
 * the values are read back only by code that reads private fields directly, such as reflection.
 */
package com.obvotra.jsyapp.bean;

public class HfwRecruitfabuModel {

    /**
     * Fields that are never set stay null, so the caller must call every setter that the receiving
     * side needs before handing the object on; nothing here checks completeness.
     */
    private String user_id;
    private String organ_id;
    private String cate_id;
    private String title;
    private String danwei;
    private String area_id;
    private String type;
    private String position;
    private String salary;
    /**
     * people_num is kept as text, so the caller converts any count to a String, and nothing here
     * rejects a non-numeric or negative value.
     */
    private String people_num;
    private String welfare;
    private String describe;
    private String education;
    private String work_year;
    private String work_address;
    private String tel;
    /**
     * video and coverimg are plain strings; whatever value the caller sets is stored unchanged.
     */
    private String video;
    private String coverimg;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }
}
