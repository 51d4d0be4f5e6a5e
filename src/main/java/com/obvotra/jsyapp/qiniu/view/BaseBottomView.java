package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel of the short-video screens that ViewOperator slides in under the preview (filters,
 * beauty, music, text, paint).
 */
public abstract class BaseBottomView extends FrameLayout {

    public BaseBottomView(Context context) {
        this(context, null);
    }

    public BaseBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the preview shrinks above the panel while it shows. */
    public abstract boolean isPlayerNeedZoom();

    protected abstract void init();
}
