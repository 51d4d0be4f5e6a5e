package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's data (user_id, user_cenid, organ_id, mobile, tokens, badge counts...).
 * A missing string reads as "", a missing int as 0. clear() empties it on logout.
 */
public class SharePreferencesUtil {

    private static final String FILE_NAME = "jsy_user";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Unset flags read as true: push is on until the user turns it off ("isTuisong").
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, true);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
