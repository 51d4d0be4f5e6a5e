// Stand-in for FoldTextView (com.link.foldtextviewlibrary.FoldTextView): a text that folds long
// content; here a plain TextView.
package com.link.foldtextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FoldTextView extends AppCompatTextView {

    public FoldTextView(Context context) {
        super(context);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
