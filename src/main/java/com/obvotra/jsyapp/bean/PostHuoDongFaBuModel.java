/*
 * Builds an activity post from string fields for ids, title, detail, times, fee, hd_type and
 * media, plus czlist, a list of CzlistBean tiers that each hold two money strings. The caller
 * creates the tier objects, fills money1 and money2, and hands the whole list over with setCzlist.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * An activity to publish, with its top-up tiers.
 */
public class PostHuoDongFaBuModel {

    private String area_id;
    /**
     * baomingfei is a string like the tier amounts, so "0" and an empty string are different
     * values here.
     */
    private String baomingfei;
    /**
     * czlist stays null until setCzlist is called. The list passed in is stored by reference, so
     * later changes to that list show up here too.
     */
    private List<CzlistBean> czlist;
    private String detail;
    /**
     * start_time and end_time are strings, and nothing here checks that the start comes before the
     * end.
     */
    private String end_time;
    private String hd_type;
    /**
     * hd_type and hd_type_id are set separately, and this class does not keep them consistent with
     * each other.
     */
    private String hd_type_id;
    private String img_url;
    private String mobile;
    private String organ_id;
    private String start_time;
    private String title;
    private String user_id;
    private String video_url;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setBaomingfei(String baomingfei) {
        this.baomingfei = baomingfei;
    }

    public void setCzlist(List<CzlistBean> czlist) {
        this.czlist = czlist;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHd_type(String hd_type) {
        this.hd_type = hd_type;
    }

    public void setHd_type_id(String hd_type_id) {
        this.hd_type_id = hd_type_id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Tiers have getters as well as setters, so a tier can be read back and edited before the list
     * is attached.
     */
    public static class CzlistBean {

        private String money1;
        private String money2;

        public String getMoney1() {
            return money1;
        }

        public void setMoney1(String money1) {
            this.money1 = money1;
        }

        public String getMoney2() {
            return money2;
        }

        public void setMoney2(String money2) {
            this.money2 = money2;
        }
    }
}
