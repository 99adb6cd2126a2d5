package com.yalantis.ucrop.util;

import android.content.Context;

/**
 * Stand-in for uCrop's DensityUtil, which is not served here: dp to pixels for the screen's
 * density, rounded.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
