// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLPaintView): a doodle
// layer over the video (the strokes are not drawn here).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.view.View;

public class PLPaintView extends View {

    public PLPaintView(Context context, int width, int height) {
        super(context);
    }

    public void setPaintEnable(boolean enable) {
    }

    public void setPaintColor(int color) {
    }

    public void setPaintSize(int size) {
    }

    public void undo() {
    }

    public void clear() {
    }
}
