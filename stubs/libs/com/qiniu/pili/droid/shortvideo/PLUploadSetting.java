// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLUploadSetting).
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {

    public void setHttpsEnabled(boolean enabled) {
    }
}
