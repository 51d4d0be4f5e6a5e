// Stand-in for PictureSelector v2 (com.luck.picture.lib.tools.ScreenUtils).
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.utils.DensityUtil;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
