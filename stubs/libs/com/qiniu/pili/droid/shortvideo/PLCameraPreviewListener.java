// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener):
// each camera frame.
package com.qiniu.pili.droid.shortvideo;

public interface PLCameraPreviewListener {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime);
}
