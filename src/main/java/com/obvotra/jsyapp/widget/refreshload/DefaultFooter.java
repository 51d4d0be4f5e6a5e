/*
 * Implements SpringView.DragHint as a centred grey text: onDrag switches between the pull and
 * release hints, and onBusy shows the loading text.
 */
package com.obvotra.jsyapp.widget.refreshload;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The pull-up hint of a SpringView: "上拉加载更多", "释放立即加载", then "正在加载...".
 */
public class DefaultFooter extends AppCompatTextView implements SpringView.DragHint {

    public DefaultFooter(Context context) {
        super(context);
        // 16 dp of vertical padding converted to pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("上拉加载更多");
    }

    @Override
    public void onDrag(boolean farEnough) {
        setText(farEnough ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onBusy() {
        setText("正在加载...");
    }
}
