// Stand-in for the Umeng share SDK (com.umeng.socialize.PlatformConfig): the WeChat keys have
// nowhere to go, as there is no WeChat SDK here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
