/*
 * The whole group moves with scrollTo while its children keep their places. The header sits above
 * the top edge and the footer below the bottom, so a negative scroll shows the header and a
 * positive one the footer. onInterceptTouchEvent decides when a vertical move becomes a pull.
 * onTouchEvent then scrolls by half the finger's travel and reports to a DragHint. release either
 * springs back or parks the hint in view, sets mBusy and calls the listener. mBusy blocks new
 * pulls until onFinishFreshAndLoad clears it and scrolls back to 0.
 */
package com.obvotra.jsyapp.widget.refreshload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around one list (its child in the layout). Pulled down past the header's height
 * at the top it calls onRefresh, pulled up past the footer's height at the bottom onLoadmore; the
 * header or footer stays shown until onFinishFreshAndLoad. With Type.FOLLOW the list moves along
 * with the header and footer.
 */
public class SpringView extends ViewGroup {

    /**
     * This is the only constant, and setType never reads its argument.
     */
    public enum Type {FOLLOW}

    /** Header and footer views that show the pull state. */
    interface DragHint {
        /** Pulled far enough to trigger on release, or not. */
        void onDrag(boolean farEnough);

        /** Refreshing or loading. */
        void onBusy();
    }

    /**
     * This is how far, in pixels, a finger must travel from ACTION_DOWN before a move counts as a
     * pull. It only delays the start and is never taken off the scroll.
     */
    private final int mTouchSlop;
    private View mHeader;
    private View mFooter;
    private View mContent;
    private OnFreshListener mListener;
    /**
     * mDownY is compared against mTouchSlop. mLastY instead moves on with each handled event, so
     * every scroll step uses only the latest delta.
     */
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /**
     * startBusy sets this and only onFinishFreshAndLoad clears it. While it is set,
     * onInterceptTouchEvent returns false, so the list gets every touch.
     */
    private boolean mBusy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header and footer always follow the content here. */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    /**
     * The previous header is removed first, so only one header child exists. The new one is added
     * as the last child and laid out above the top edge.
     */
    public void setHeader(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header);
    }

    public void setFooter(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer);
    }

    /**
     * Ends a refresh or load: the header or footer slides away.
     */
    public void onFinishFreshAndLoad() {
        // This leaves the hint's text as it is; DefaultHeader rewrites it on the next onDrag.
        // Called when not busy, it just scrolls to 0.
        mBusy = false;
        scrollTo(0, 0);
    }

    /**
     * This caches the first child that is neither header nor footer. While there is none it
     * returns null and searches again on the next call. Once one is found, later child changes are
     * not noticed.
     */
    private View content() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken whatever their mode, so with wrap_content the group fills the
        // whole size offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                // Header and footer get the full width and their natural height. That height is
                // the pull distance needed to trigger.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content() != null) {
            mContent.layout(0, 0, width, height);
        }
        if (mHeader != null) {
            // The header spans -h to 0 and the footer spans height to height+h, both outside the
            // visible area until scrolled in.
            mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mBusy) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // dy is the total travel since the down event. A pull-down needs a header and a
                // list that cannot scroll further up; a pull-up mirrors this at the bottom with
                // the footer.
                boolean pullDown = dy > mTouchSlop && mHeader != null && !content.canScrollVertically(-1);
                boolean pullUp = dy < -mTouchSlop && mFooter != null && !content.canScrollVertically(1);
                if (pullDown || pullUp) {
                    mDragging = true;
                    // Returning true takes over the rest of the gesture. mLastY restarts here so
                    // the slop distance is not added to the first scroll step.
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without an intercepted pull, the touch is handled as a plain view would handle it.
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels springy.
                int scroll = (int) (getScrollY() - (ev.getY() - mLastY) / 2);
                mLastY = ev.getY();
                scrollTo(0, scroll);
                // Example: at scroll 0, a 40 px move down gives scroll -20. With a 48 px header,
                // onDrag(false) is reported until the scroll reaches -48, which is about 96 px of
                // finger travel. The scroll is not clamped, so moving back past 0 shows the
                // footer.
                if (scroll < 0 && mHeader instanceof DragHint) {
                    ((DragHint) mHeader).onDrag(-scroll >= mHeader.getHeight());
                } else if (scroll > 0 && mFooter instanceof DragHint) {
                    ((DragHint) mFooter).onDrag(scroll >= mFooter.getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                release();
                return true;
            // Any other action is consumed without moving anything.
            default:
                return true;
        }
    }

    private void release() {
        int scroll = getScrollY();
        // This uses the scroll left at release. For example, with a 48 px header a scroll of -60
        // parks at -48 and calls onRefresh, while -30 falls to the last branch and returns to 0.
        // With no listener, the view still stays busy until onFinishFreshAndLoad.
        if (scroll < 0 && mHeader != null && -scroll >= mHeader.getHeight()) {
            startBusy(mHeader, -mHeader.getHeight());
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else if (scroll > 0 && mFooter != null && scroll >= mFooter.getHeight()) {
            startBusy(mFooter, mFooter.getHeight());
            if (mListener != null) {
                mListener.onLoadmore();
            }
        } else {
            scrollTo(0, 0);
        }
    }

    private void startBusy(View hint, int scroll) {
        // mBusy is set before scrolling, so no new pull can start while the hint is held fully
        // shown.
        mBusy = true;
        scrollTo(0, scroll);
        if (hint instanceof DragHint) {
            ((DragHint) hint).onBusy();
        }
    }

    /**
     * Each callback comes from release after a pull past the hint's height. Until the caller
     * invokes onFinishFreshAndLoad, the view stays scrolled and ignores new pulls.
     */
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }
}
