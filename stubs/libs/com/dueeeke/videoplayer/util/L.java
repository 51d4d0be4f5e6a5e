// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.util.L): the player's log.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    private static final String TAG = "DKPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
