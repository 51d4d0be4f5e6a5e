// Stand-in for DKVideoPlayer's ijkplayer decoder (com.dueeeke.videoplayer.ijk.IjkPlayerFactory):
// the native decoder is not here; the VideoView stand-in needs none.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<Void> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public Void createPlayer() {
        return null;
    }
}
