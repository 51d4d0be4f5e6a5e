// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder).
// No encoder is here: transcode() writes the source as the destination and reports it as done, on
// the main thread's next turn.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final String srcPath;
    private final String destPath;

    public PLShortVideoTranscoder(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public void setMaxFrameRate(int frameRate) {
    }

    public void setDisplayMode(PLDisplayMode mode) {
    }

    public void transcode(int width, int height, int bitrate, int rotation, PLVideoSaveListener listener) {
        // reported later, as the SDK does once its worker has finished
        boolean written = PLShortVideoTrimmer.copy(srcPath, destPath);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (written) {
                listener.onSaveVideoSuccess(destPath);
            } else {
                listener.onSaveVideoFailed(-1);
            }
        });
    }
}
