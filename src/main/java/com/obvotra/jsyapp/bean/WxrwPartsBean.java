/*
 * Mutable holder for a part's id, price and name, all strings, which are set and read back
 * unchanged. Unlike the reply classes here, it has no code, msg or data.
 */
package com.obvotra.jsyapp.bean;

public class WxrwPartsBean {

    private String parts_id;
    private String parts_price;
    private String parts_name;

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getParts_price() {
        return parts_price;
    }

    public void setParts_price(String parts_price) {
        this.parts_price = parts_price;
    }

    public String getParts_name() {
        return parts_name;
    }

    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }
}
