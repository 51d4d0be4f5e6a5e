// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting): a
// GIF sticker on the video (not drawn here).
package com.qiniu.pili.droid.shortvideo;

public class PLGifWatermarkSetting {

    public void setFilePath(String path) {
    }

    public void setDisplayPeriod(long startMs, long durationMs) {
    }

    public void setPosition(float x, float y) {
    }

    public void setRotation(int degrees) {
    }

    public void setAlpha(int alpha) {
    }

    public void setSize(float width, float height) {
    }
}
