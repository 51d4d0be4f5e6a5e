/*
 * Collects a fuel request's fields as strings through setters, with no getters, so values leave
 * the object only through whatever serialises its fields.
 */
package com.obvotra.jsyapp.bean;

/**
 * A fuel request to resubmit or withdraw, sent as the JSON body of dooiloverup.
 */
public class OilUpdBody {

    /**
     * Every field here is a String, including km, price and create_time, so the caller formats
     * numbers and times before setting them and nothing is checked here.
     */
    private String chufa;
    private String create_time;
    private String destination;
    private String imgs;
    private String km;
    private String oil_id;
    private String price;
    private String reason;
    private String status;

    public void setChufa(String chufa) {
        this.chufa = chufa;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * imgs is one String, so any number of pictures has to fit into a single value.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public void setOil_id(String oil_id) {
        this.oil_id = oil_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * status is stored as given, and this class places no limit on its values.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
