/*
 * Gathers a house listing as nineteen String fields, each written through its own setter and none
 * readable back here. The caller fills ids such as area_id, organ_id, user_id and xiaoqu_id
 * alongside the form's text values.
 */
package com.obvotra.jsyapp.bean;

/**
 * A second-hand house to publish, with the fields the publish form fills.
 */
public class PostErShouFangfabuModel {

    private String address;
    private String area_id;
    private String chaoxiang;
    private String detail;
    private String fangwuleixing;
    private String huxing;
    /**
     * img_url and video_url each hold one string, so all images travel in the single img_url
     * value.
     */
    private String img_url;
    private String louceng;
    /**
     * mianji, louceng and niandai are strings like price, so a form value such as "89.5" is sent
     * as that text, with no unit or range check here.
     */
    private String mianji;
    private String mobile;
    private String niandai;
    private String organ_id;
    private String price;
    private String title;
    /**
     * type and fangwuleixing are separate fields with separate setters, and setting one leaves the
     * other unchanged.
     */
    private String type;
    private String user_id;
    private String video_url;
    private String xiaoqu_id;
    private String zhuangxiu;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFangwuleixing(String fangwuleixing) {
        this.fangwuleixing = fangwuleixing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLouceng(String louceng) {
        this.louceng = louceng;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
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

    public void setXiaoqu_id(String xiaoqu_id) {
        this.xiaoqu_id = xiaoqu_id;
    }

    public void setZhuangxiu(String zhuangxiu) {
        this.zhuangxiu = zhuangxiu;
    }
}
