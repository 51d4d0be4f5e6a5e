/*
 * Gathers a training course post as twelve String fields written through setters only; apart from
 * an extra price, it matches the wedding-service post field for field.
 */
package com.obvotra.jsyapp.bean;

/**
 * A training course to publish, with the fields the publish form fills.
 */
public class PostPeiXunfabuModel {

    private String area_id;
    private String cate_id;
    private String coverimg;
    private String detail;
    private String img_url;
    private String mobile;
    private String organ_id;
    /**
     * price is text, so an amount typed as "99" or "99.00" is sent as typed, with no numeric check
     * here.
     */
    private String price;
    private String title;
    private String user_id;
    private String video;
    /**
     * organ_cate_id and cate_id are separate ids, each set on its own; an id that is never set
     * stays null.
     */
    private String organ_cate_id;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setorgan_cate_id(String organ_cate_id) {
        this.organ_cate_id = organ_cate_id;
    }
}
