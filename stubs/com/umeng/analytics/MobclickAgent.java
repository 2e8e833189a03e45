/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics): plain stand-in, analytics do nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignOff() {
    }
}
