/*
 * Builds a renovation case post from thirteen String fields and xiaoguo_img, a list of
 * XiaoguoImgBean entries that each hold a huxing_url and a huxing_msg. Every member has a setter
 * and none has a getter, so the object is filled for sending and not read back here.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * A renovation case to publish, with its result pictures.
 */
public class PostZhuangXiufabuModel {

    private String area_id;
    private String detail;
    private String fengge;
    /**
     * huxing here is a single String, while the new-build post keeps huxing as a list; the two
     * classes share no types.
     */
    private String huxing;
    private String mianji;
    private String mobile;
    private String organ_cate_id;
    private String organ_id;
    private String price;
    private String title;
    private String type;
    private String user_id;
    private String video_url;
    /**
     * The list is kept by reference exactly as passed to setXiaoguo_img, and it stays null if that
     * setter is never called.
     */
    private List<XiaoguoImgBean> xiaoguo_img;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFengge(String fengge) {
        this.fengge = fengge;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrgan_cate_id(String organ_cate_id) {
        this.organ_cate_id = organ_cate_id;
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

    public void setXiaoguo_img(List<XiaoguoImgBean> xiaoguo_img) {
        this.xiaoguo_img = xiaoguo_img;
    }

    /**
     * Each picture entry reuses the names huxing_url and huxing_msg. It has setters only, so an
     * entry cannot be read back through this class.
     */
    public static class XiaoguoImgBean {

        private String huxing_url;
        private String huxing_msg;

        public void setHuxing_url(String huxing_url) {
            this.huxing_url = huxing_url;
        }

        public void setHuxing_msg(String huxing_msg) {
            this.huxing_msg = huxing_msg;
        }
    }
}
