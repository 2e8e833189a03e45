/*
 * Stand-in for the accessibility and intent engine's foreground-activity event
 * (com.xiaoyi.intentsdklibrary.Bean): posted on EventBus by the accessibility service
 * (SDK.Action.Accessibility) when a window-state change brings an activity to the front; it holds
 * the activity's full class name.
 */
package com.xiaoyi.intentsdklibrary.Bean;

public class NowActivityNameBean {
    private final String activityName;

    public NowActivityNameBean(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
