package com.obvotra.jsyapp.utils;

import android.content.Context;

/**
 * Holds the application context for helpers that are called without one. MyApplication calls
 * init first thing in onCreate.
 */
public class AppUtils {

    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
