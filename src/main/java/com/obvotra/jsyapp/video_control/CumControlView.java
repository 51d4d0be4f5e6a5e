/*
 * Adds a single speed label in the bottom-right corner of the player. Each tap steps through a
 * fixed list of speeds, updates the label and passes the new rate to the listener given at
 * construction.
 */
package com.obvotra.jsyapp.video_control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Player control with the playback-speed button: each tap moves to the next speed and hands it to
 * the OnSpeedListener.
 */
public class CumControlView extends FrameLayout implements IControlComponent {
    /**
     * Speeds are tapped through in this order and wrap around, so after 0.75 the next tap goes
     * back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};
    /**
     * Index into SPEEDS of the speed now shown; it starts at 0 to match the first label.
     */
    private int mIndex = 0;

    public interface OnSpeedListener {
        void onSpeedClick(float speed);
    }

    public CumControlView(Context context, OnSpeedListener onSpeedListener) {
        super(context);
        TextView tvSpeed = new TextView(context);
        tvSpeed.setTextColor(Color.WHITE);
        tvSpeed.setPadding(24, 12, 24, 12);
        tvSpeed.setText(SPEEDS[0] + "X");
        tvSpeed.setOnClickListener(v -> {
            // With five speeds, index 4 becomes (4 + 1) % 5 = 0.
            mIndex = (mIndex + 1) % SPEEDS.length;
            tvSpeed.setText(SPEEDS[mIndex] + "X");
            onSpeedListener.onSpeedClick(SPEEDS[mIndex]);
        });
        addView(tvSpeed, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
