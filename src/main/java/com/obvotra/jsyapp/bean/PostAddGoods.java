/*
 * Collects one goods record as fifteen string fields, from goodsname through area_id, each with a
 * plain getter and setter and no other logic.
 */
package com.obvotra.jsyapp.bean;

/**
 * No field has an initialiser, so each getter returns null until its setter has run; setters store
 * values without checking or trimming them, so an empty or null argument is kept as given.
 */
public class PostAddGoods {
    private String goodsname;
    private String cate_id;
    private String danwei_name;
    /**
     * Identifiers such as cate_id, pinpai_id, organ_id and area_id are held as text, so a numeric
     * id must be converted to a String before it is set.
     */
    private String pinpai_id;
    /**
     * status is a String here, so the type places no limit on its values; any text is accepted.
     */
    private String status;
    private String xiangou;
    private String peisong;
    /**
     * goodsimg and goodsvideo are single String fields rather than lists; each keeps whatever one
     * text is set.
     */
    private String goodsimg;
    private String goodsvideo;
    private String xuzhi;
    /**
     * price and plus_price are text, not numbers, so no rounding or range check happens here; a
     * value like 9.90 keeps its trailing zero exactly as set.
     */
    private String price;
    private String plus_price;
    private String organ_id;
    private String goodsmsg;
    private String area_id;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getDanwei_name() {
        return danwei_name;
    }

    public void setDanwei_name(String danwei_name) {
        this.danwei_name = danwei_name;
    }

    public String getPinpai_id() {
        return pinpai_id;
    }

    public void setPinpai_id(String pinpai_id) {
        this.pinpai_id = pinpai_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getXiangou() {
        return xiangou;
    }

    public void setXiangou(String xiangou) {
        this.xiangou = xiangou;
    }

    public String getPeisong() {
        return peisong;
    }

    public void setPeisong(String peisong) {
        this.peisong = peisong;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodsvideo() {
        return goodsvideo;
    }

    public void setGoodsvideo(String goodsvideo) {
        this.goodsvideo = goodsvideo;
    }

    public String getXuzhi() {
        return xuzhi;
    }

    public void setXuzhi(String xuzhi) {
        this.xuzhi = xuzhi;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public void setPlus_price(String plus_price) {
        this.plus_price = plus_price;
    }

    public String getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    public String getGoodsmsg() {
        return goodsmsg;
    }

    public void setGoodsmsg(String goodsmsg) {
        this.goodsmsg = goodsmsg;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
