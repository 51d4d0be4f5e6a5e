package com.obvotra.jsyapp.utils;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toast shown at the position set once by MyApplication (setGravity); needs no context of
 * its own, it uses the application context from AppUtils.
 */
public class CoustomToastUtils {

    private static int sGravity = Gravity.BOTTOM;
    private static int sXOffset = 0;
    private static int sYOffset = 0;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showCustomShort(String text) {
        Toast toast = Toast.makeText(AppUtils.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(sGravity, sXOffset, sYOffset);
        toast.show();
    }
}
