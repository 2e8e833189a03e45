/*
 * Stand-in for the accessibility and intent engine's screen-text event (com.xiaoyi.intentsdklibrary):
 * posted on EventBus by the accessibility service (SDK.Action.Accessibility) while a screen-text
 * listener is set (EvenSDK.mOnScreenTextListener), with the text read from the active window.
 */
package com.xiaoyi.intentsdklibrary;

public class ScreenTextBean {
    private final String text;

    public ScreenTextBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
