/*
 * Collects real-name verification data as seven String fields set one by one with no getters:
 * id_card, minzu, mobile, sex, shengri, user_cenid and xingming.
 */
package com.obvotra.jsyapp.bean;

/**
 * Real-name verification, sent as the JSON body of shimingrenzheng.
 */
public class PostShiMingRenZhangModel {

    private String id_card;
    private String minzu;
    private String mobile;
    /**
     * sex and shengri are plain strings, so the caller picks their format; nothing is checked
     * here.
     */
    private String sex;
    private String shengri;
    private String user_cenid;
    private String xingming;

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public void setUser_cenid(String user_cenid) {
        this.user_cenid = user_cenid;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }
}
