// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.VideoView). No media player runs here:
// start() reports PREPARING, PREPARED and PLAYING, pause/resume/release report their states, and
// onCompletion()/onError() are where the player would report the end of the video or a failure.
// The controller's components hear every state too.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private BaseVideoController controller;
    private String url;
    private long position;
    private float speed = 1f;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerFactory(PlayerFactory<?> factory) {
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Where playback starts, in ms. */
    public void skipPositionWhenPlay(int position) {
        this.position = position;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void start() {
        setPlayerState(PLAYER_NORMAL);
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        setPlayState(STATE_PAUSED);
    }

    public void resume() {
        setPlayState(STATE_PLAYING);
    }

    public void release() {
        setPlayState(STATE_IDLE);
    }

    /** The player reached the end of the video. */
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    /** The player failed. */
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    /** Back press: not in full screen, so not handled here. */
    public boolean onBackPressed() {
        return false;
    }

    public long getCurrentPosition() {
        return position;
    }

    /** Width and height of the video: none is decoded here. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    private void setPlayState(int state) {
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(state);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
