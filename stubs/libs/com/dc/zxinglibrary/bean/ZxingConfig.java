// Stand-in for zxinglibrary (com.dc.zxinglibrary.bean.ZxingConfig): how the scanner behaves, passed
// to CaptureActivity as the "zxingConfig" extra.
package com.dc.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;

    /** Beep when a code is read. */
    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    /** Vibrate when a code is read. */
    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
