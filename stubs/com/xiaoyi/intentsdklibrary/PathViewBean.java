/*
 * Stand-in for the accessibility and intent engine's path event (com.xiaoyi.intentsdklibrary):
 * posted on EventBus by SDK.Action.ActionAsSDK when a swipe, drag or path gesture has been
 * dispatched, with a copy of the gesture's path in screen pixels, so the app can draw it.
 */
package com.xiaoyi.intentsdklibrary;

import android.graphics.Path;

public class PathViewBean {
    private final Path path;

    public PathViewBean(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }
}
