/*
 * Shows the remaining seconds as minutes and seconds and lowers them once a second through a
 * main-thread Handler that reposts mTick after each tick. initTime sets the length and shows it
 * without starting; reStart is what begins counting, and detaching from the window removes any
 * pending tick.
 */
package com.obvotra.jsyapp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The study timer on a course article: counts down the seconds set with initTime, shows them as
 * "mm:ss" and calls the listener once when it reaches zero.
 */
public class CountDown extends AppCompatTextView {

    /**
     * Bound to the main looper, so each tick updates the text on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mTotalSeconds;
    private long mLeftSeconds;
    private OnTimeCompleteListener mListener;

    /**
     * Each run lowers the count by one and shows it; at zero or below it tells the listener and
     * stops reposting, so a count of 3 shows 00:02, 00:01, 00:00 and then completes after about
     * three seconds.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeftSeconds--;
            show();
            if (mLeftSeconds <= 0) {
                if (mListener != null) {
                    mListener.onTimeComplete();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CountDown(Context context) {
        super(context);
    }

    public CountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The length to count down, in seconds.
     */
    public void initTime(long seconds) {
        mTotalSeconds = seconds;
        mLeftSeconds = seconds;
        show();
    }

    /**
     * Starts again from the full length.
     */
    public void reStart() {
        // Removing a queued tick first keeps a second restart from running two chains of ticks at
        // once.
        mHandler.removeCallbacks(mTick);
        mLeftSeconds = mTotalSeconds;
        show();
        // A length of zero or less completes at once instead of scheduling a tick.
        if (mLeftSeconds > 0) {
            mHandler.postDelayed(mTick, 1000);
        } else if (mListener != null) {
            mListener.onTimeComplete();
        }
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }

    private void show() {
        // Example: 125 seconds gives 2 and 5, shown as 02:05; Locale.US keeps the digits ASCII.
        setText(String.format(Locale.US, "%02d:%02d", mLeftSeconds / 60, mLeftSeconds % 60));
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
