/*
 * Holds one service item's id, name and price, all as text, and prints them in toString. Unlike
 * Services, the price here is a String such as "0.00", so arithmetic needs parsing first.
 */
package com.obvotra.jsyapp.bean;

/**
 * 维修任务服务项目列表
 */

public class WxrwServicesBean {

    /**
     * services_id : 21
     * services_price : 0.00
     * services_name : 验收
     */

    private String services_id;
    private String services_price;
    private String services_name;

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

    public String getServices_price() {
        return services_price;
    }

    public void setServices_price(String services_price) {
        this.services_price = services_price;
    }

    /**
     * Null fields print inside the quotes as the text null, as in services_id='null', because
     * string concatenation turns null into that word.
     */
    @Override
    public String toString() {
        return "WxrwServicesBean{" +
                "services_id='" + services_id + '\'' +
                ", services_price='" + services_price + '\'' +
                ", services_name='" + services_name + '\'' +
                '}';
    }
}
