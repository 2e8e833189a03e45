/*
 * Stand-in for the accessibility and intent engine's status-bar helper (com.xiaoyi.intentsdklibrary,
 * the copy at the package root): the status bar height in pixels, read from the system dimension
 * resource "status_bar_height".
 */
package com.xiaoyi.intentsdklibrary;

import android.content.Context;

public class StateBarUtil {
    public static int getStatusBarHeight(Context context) {
        return com.xiaoyi.intentsdklibrary.Utils.StateBarUtil.getStatusBarHeight(context);
    }
}
