/*
 * Holds one service entry with an id, a name, a numeric price and a second price kept as text.
 * Every field starts as an empty string or zero, so a fresh instance returns no nulls until a
 * setter stores one.
 */
package com.obvotra.jsyapp.bean;

public class Services {
    private String services_id = "";
    private double services_price = 0;
    /**
     * Kept as a String, so unlike services_price it needs parsing before any arithmetic.
     */
    private String services_actualprice = "";
    private String services_name = "";

    public String getServices_name() {
        return services_name;
    }

    public void setServices_name(String services_name) {
        this.services_name = services_name;
    }

    public String getServices_id() {
        return services_id;
    }

    public void setServices_id(String services_id) {
        this.services_id = services_id;
    }

    public double getServices_price() {
        return services_price;
    }

    public void setServices_price(double services_price) {
        this.services_price = services_price;
    }

    public String getServices_actualprice() {
        return services_actualprice;
    }

    public void setServices_actualprice(String services_actualprice) {
        this.services_actualprice = services_actualprice;
    }
}
