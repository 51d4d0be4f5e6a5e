/*
 * Sums and clears the internal and external cache folders recursively; the folders themselves
 * stay, and only what is inside them goes.
 */
package com.obvotra.jsyapp.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache on the settings screen: its size and clearing it.
 */
public class CleanMessageUtil {

    /**
     * Size of the internal and external cache folders, e.g. "0.0kb", "12.5kb", "3.2M".
     */
    public static String getTotalCacheSize(Context context) {
        // A null external cache dir counts as 0 bytes in folderSize.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Each unit step divides by 1024, and Locale.US keeps a dot as the decimal mark, e.g. 3355443
     * bytes give 3276.8 kb, which is over 1024, so the result is "3.2M".
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fkb", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.1fG", mb / 1024);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a non-empty directory;
            // failed deletions are not reported.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
