package com.obvotra.jsyapp.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The filter popups under the list headers. Opened with showAsDropDown it fills the screen from
 * the anchor's bottom down, and not the whole screen over the anchor, which a MATCH_PARENT
 * height would otherwise give on Android 7 and later.
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        setHeight(screenHeight - visible.bottom);
        super.showAsDropDown(anchor);
    }
}
