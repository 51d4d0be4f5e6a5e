package com.obvotra.jsyapp.qiniu.utils;

import android.view.View;
import android.view.ViewGroup;

import com.obvotra.jsyapp.qiniu.view.BaseBottomView;

/**
 * Shows one panel at a time in the edit screen's bottom area: while a panel shows, the title bar
 * and the edit buttons are hidden (and the preview shrinks if the panel asks for it); hiding it
 * brings them back.
 */
public class ViewOperator {
    private final View mEditorLayout;
    private final View mTitleBar;
    private final ViewGroup mBottomView;
    private final View mPreviewLayout;
    private BaseBottomView mShowing;

    public ViewOperator(View editorLayout, View titleBar, ViewGroup bottomView, View previewLayout) {
        mEditorLayout = editorLayout;
        mTitleBar = titleBar;
        mBottomView = bottomView;
        mPreviewLayout = previewLayout;
    }

    public void showBottomView(BaseBottomView view) {
        hideBottomView();
        mShowing = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        for (int i = 0; i < mBottomView.getChildCount(); i++) {
            mBottomView.getChildAt(i).setVisibility(View.GONE);
        }
        mBottomView.addView(view);
        view.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.GONE);
        if (view.isPlayerNeedZoom()) {
            mPreviewLayout.setScaleX(0.8f);
            mPreviewLayout.setScaleY(0.8f);
        }
        mEditorLayout.requestLayout();
    }

    public void hideBottomView() {
        if (mShowing == null) {
            return;
        }
        mBottomView.removeView(mShowing);
        mShowing = null;
        for (int i = 0; i < mBottomView.getChildCount(); i++) {
            mBottomView.getChildAt(i).setVisibility(View.VISIBLE);
        }
        mTitleBar.setVisibility(View.VISIBLE);
        mPreviewLayout.setScaleX(1f);
        mPreviewLayout.setScaleY(1f);
    }
}
