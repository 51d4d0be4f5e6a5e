// Stand-in for DKVideoPlayer's ready-made controls
// (com.dueeeke.videocontroller.StandardVideoController).
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** Turn to full screen with the device: no sensor here. */
    public void setEnableOrientation(boolean enable) {
    }

    /** Whether swiping seeks. */
    public void setCanChangePosition(boolean canChangePosition) {
    }
}
