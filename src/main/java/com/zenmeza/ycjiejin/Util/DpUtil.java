package com.zenmeza.ycjiejin.Util;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DpUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
