// Stand-in for DKVideoPlayer (com.dueeeke.videocontroller.component.ErrorView): the playback-error
// screen.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Empty here, without the library's retry button.
 */
public class ErrorView extends ComponentView {

    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    boolean shownIn(int playState) {
        return playState == VideoView.STATE_ERROR;
    }
}
