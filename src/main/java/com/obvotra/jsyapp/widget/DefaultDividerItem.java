/*
 * Reserves room for the divider in getItemOffsets and paints the line in that room in onDraw; both
 * ask hasDivider, so the space and the line agree for each item.
 */
package com.obvotra.jsyapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of a given thickness (px) and colour. Orientation 0 (horizontal lines) draws a
 * line under each item of a vertical list, 1 a vertical line after each item of a horizontal
 * one; drawLast says whether the last item gets one too.
 */
public class DefaultDividerItem extends RecyclerView.ItemDecoration {

    /**
     * Only 0 is named; any other orientation value draws vertical lines.
     */
    private static final int HORIZONTAL = 0;

    private final int mOrientation;
    private final int mSize;
    private final boolean mDrawLast;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultDividerItem(Context context, int orientation, int size, int color, boolean drawLast) {
        mOrientation = orientation;
        mSize = size;
        mDrawLast = drawLast;
        mPaint.setColor(color);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter the count is 0, so only drawLast decides.
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Each item but the last has a divider: with 10 items, positions 0 to 8 get one, and 9
        // only when drawLast is set.
        return mDrawLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == HORIZONTAL) {
            // The bottom offset pushes the next item down by the line's thickness.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == HORIZONTAL) {
                // The line fills the gap left below the child, from its bottom edge down mSize
                // pixels across its full width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
