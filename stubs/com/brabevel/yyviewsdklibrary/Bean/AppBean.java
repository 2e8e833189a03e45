/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): one installed app as
 * YYSDK.getAllApp and the app chooser report it (label, package name, launcher icon).
 */
package com.brabevel.yyviewsdklibrary.Bean;

import android.graphics.drawable.Drawable;

public class AppBean {

    private final String appName;
    private final String packageName;
    private final Drawable appIcon;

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
