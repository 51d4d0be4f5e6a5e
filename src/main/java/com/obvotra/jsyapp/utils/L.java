package com.obvotra.jsyapp.utils;

import android.util.Log;

/**
 * Log shortcut with a fixed tag.
 */
public class L {

    private static final String TAG = "jsyapp";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
