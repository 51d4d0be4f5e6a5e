/*
 * Holds one part record with string id, name, actual price, count and codes, plus a double
 * part_price, through paired getters and setters.
 */
package com.obvotra.jsyapp.bean;

public class Parts {

    /**
     * Every String field starts as an empty string and part_price as 0.0, so a fresh instance
     * returns those values, not null, until a setter replaces them.
     */
    private String part_id = "";
    /**
     * part_price is a double while part_actualprice is text, so the two are stored and read
     * through different types.
     */
    private double part_price = 0.0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * name is declared below its accessors, which Java allows; it also starts as an empty string.
     */
    private String name = "";
    private String part_actualprice = "";
    private String part_count = "";
    private String part_code = "";
    private String oldpart_code = "";

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public double getPart_price() {
        return part_price;
    }

    public void setPart_price(double part_price) {
        this.part_price = part_price;
    }

    public String getPart_actualprice() {
        return part_actualprice;
    }

    public void setPart_actualprice(String part_actualprice) {
        this.part_actualprice = part_actualprice;
    }

    public String getPart_count() {
        return part_count;
    }

    public void setPart_count(String part_count) {
        this.part_count = part_count;
    }

    public String getPart_code() {
        return part_code;
    }

    public void setPart_code(String part_code) {
        this.part_code = part_code;
    }

    public String getOldpart_code() {
        return oldpart_code;
    }

    public void setOldpart_code(String oldpart_code) {
        this.oldpart_code = oldpart_code;
    }
}
