/*
 * Stand-in for the accessibility and intent engine's connection event (com.xiaoyi.intentsdklibrary.Bean):
 * posted on EventBus by the accessibility service (SDK.Action.Accessibility) when it is connected
 * or unbound, so screens can check the accessibility state again.
 */
package com.xiaoyi.intentsdklibrary.Bean;

public class OnAsConnectBean {
}
