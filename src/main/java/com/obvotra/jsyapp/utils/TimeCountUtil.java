package com.obvotra.jsyapp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the send-code button after a code was sent. The caller disables the button when
 * it starts the countdown; each tick shows the seconds left, the end enables it again.
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView mButton;

    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取");
        mButton.setEnabled(true);
    }
}
