/*
 * Stand-in for the accessibility and intent engine's status-bar helper
 * (com.xiaoyi.intentsdklibrary.Utils): the status bar height in pixels, read from the system
 * dimension resource "status_bar_height".
 */
package com.xiaoyi.intentsdklibrary.Utils;

import android.content.Context;
import android.content.res.Resources;

public class StateBarUtil {
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
