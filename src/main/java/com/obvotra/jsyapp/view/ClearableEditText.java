package com.obvotra.jsyapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clearable input under the name some layouts use; it is a ClearEditText.
 */
public class ClearableEditText extends ClearEditText {

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
