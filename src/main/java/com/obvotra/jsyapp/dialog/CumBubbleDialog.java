/*
 * PopupWindow subclass that resizes itself just before showing as a drop-down, on API 24 and
 * higher. Its height is set to run from the anchor's visible bottom edge to the bottom of the
 * display. On older versions the height stays at whatever the constructor or the caller set.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class CumBubbleDialog extends PopupWindow {
    public CumBubbleDialog(Context context) {
        super(context);
    }

    public CumBubbleDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CumBubbleDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CumBubbleDialog() {
    }

    public CumBubbleDialog(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a display 1920 px tall with the anchor's visible bottom at 400 px gives
            // a popup height of 1520 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            super.setHeight(height);
            super.showAsDropDown(anchor, xoff, yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }

    }


}
