package com.obvotra.jsyapp.netService;

import com.obvotra.jsyapp.common.BaseApiQY;
import com.obvotra.jsyapp.common.HttpAPIQY;

/**
 * Holds the shared BaseApiQY, built like BuilderNetService's client. The base is HttpAPIQY.IP
 * unless the system property "jsyapp.server" is set; then it is that value + "qy/".
 */
public class BuilderNetServiceQY {
    private static BuilderNetServiceQY instnce;
    private final String baseUrl;
    public BaseApiQY baseApiQY;

    private BuilderNetServiceQY(String baseUrl) {
        this.baseUrl = baseUrl;
        baseApiQY = BuilderNetService.retrofit(baseUrl).create(BaseApiQY.class);
    }

    public static synchronized BuilderNetServiceQY getInstnce() {
        String server = System.getProperty(BuilderNetService.SERVER);
        String base = server == null ? HttpAPIQY.IP : server + "qy/";
        if (instnce == null || !instnce.baseUrl.equals(base)) {
            instnce = new BuilderNetServiceQY(base);
        }
        return instnce;
    }
}
