// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLVideoFilterListener):
// the GL surface's life and each frame to filter.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoFilterListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix);
}
