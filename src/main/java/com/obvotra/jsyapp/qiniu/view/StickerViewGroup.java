/*
 * Attaches a click listener to each StickerImageView when it is added, and to no other child; a
 * click reports the sticker, its index and a drag state of 0 to the listener as it stands at click
 * time.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The layer over the edit preview that holds the stickers and tells which one was tapped. */
public class StickerViewGroup extends FrameLayout {
    public interface OnItemClickListener {
        void onStickerItemClicked(StickerImageView imageView, int pos, int dragState);
    }

    private OnItemClickListener mListener;

    public StickerViewGroup(Context context) {
        this(context, null);
    }

    public StickerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof StickerImageView) {
            child.setOnClickListener(v -> {
                if (mListener != null) {
                    // The index is looked up at click time, so it stays correct after earlier
                    // children are removed.
                    mListener.onStickerItemClicked((StickerImageView) v, indexOfChild(v), 0);
                }
            });
        }
    }
}
