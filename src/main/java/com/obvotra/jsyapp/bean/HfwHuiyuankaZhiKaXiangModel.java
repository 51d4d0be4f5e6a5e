/*
 * A plain mutable holder of three text values, type, cz_price and s_price, with a getter and a
 * setter for each and no code or msg wrapper.
 */
package com.obvotra.jsyapp.bean;

public class HfwHuiyuankaZhiKaXiangModel {

    private String type;
    private String cz_price;
    private String s_price;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCz_price() {
        return cz_price;
    }

    public void setCz_price(String cz_price) {
        this.cz_price = cz_price;
    }

    public String getS_price() {
        return s_price;
    }

    public void setS_price(String s_price) {
        this.s_price = s_price;
    }
}
