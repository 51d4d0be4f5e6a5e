/*
 * Gathers a second-hand item listing as eleven String fields set one by one, with no getters. Ids
 * for area, goods category, enterprise and user sit beside title, detail, price, type, media URLs
 * and mobile.
 */
package com.obvotra.jsyapp.bean;

/**
 * A second-hand item to publish, with the fields the publish form fills.
 */
public class PostErShouWuPinfabuModel {

    private String area_id;
    private String detail;
    /**
     * goodscate_id is an id string that has to come from the caller's category choice, since this
     * class has no list of categories.
     */
    private String goodscate_id;
    private String img_url;
    private String mobile;
    private String organ_id;
    /**
     * price is plain text, so "12.50" stays exactly as typed, and no validation happens in this
     * class.
     */
    private String price;
    private String title;
    private String type;
    private String user_id;
    private String video_url;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGoodscate_id(String goodscate_id) {
        this.goodscate_id = goodscate_id;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
