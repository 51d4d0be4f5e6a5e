// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLTextView): a text
// placed over the video.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PLTextView extends AppCompatTextView {

    public PLTextView(Context context) {
        super(context);
    }

    public PLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
