// Stand-in for DKVideoPlayer (com.dueeeke.videocontroller.component.CompleteView): the end-of-video
// screen.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Empty here, without the library's replay button.
 */
public class CompleteView extends ComponentView {

    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    boolean shownIn(int playState) {
        return playState == VideoView.STATE_PLAYBACK_COMPLETED;
    }
}
