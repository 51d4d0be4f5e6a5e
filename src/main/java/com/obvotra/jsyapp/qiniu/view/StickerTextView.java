/*
 * Sets white text of size 20 in its constructor and shows the editable state as a background:
 * translucent white (alpha 0x66, about 40%) while editable, transparent otherwise, with mEditable
 * holding the same value for isEditable.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.qiniu.pili.droid.shortvideo.PLTextView;

/** A text sticker on the edit preview; while editable it is framed. */
public class StickerTextView extends PLTextView {
    private boolean mEditable;

    public StickerTextView(Context context) {
        this(context, null);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(20);
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        setBackgroundColor(editable ? 0x66FFFFFF : Color.TRANSPARENT);
    }
}
