package com.obvotra.jsyapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

/**
 * Reads count thumbnails (w × h), evenly spread over the video, for the editor's timeline; each
 * one is handed to the listener on the main thread as soon as it is read.
 */
public class LoadFrameTask extends AsyncTask<Void, Bitmap, Void> {

    private final PLMediaFile mMediaFile;
    private final int mCount;
    private final int mWidth;
    private final int mHeight;
    private final OnLoadFrameListener mListener;

    public LoadFrameTask(Context context, PLMediaFile mediaFile, int count, int width, int height, OnLoadFrameListener listener) {
        mMediaFile = mediaFile;
        mCount = count;
        mWidth = width;
        mHeight = height;
        mListener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        long step = mMediaFile.getDurationMs() / Math.max(mCount, 1);
        for (int i = 0; i < mCount && !isCancelled(); i++) {
            PLVideoFrame frame = mMediaFile.getVideoFrameByTime(i * step, true, mWidth, mHeight);
            publishProgress(frame == null ? null : frame.toBitmap());
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Bitmap... frames) {
        mListener.onFrameReady(frames[0]);
    }

    public interface OnLoadFrameListener {
        void onFrameReady(Bitmap bitmap);
    }
}
