/*
 * Builds a two-row panel in code: a row of colour swatches, then a row of brush sizes followed by
 * undo, clear and close. Every button only forwards its choice to the OnPaintSelectorListener as
 * it stands at click time, so the listener can be set after construction and clicks before that
 * are dropped. The panel keeps no selected colour or size of its own.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The panel for drawing on the video: colours, brush sizes, undo, clear and close. */
public class PaintBottomView extends BaseBottomView {
    public interface OnPaintSelectorListener {
        void onPaintColorSelected(int color);

        void onPaintSizeSelected(int size);

        void onPaintUndoSelected();

        void onPaintClearSelected();

        void onViewClosed();
    }

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};
    /**
     * Brush widths are passed unchanged to onPaintSizeSelected and shown with a px label, e.g. the
     * 10 button sends 10.
     */
    private static final int[] SIZES = {5, 10, 20};
    private OnPaintSelectorListener mListener;

    public PaintBottomView(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    @Override
    protected void init() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Translucent black (alpha 0xCC, about 80%) keeps the video faintly visible behind the
        // panel.
        root.setBackgroundColor(0xCC000000);
        LinearLayout colors = new LinearLayout(getContext());
        for (int color : COLORS) {
            // Each swatch is the same dot glyph tinted in its own colour; the lambda captures that
            // iteration's colour, so the red dot sends Color.RED.
            TextView swatch = item("●", v -> {
                if (mListener != null) {
                    mListener.onPaintColorSelected(color);
                }
            });
            swatch.setTextColor(color);
            colors.addView(swatch);
        }
        root.addView(colors);
        LinearLayout tools = new LinearLayout(getContext());
        for (int size : SIZES) {
            tools.addView(item(size + "px", v -> {
                if (mListener != null) {
                    mListener.onPaintSizeSelected(size);
                }
            }));
        }
        tools.addView(item("撤销", v -> {
            if (mListener != null) {
                mListener.onPaintUndoSelected();
            }
        }));
        tools.addView(item("清除", v -> {
            if (mListener != null) {
                mListener.onPaintClearSelected();
            }
        }));
        tools.addView(item("关闭", v -> {
            if (mListener != null) {
                mListener.onViewClosed();
            }
        }));
        root.addView(tools);
        addView(root);
    }

    private TextView item(String text, OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Padding is 10 dp turned into pixels, e.g. 20 px at density 2.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(onClick);
        return view;
    }

    public void setOnPaintSelectorListener(OnPaintSelectorListener listener) {
        mListener = listener;
    }
}
