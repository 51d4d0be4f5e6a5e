/*
 * Holds four string fields, user_cenid, xueli, zhengzhi and address, each with a getter and
 * setter.
 */
package com.obvotra.jsyapp.bean;

public class PostUpdatergxxByidModel {
    /**
     * Each field starts as an empty string, so getters return empty text rather than null unless a
     * setter stores null.
     */
    private String user_cenid="";
    private String xueli="";
    private String zhengzhi="";
    private String address="";

    public String getUser_cenid() {
        return user_cenid;
    }

    public void setUser_cenid(String user_cenid) {
        this.user_cenid = user_cenid;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getZhengzhi() {
        return zhengzhi;
    }

    public void setZhengzhi(String zhengzhi) {
        this.zhengzhi = zhengzhi;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
