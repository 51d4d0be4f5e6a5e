/*
 * Builds a new-build housing post from seventeen String fields plus huxing, a list of HuxingBean
 * entries that each hold huxing_url, huxing_msg and huxing_mianji. The caller creates and fills
 * each HuxingBean, collects them in a list and passes the list to setHuxing. The top-level fields
 * have setters only, while each HuxingBean can also be read back.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * A new-build housing project to publish, with its floor plans.
 */
public class PostXinFangfabuModel {

    /**
     * address and loupanaddress are two separate fields, each filled by its own setter; setting
     * one leaves the other unchanged.
     */
    private String address;
    private String area_id;
    /**
     * The list is stored by reference, so plans added to it after setHuxing still change what this
     * object holds. An empty list is a different value from leaving the field null.
     */
    private List<HuxingBean> huxing;
    private String img_url;
    /**
     * jianmian_start and jianmian_end form a range given as two strings. Nothing here checks their
     * order, so "120" then "90" is accepted as set.
     */
    private String jianmian_end;
    private String jianmian_start;
    private String kaipan_time;
    private String loupanaddress;
    private String lvhualv;
    private String mobile;
    private String organ_id;
    private String price;
    private String title;
    private String type;
    private String user_id;
    private String video_url;
    /**
     * wuyefei, lvhualv and price are strings as well, so their units and decimals are whatever the
     * caller puts in.
     */
    private String wuyefei;
    private String xiaoqu_id;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setHuxing(List<HuxingBean> huxing) {
        this.huxing = huxing;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setJianmian_end(String jianmian_end) {
        this.jianmian_end = jianmian_end;
    }

    public void setJianmian_start(String jianmian_start) {
        this.jianmian_start = jianmian_start;
    }

    public void setKaipan_time(String kaipan_time) {
        this.kaipan_time = kaipan_time;
    }

    public void setLoupanaddress(String loupanaddress) {
        this.loupanaddress = loupanaddress;
    }

    public void setLvhualv(String lvhualv) {
        this.lvhualv = lvhualv;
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

    public void setWuyefei(String wuyefei) {
        this.wuyefei = wuyefei;
    }

    public void setXiaoqu_id(String xiaoqu_id) {
        this.xiaoqu_id = xiaoqu_id;
    }

    /**
     * Unlike the outer class, this type also has getters, so a plan that is already built can be
     * shown or edited before the list is sent.
     */
    public static class HuxingBean {

        private String huxing_url;
        private String huxing_msg;
        private String huxing_mianji;

        public String getHuxing_url() {
            return huxing_url;
        }

        public void setHuxing_url(String huxing_url) {
            this.huxing_url = huxing_url;
        }

        public String getHuxing_msg() {
            return huxing_msg;
        }

        public void setHuxing_msg(String huxing_msg) {
            this.huxing_msg = huxing_msg;
        }

        public String getHuxing_mianji() {
            return huxing_mianji;
        }

        public void setHuxing_mianji(String huxing_mianji) {
            this.huxing_mianji = huxing_mianji;
        }
    }
}
