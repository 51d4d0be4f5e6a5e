// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLVideoFrame): one
// decoded frame of a video.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    private final Bitmap bitmap;

    PLVideoFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}
