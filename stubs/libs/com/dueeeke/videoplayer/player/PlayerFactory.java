// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.PlayerFactory): makes the decoder the
// VideoView plays with.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory<P> {
    public abstract P createPlayer();
}
