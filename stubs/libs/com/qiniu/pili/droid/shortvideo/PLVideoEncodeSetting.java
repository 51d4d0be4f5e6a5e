// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting):
// the video encoder's settings (no encoder runs here).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    private boolean constFrameRate;

    public enum VIDEO_ENCODING_SIZE_LEVEL {
        // four frame shapes for each height
        VIDEO_ENCODING_SIZE_LEVEL_240P_1, VIDEO_ENCODING_SIZE_LEVEL_240P_2, VIDEO_ENCODING_SIZE_LEVEL_240P_3, VIDEO_ENCODING_SIZE_LEVEL_240P_4,
        VIDEO_ENCODING_SIZE_LEVEL_360P_1, VIDEO_ENCODING_SIZE_LEVEL_360P_2, VIDEO_ENCODING_SIZE_LEVEL_360P_3, VIDEO_ENCODING_SIZE_LEVEL_360P_4,
        VIDEO_ENCODING_SIZE_LEVEL_480P_1, VIDEO_ENCODING_SIZE_LEVEL_480P_2, VIDEO_ENCODING_SIZE_LEVEL_480P_3, VIDEO_ENCODING_SIZE_LEVEL_480P_4,
        VIDEO_ENCODING_SIZE_LEVEL_720P_1, VIDEO_ENCODING_SIZE_LEVEL_720P_2, VIDEO_ENCODING_SIZE_LEVEL_720P_3, VIDEO_ENCODING_SIZE_LEVEL_720P_4,
        VIDEO_ENCODING_SIZE_LEVEL_1080P_1, VIDEO_ENCODING_SIZE_LEVEL_1080P_2, VIDEO_ENCODING_SIZE_LEVEL_1080P_3, VIDEO_ENCODING_SIZE_LEVEL_1080P_4
    }

    public PLVideoEncodeSetting(Context context) {
    }

    /**
     * Stores nothing, and neither do the bitrate and hardware-codec setters below, whereas the
     * Qiniu SDK keeps these for its encoder.
     */
    public void setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
    }

    public void setEncodingBitrate(int bitrate) {
    }

    public void setHWCodecEnabled(boolean enabled) {
    }

    public void setConstFrameRateEnabled(boolean enabled) {
        constFrameRate = enabled;
    }

    public boolean IsConstFrameRateEnabled() {
        return constFrameRate;
    }
}
