/*
 * Static wrappers that show Android toasts, most of them centred on screen, from literal text or a
 * string resource id. The resource overloads all funnel into the three-argument showCenter.
 */
package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showCenter(Context ctx, String str, int duration) {
        Toast toast = Toast.makeText(ctx, str, duration);
        // Zero offsets put the toast at the exact screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Toast.LENGTH_LONG
     */
    public static void showLongCenter(Context ctx, String str) {
        showCenter(ctx, str, Toast.LENGTH_LONG);
    }

    /**
     * ctx is unused here; the text goes to CoustomToastUtils.showCustomShort rather than to a
     * centred Toast.
     */
    public static void showCenter(Context ctx, String str) {
        CoustomToastUtils.showCustomShort(str);
    }

    public static void showLongCenter(Context ctx, int resId) {
        showCenter(ctx, resId, Toast.LENGTH_LONG);
    }

    public static void showCenter(Context ctx, int resId) {
        showCenter(ctx, resId, Toast.LENGTH_SHORT);
    }

    public static void showCenter(Context ctx, int resId, int duration) {
        Toast toast = Toast.makeText(ctx, resId, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
