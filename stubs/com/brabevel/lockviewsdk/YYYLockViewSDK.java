/*
 * Stand-in for the maker's lock-screen library (com.brabevel.lockviewsdk): locks the screen through
 * the app's accessibility service (GLOBAL_ACTION_LOCK_SCREEN, Android 9+); without the service
 * it asks the user to turn it on.
 */
package com.brabevel.lockviewsdk;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;

import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.Accessibility;

public class YYYLockViewSDK {

    private static final YYYLockViewSDK ourInstance = new YYYLockViewSDK();

    public static YYYLockViewSDK getInstance() {
        return ourInstance;
    }

    private YYYLockViewSDK() {
    }

    public void lock() {
        Accessibility service = Accessibility.getService();
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ToastUtil.warning("请先开启无障碍服务");
            return;
        }
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
    }
}
