/*
 * Implements the bhmlibrary ExceptionHandler by logging each reported throwable's stack text,
 * built by CrashManager.getStackMsg, at error level; nothing is rethrown.
 */
package com.obvotra.jsyapp.crash;

import android.util.Log;

import com.bhm.sdk.bhmlibrary.crash.CrashManager;
import com.bhm.sdk.bhmlibrary.interfaces.ExceptionHandler;

public class CrashDeal implements ExceptionHandler {
    private final static String TAG = "CrashDeal";

    @Override
    public void handlerException(Thread t, Throwable e) {
        Log.e(TAG, "handlerException: " + CrashManager.getStackMsg(e));
    }
}
