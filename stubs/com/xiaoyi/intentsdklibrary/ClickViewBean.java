/*
 * Stand-in for the accessibility and intent engine's tap event (com.xiaoyi.intentsdklibrary):
 * posted on EventBus by SDK.Action.ActionAsSDK when a tap or press gesture has been dispatched,
 * with the screen point, so the app can show a tap marker there.
 */
package com.xiaoyi.intentsdklibrary;

public class ClickViewBean {
    private final int x;
    private final int y;

    public ClickViewBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
