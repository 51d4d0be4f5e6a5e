/*
 * Holds what a caller needs to place a GIF sticker: file path, show-time range, position, rotation
 * and scale, each read through a getter. Editing marks the view selected, and GIF playback is
 * driven through the drawable when it is Animatable, with mRunning recording the requested state
 * either way.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A GIF sticker on the edit preview: its file, where it sits, its turn and scale, and the part of
 * the video it shows in.
 */
public class StickerImageView extends AppCompatImageView {
    private String mFilePath;
    private long mStartTime;
    private long mEndTime;
    private float mDegree;
    private float mScale = 1f;
    private boolean mEditable;
    private boolean mRunning;

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getFilePath() {
        return mFilePath;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    /**
     * The float position from getX is truncated, e.g. 12.7 becomes 12.
     */
    public int getViewX() {
        return (int) getX();
    }

    public int getViewY() {
        return (int) getY();
    }

    public float getImageDegree() {
        return mDegree;
    }

    public float getImageScale() {
        return mScale;
    }

    public int getImageWidth() {
        // Reports the drawable's own size when one is set, otherwise the laid-out view size, which
        // is 0 before layout.
        Drawable d = getDrawable();
        return d == null ? getWidth() : d.getIntrinsicWidth();
    }

    public int getImageHeight() {
        Drawable d = getDrawable();
        return d == null ? getHeight() : d.getIntrinsicHeight();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        setSelected(editable);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void startGifPlaying() {
        // The flag changes even when the drawable cannot animate, so isRunning reflects the
        // request, not the drawable.
        mRunning = true;
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    public void stopGifPlaying() {
        mRunning = false;
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }
}
