/*
 * Builds the panel in code from its constructor: a button row holding play/pause, a scrollable
 * strip of frame thumbnails, a seek bar measured in milliseconds of the video and a confirm
 * button. The play state lives only in mPlaying and the button label; the panel reports start,
 * pause, user seeks and confirm to OnViewOperateListener and leaves the actual playback to it,
 * while the player pushes its position back through moveThumbLineViewToPosition. Subclasses append
 * their buttons to mButtons after this constructor returns, so they sit to the right of play.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.List;

/**
 * The panel for laying stickers over the video: a strip of the video's frames, a play button, a
 * bar to move through the video and a confirm button; the panels for text and GIF stickers add
 * their own buttons to the row at the top.
 */
public abstract class StickerBottomView extends BaseBottomView {
    public interface OnViewOperateListener {
        void onConfirmClicked();

        void onPlayStatusStarted();

        void onPlayStatusPaused();

        void onPlayProgressChanged(int progress);
    }

    protected final PLMediaFile mMediaFile;
    protected LinearLayout mButtons;
    private LinearLayout mFrames;
    private SeekBar mProgress;
    private TextView mPlay;
    private boolean mPlaying;
    private OnViewOperateListener mListener;

    public StickerBottomView(Context context, PLMediaFile mediaFile) {
        super(context);
        // Set before init() runs, since init reads the duration for the seek bar's range.
        mMediaFile = mediaFile;
        init();
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return true;
    }

    @Override
    protected void init() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xCC000000);
        mButtons = new LinearLayout(getContext());
        mPlay = button("播放", v -> {
            if (mPlaying) {
                pausePlayer();
            } else {
                startPlayer();
            }
        });
        mButtons.addView(mPlay);
        root.addView(mButtons);
        HorizontalScrollView strip = new HorizontalScrollView(getContext());
        mFrames = new LinearLayout(getContext());
        strip.addView(mFrames);
        root.addView(strip);
        mProgress = new SeekBar(getContext());
        // Without a media file the range is 0, so the bar cannot move; a 12 s video gives a max of
        // 12000.
        mProgress.setMax((int) (mMediaFile == null ? 0 : mMediaFile.getDurationMs()));
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are forwarded, so moveThumbLineViewToPosition updating
                // the bar from playback does not feed back into a seek.
                if (fromUser && mListener != null) {
                    mListener.onPlayProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses as soon as a drag begins so playback does not fight the user for the bar.
                pausePlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(mProgress);
        root.addView(button("确定", v -> {
            // Pausing first means onPlayStatusPaused is reported before onConfirmClicked when the
            // video was playing.
            pausePlayer();
            if (mListener != null) {
                mListener.onConfirmClicked();
            }
        }));
        addView(root);
    }

    protected TextView button(String text, OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(onClick);
        return view;
    }

    public void setOnViewOperateListener(OnViewOperateListener listener) {
        mListener = listener;
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        mFrames.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
            addBitmap(bitmap);
        }
    }

    public void addBitmap(Bitmap bitmap) {
        ImageView frame = new ImageView(getContext());
        frame.setImageBitmap(bitmap);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        mFrames.addView(frame, new ViewGroup.LayoutParams(size, size));
    }

    /**
     * Sets the playing state without checking it, so calling this while already playing reports
     * onPlayStatusStarted again.
     */
    public void startPlayer() {
        mPlaying = true;
        mPlay.setText("暂停");
        if (mListener != null) {
            mListener.onPlayStatusStarted();
        }
    }

    private void pausePlayer() {
        // The guard makes a pause while stopped do nothing, so listeners hear onPlayStatusPaused
        // once per play.
        if (mPlaying) {
            mPlaying = false;
            mPlay.setText("播放");
            if (mListener != null) {
                mListener.onPlayStatusPaused();
            }
        }
    }

    /** Moves the bar to where the video is playing (ms). */
    public void moveThumbLineViewToPosition(int position) {
        mProgress.setProgress(position);
    }

    /**
     * The bar's value in ms, used by subclasses as the current video time.
     */
    protected long position() {
        return mProgress.getProgress();
    }
}
