/*
 * Lets a row be dragged sideways by scrolling its own content. onInterceptTouchEvent takes over
 * the gesture once it moves mostly sideways past the touch slop; onTouchEvent then scrolls the
 * touched row between 0 and the width of its visible buttons and, on release, snaps it open or
 * shut. mOpenRow remembers the open row, so a touch on any other row closes it first.
 */
package com.obvotra.jsyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show their buttons (edit, delete). A row is a ViewGroup whose
 * first child is the content, as wide as the list, and whose other children are the buttons,
 * laid out past its right edge. Only one row is open at a time; closeMenu closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    /**
     * Row under the latest finger-down, or null when there is none or it is not a ViewGroup.
     */
    private ViewGroup mTouchRow;
    private ViewGroup mOpenRow;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True while this view owns a sideways drag; reset on each down and on release.
     */
    private boolean mSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void closeMenu() {
        if (mOpenRow != null) {
            mOpenRow.scrollTo(0, 0);
            mOpenRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mSliding = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                mTouchRow = child instanceof ViewGroup ? (ViewGroup) child : null;
                // A down outside the open row closes it and consumes the gesture, so that tap does
                // not also reach the other row.
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - mDownX);
                // Sideways only: the horizontal distance must pass the touch slop and exceed the
                // vertical one, otherwise the list scrolls as usual.
                if (mTouchRow != null && dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)) {
                    mSliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSliding || mTouchRow == null) {
            return super.onTouchEvent(e);
        }
        int menuWidth = menuWidth(mTouchRow);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left by 10 px adds 10 to the scroll offset, which is then kept
                // between 0 and the button width.
                int x = (int) (mTouchRow.getScrollX() + mLastX - e.getX());
                mTouchRow.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                mLastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the button width opens the row fully, otherwise it snaps shut; e.g.
                // with 160 px of buttons, a release at 90 opens and at 70 closes.
                if (menuWidth > 0 && mTouchRow.getScrollX() > menuWidth / 2) {
                    mTouchRow.scrollTo(menuWidth, 0);
                    mOpenRow = mTouchRow;
                } else {
                    mTouchRow.scrollTo(0, 0);
                    mOpenRow = null;
                }
                mSliding = false;
                return true;
            default:
                return true;
        }
    }

    private static int menuWidth(ViewGroup row) {
        int width = 0;
        // Starts at 1 to skip the content child; buttons that are GONE add nothing.
        for (int i = 1; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getVisibility() != GONE) {
                width += row.getChildAt(i).getWidth();
            }
        }
        return width;
    }
}
