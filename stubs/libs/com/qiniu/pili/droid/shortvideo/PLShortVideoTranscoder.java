// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder).
// No encoder is here: transcode() reports the destination path as done, on the main thread's next turn.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final String destPath;

    public PLShortVideoTranscoder(Context context, String srcPath, String destPath) {
        this.destPath = destPath;
    }

    public void setMaxFrameRate(int frameRate) {
    }

    public void setDisplayMode(PLDisplayMode mode) {
    }

    public void transcode(int width, int height, int bitrate, int rotation, PLVideoSaveListener listener) {
        // reported later, as the SDK does once its worker has finished
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onSaveVideoSuccess(destPath));
    }
}
