// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLFocusListener): the
// camera's focusing.
package com.qiniu.pili.droid.shortvideo;

public interface PLFocusListener {
    void onManualFocusStart(boolean result);

    void onManualFocusStop(boolean result);

    void onManualFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
