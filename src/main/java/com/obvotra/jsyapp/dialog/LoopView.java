/*
 * Keeps a chosen index, positon, plus a pixel drift, mOffset, that grows while a finger drags.
 * onTouchEvent adds each move's distance to mOffset, turn converts whole rows of drift into index
 * steps, and onDraw paints rows around positon shifted by mOffset. Release sets mOffset back to 0
 * and then reports positon. setArrayList and setCurrentItem can be called before or after layout,
 * and both clamp positon into the list.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel (year, month, day, half-day in DatePickerDialog). The chosen item sits in the
 * middle between two lines; dragging turns the wheel one item per row height, and on release the
 * listener gets the chosen index. By default the wheel loops round; setNotLoop stops it at both
 * ends. setCurrentItem takes a 0-based index, kept inside the list, and does not call the
 * listener.
 */
public class LoopView extends View {

    /**
     * Default height is five rows; onDraw paints seven (from -3 to 3) so rows sliding in at the
     * edges during a drag are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    /** The chosen index. */
    public int positon;

    /**
     * Used for the row lying within half a row of the centre; rows further out use mOuterPaint.
     */
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, fixed at construction; all touch and drawing maths works in this unit.
     */
    private final float mItemHeight;
    /**
     * Never null; setArrayList replaces it with a fresh list.
     */
    private List<String> mItems = new ArrayList<>();
    private boolean mLoop = true;
    private LoopListener mListener;
    /**
     * Y of the previous touch event, so each move adds only the new distance.
     */
    private float mLastY;
    /**
     * Positive when dragged down; turn keeps it within half a row either way, and release and
     * setCurrentItem reset it to 0.
     */
    private float mOffset;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp to px: at density 3 a row is 120 px, centre text is 51 px and outer text 45 px.
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mCenterPaint.setColor(Color.parseColor("#333333"));
        mCenterPaint.setTextSize(17 * density);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(Color.parseColor("#AAAAAA"));
        mOuterPaint.setTextSize(15 * density);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#E6E6E6"));
        mLinePaint.setStrokeWidth(density);
    }

    @SuppressWarnings("unchecked")
    public void setArrayList(List items) {
        // Copies each item through String.valueOf, so objects show their toString and later
        // changes to the passed list do not affect the wheel; items must not be null as a list.
        mItems = new ArrayList<>();
        for (Object item : items) {
            mItems.add(String.valueOf(item));
        }
        // Re-clamps in case the new list is shorter, e.g. positon 11 with a new list of 5 becomes
        // 4. mOffset is kept and the listener is not called.
        positon = clamp(positon);
        invalidate();
    }

    public void setNotLoop() {
        // Only affects later drawing and drags; positon is unchanged.
        mLoop = false;
    }

    public void setListener(LoopListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int index) {
        positon = clamp(index);
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return positon;
    }

    public String getCurrentItemValue() {
        // Throws IndexOutOfBoundsException when the list is empty, since positon is then 0.
        return mItems.get(positon);
    }

    /**
     * Limits index to 0 through size minus 1: with 12 items, 15 gives 11 and -2 gives 0; an empty
     * list gives 0.
     */
    private int clamp(int index) {
        if (mItems.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(mItems.size() - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fills what the parent offers; height asks for five rows, which resolveSize keeps
        // under an AT_MOST limit and replaces under an EXACTLY spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // With VISIBLE_ITEMS 5, i runs from -3 to 3.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = positon + i;
            if (mLoop) {
                // Java's % keeps the sign of the left side, so the size is added before a second
                // %: with 12 items, positon 1 and i = -3, -2 % 12 = -2, plus 12 gives 10.
                index = ((index % mItems.size()) + mItems.size()) % mItems.size();
            } else if (index < 0 || index >= mItems.size()) {
                // Without looping, rows past either end are left blank.
                continue;
            }
            // Every row shifts by the same mOffset, so the wheel moves as one piece.
            float y = centerY + i * mItemHeight + mOffset;
            // With 120 px rows and mOffset 50, the centre row is 50 px off, under 60, so it keeps
            // the large paint.
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            // ascent is negative, so subtracting half of descent plus ascent centres the glyphs on
            // y.
            canvas.drawText(mItems.get(index), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two lines bound the band one row tall around the centre.
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to views beneath when there is nothing to pick.
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds only the distance since the last event, so drift builds up over the drag.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // turn runs before invalidate so the frame drawn already shows the new choice.
                turn();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps straight back to the band with no animation. The listener is called on
                // cancel too, and even when positon did not change, as after a tap.
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelect(positon);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the choice by whole rows while the drag is more than half a row away from it.
     */
    private void turn() {
        // Dragging down brings earlier rows to the centre: with 120 px rows and mOffset 200,
        // positon drops by one and mOffset becomes 80, then drops again and mOffset becomes -40.
        while (mOffset > mItemHeight / 2) {
            if (!mLoop && positon == 0) {
                // At the first item without looping, the drift is capped at half a row so the
                // wheel stops there.
                mOffset = Math.min(mOffset, mItemHeight / 2);
                return;
            }
            // Adding the size first avoids a negative result when wrapping from 0 to the last
            // item.
            positon = (positon - 1 + mItems.size()) % mItems.size();
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2) {
            if (!mLoop && positon == mItems.size() - 1) {
                // At the last item without looping, the upward drift is capped at half a row.
                mOffset = Math.max(mOffset, -mItemHeight / 2);
                return;
            }
            // Wraps from the last item to 0; in the non-loop case the check above stops before the
            // last item.
            positon = (positon + 1) % mItems.size();
            mOffset += mItemHeight;
        }
    }
}
