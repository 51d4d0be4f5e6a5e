/*
 * Registers itself as a global layout listener of the root view and, on each layout, compares the
 * window's visible height with the root height. The stored flag means listeners hear only changes:
 * one opened call with the covered height, then one closed call.
 */
package com.obvotra.jsyapp.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes over the given root view, by watching how much of
 * the root stays visible: more than a quarter of it covered counts as open.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final List<SoftKeyboardStateListener> mListeners = new ArrayList<>();
    private final View mRootView;
    private boolean mIsSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View rootView) {
        mRootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mRootView.getRootView().getHeight();
        // Covered height, e.g. a 2000 px root with 1200 px visible gives 800, over the 500
        // threshold, so the keyboard counts as open.
        int heightDiff = rootHeight - (visible.bottom - visible.top);
        if (!mIsSoftKeyboardOpened && heightDiff > rootHeight / 4) {
            mIsSoftKeyboardOpened = true;
            // Looping over a copy lets a listener add listeners during the callback without
            // breaking the iteration.
            for (SoftKeyboardStateListener listener : new ArrayList<>(mListeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (mIsSoftKeyboardOpened && heightDiff < rootHeight / 4) {
            mIsSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(mListeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
