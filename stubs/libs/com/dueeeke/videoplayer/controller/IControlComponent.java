// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.controller.IControlComponent): a part of the
// player's controls (the app's CumControlView is one); it hears the play state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    View getView();

    void onPlayStateChanged(int playState);
}
