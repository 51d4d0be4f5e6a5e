// Stand-in for DKVideoPlayer's ready-made control parts (com.dueeeke.videocontroller.component): a
// part that is shown only in some play states.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class ComponentView extends FrameLayout implements IControlComponent {

    ComponentView(Context context) {
        super(context);
    }

    abstract boolean shownIn(int playState);

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(shownIn(playState) ? VISIBLE : GONE);
    }
}
