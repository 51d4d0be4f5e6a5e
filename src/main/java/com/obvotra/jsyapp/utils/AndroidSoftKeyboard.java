package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.view.View;

/**
 * Hides the soft keyboard opened for the given view.
 */
public class AndroidSoftKeyboard {

    public static void hideInput(Context context, View view) {
        Tools.hideInput(context, view);
    }
}
