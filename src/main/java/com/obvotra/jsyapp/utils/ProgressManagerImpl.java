package com.obvotra.jsyapp.utils;

import android.util.LruCache;

import com.dueeeke.videoplayer.player.ProgressManager;

/**
 * Remembers where each course video was left, in memory, for the last 100 videos.
 */
public class ProgressManagerImpl extends ProgressManager {

    private static final LruCache<String, Long> sProgress = new LruCache<>(100);

    @Override
    public void saveProgress(String url, long progress) {
        if (url != null) {
            sProgress.put(url, progress);
        }
    }

    @Override
    public long getSavedProgress(String url) {
        Long progress = url == null ? null : sProgress.get(url);
        return progress == null ? 0 : progress;
    }
}
