/*
 * Stand-in for the accessibility and intent engine's accessibility-button event
 * (com.xiaoyi.intentsdklibrary.Bean): posted on EventBus by the accessibility service
 * (SDK.Action.Accessibility) when the user presses the system accessibility button (Android 8+).
 */
package com.xiaoyi.intentsdklibrary.Bean;

public class ClickAsButtonBean {
}
