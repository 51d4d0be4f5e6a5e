/*
 * Adds add, edit and delete buttons after the base row's play button, each forwarding to
 * OnTextSelectorListener; with no listener set, clicks do nothing and no text is made.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

/**
 * The panel for text stickers: adds a text (shown from where the video stands to its end), edits
 * or deletes the selected one.
 */
public class TextBottomView extends StickerBottomView {
    public interface OnTextSelectorListener {
        void onTextAdded(StickerTextView textView, long start, long end);

        void onTextSelected(StickerTextView textView);

        boolean onTextEdited();

        boolean onTextDeleted();

        void onTextRangeChanged(StickerTextView textView, long start, long end);
    }

    private OnTextSelectorListener mListener;

    public TextBottomView(Context context, PLMediaFile mediaFile) {
        super(context, mediaFile);
        mButtons.addView(button("添加文字", v -> {
            if (mListener != null) {
                // A new text starts editable, reports its own taps as selections, and spans from
                // the bar's position to the video's end, e.g. the bar at 3000 on a 12000 ms video
                // gives 3000 to 12000.
                StickerTextView text = new StickerTextView(getContext());
                text.setText("点击输入文字");
                text.setEditable(true);
                text.setOnClickListener(t -> mListener.onTextSelected((StickerTextView) t));
                mListener.onTextAdded(text, position(), mMediaFile.getDurationMs());
            }
        }));
        mButtons.addView(button("编辑", v -> {
            if (mListener != null) {
                // The boolean results of onTextEdited and onTextDeleted are not used here.
                mListener.onTextEdited();
            }
        }));
        mButtons.addView(button("删除", v -> {
            if (mListener != null) {
                mListener.onTextDeleted();
            }
        }));
    }

    public void setOnTextSelectorListener(OnTextSelectorListener listener) {
        mListener = listener;
    }
}
