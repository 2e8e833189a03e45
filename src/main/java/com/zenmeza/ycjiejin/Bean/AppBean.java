package com.zenmeza.ycjiejin.Bean;

import android.graphics.drawable.Drawable;

/**
 * 手机上安装的一个应用：名称、包名、图标
 */
public class AppBean {
    private String appName;
    private String packageName;
    private Drawable appIcon;

    public AppBean(String appName, String packageName, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
