/*
 * Carries a single wifi string; it has a setter but no getter.
 */
package com.obvotra.jsyapp.bean;

public class DakaWifiBody {
    private String wifi;
    public void setWifi(String wifi) {
        this.wifi = wifi;
    }
}
