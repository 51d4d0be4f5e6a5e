/*
 * Request body for creating a card. Its scalar fields are all strings and are stored exactly as
 * set. It also holds a list of XiangMuBean rows, each carrying two text values, under the
 * kadetailmsg field.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwHuiYuanKaAddBody {

    // 会员卡类型：2=储值卡，3=积分卡，4=计次卡
    private String type;
    /**
     * Set and read as a plain string; nothing here checks that it refers to an existing image.
     */
    private String beijingimg_id;
    private String tequan;
    private String youxiaotime;
    private String keyongtime;
    private String goumaixuzhi;
    private String organ_id;
    /**
     * Stays null until setKadetailmsg is called. The getter returns the stored list reference
     * itself, so changes a caller makes to it show up in this body.
     */
    private List<XiangMuBean> kadetailmsg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBeijingimg_id() {
        return beijingimg_id;
    }

    public void setBeijingimg_id(String beijingimg_id) {
        this.beijingimg_id = beijingimg_id;
    }

    public String getTequan() {
        return tequan;
    }

    public void setTequan(String tequan) {
        this.tequan = tequan;
    }

    public String getYouxiaotime() {
        return youxiaotime;
    }

    public void setYouxiaotime(String youxiaotime) {
        this.youxiaotime = youxiaotime;
    }

    public String getKeyongtime() {
        return keyongtime;
    }

    public void setKeyongtime(String keyongtime) {
        this.keyongtime = keyongtime;
    }

    public String getGoumaixuzhi() {
        return goumaixuzhi;
    }

    public void setGoumaixuzhi(String goumaixuzhi) {
        this.goumaixuzhi = goumaixuzhi;
    }

    public String getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    public List<XiangMuBean> getKadetailmsg() {
        return kadetailmsg;
    }

    public void setKadetailmsg(List<XiangMuBean> kadetailmsg) {
        this.kadetailmsg = kadetailmsg;
    }

    /**
     * One detail row made of two free-text values. Which meaning each value has depends on the
     * card type chosen by the caller.
     */
    public static class XiangMuBean {
        private String content1;
        private String content2;

        public String getContent1() {
            return content1;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }
    }
}
