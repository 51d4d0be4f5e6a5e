// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLMediaFile): a video
// file's properties, read from the file by the device's media retriever (0 when it cannot tell).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean readable;

    public PLMediaFile(String path) {
        try {
            retriever.setDataSource(path);
            readable = true;
        } catch (RuntimeException e) {
            readable = false;
        }
    }

    private long number(int key) {
        String value = readable ? retriever.extractMetadata(key) : null;
        try {
            return value == null ? 0 : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return number(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoBitrate() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    public int getVideoFrameRate() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
    }

    public int getVideoRotation() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /** The frame at timeMs (the nearest key frame when keyFrame), scaled to width x height; null if unreadable. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        if (!readable) {
            return null;
        }
        int option = keyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, option);
        return frame == null ? null : new PLVideoFrame(Bitmap.createScaledBitmap(frame, width, height, true));
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            // already released
        }
    }
}
