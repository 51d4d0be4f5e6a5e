package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version name, shown as "V" + name on the about screen.
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
