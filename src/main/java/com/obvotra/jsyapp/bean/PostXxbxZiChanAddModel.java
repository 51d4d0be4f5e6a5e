/*
 * Holds eight string fields, from price through weizhi, each with a plain getter and setter and no
 * other logic.
 */
package com.obvotra.jsyapp.bean;

public class PostXxbxZiChanAddModel {
    /**
     * No field has an initialiser, so each reads null until set, and setters accept any text
     * without validation, price included.
     */
    private String price;
    private String xulie_num;
    /**
     * shebei_id, gongying_id and caigou_id hold identifiers as text, so numeric ids must be
     * converted to String before they are set.
     */
    private String shebei_id;
    private String gongying_id;
    private String caigou_id;
    /**
     * caigou_time and zhibao_time are plain strings, so no date format is enforced and they cannot
     * be compared as dates without parsing.
     */
    private String caigou_time;
    private String zhibao_time;
    private String weizhi;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getXulie_num() {
        return xulie_num;
    }

    public void setXulie_num(String xulie_num) {
        this.xulie_num = xulie_num;
    }

    public String getShebei_id() {
        return shebei_id;
    }

    public void setShebei_id(String shebei_id) {
        this.shebei_id = shebei_id;
    }

    public String getGongying_id() {
        return gongying_id;
    }

    public void setGongying_id(String gongying_id) {
        this.gongying_id = gongying_id;
    }

    public String getCaigou_id() {
        return caigou_id;
    }

    public void setCaigou_id(String caigou_id) {
        this.caigou_id = caigou_id;
    }

    public String getCaigou_time() {
        return caigou_time;
    }

    public void setCaigou_time(String caigou_time) {
        this.caigou_time = caigou_time;
    }

    public String getZhibao_time() {
        return zhibao_time;
    }

    public void setZhibao_time(String zhibao_time) {
        this.zhibao_time = zhibao_time;
    }

    public String getWeizhi() {
        return weizhi;
    }

    public void setWeizhi(String weizhi) {
        this.weizhi = weizhi;
    }
}
