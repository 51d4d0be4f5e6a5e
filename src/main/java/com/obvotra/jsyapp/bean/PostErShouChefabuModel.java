/*
 * Gathers a used-car listing as thirteen String fields, each written through its own setter and
 * none readable back here. Form values such as title, price and licheng sit beside ids like
 * area_id, organ_id and user_id.
 */
package com.obvotra.jsyapp.bean;

/**
 * A used car to publish, with the fields the publish form fills.
 */
public class PostErShouChefabuModel {

    private String area_id;
    private String chexing;
    private String detail;
    private String img_url;
    private String licheng;
    private String mobile;
    private String organ_id;
    private String pinpai;
    /**
     * licheng and price are strings, so form input passes on unparsed; an input of "5.2" is stored
     * as the text "5.2".
     */
    private String price;
    private String shangpai_time;
    private String title;
    /**
     * Nothing here fills user_id or organ_id from elsewhere; the caller sets both, and either one
     * left unset stays null.
     */
    private String user_id;
    private String video_url;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setChexing(String chexing) {
        this.chexing = chexing;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShangpai_time(String shangpai_time) {
        this.shangpai_time = shangpai_time;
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
}
