// Stand-in for DKVideoPlayer (com.dueeeke.videocontroller.component.GestureView): the swipe-to-
// seek/volume layer.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class GestureView extends ComponentView {

    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    boolean shownIn(int playState) {
        return false;
    }
}
