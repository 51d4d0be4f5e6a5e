/*
 * A gray, centred text view that SpringView can use as its DragHint, switching its text when the
 * pull crosses the trigger distance and when the refresh starts.
 */
package com.obvotra.jsyapp.widget.refreshload;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The pull-down hint of a SpringView: "下拉刷新", "释放立即刷新", then "正在刷新...".
 */
public class DefaultHeader extends AppCompatTextView implements SpringView.DragHint {

    public DefaultHeader(Context context) {
        super(context);
        // This is 16dp turned into pixels, for example 32 at density 2.0; the cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("下拉刷新");
    }

    /**
     * It is called on every move of a pull-down. A drag that goes back under the header's height
     * restores the first text.
     */
    @Override
    public void onDrag(boolean farEnough) {
        setText(farEnough ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onBusy() {
        setText("正在刷新...");
    }
}
