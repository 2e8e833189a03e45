/*
 * Stand-in for the accessibility and intent engine's run-bar event (com.xiaoyi.intentsdklibrary.Bean):
 * posted on EventBus with a TopClickType and a message (the tip text for SHOW).
 */
package com.xiaoyi.intentsdklibrary.Bean;

public class TopClickTypeBean {
    private final TopClickType topClickType;
    private final String msg;

    public TopClickTypeBean(TopClickType topClickType, String msg) {
        this.topClickType = topClickType;
        this.msg = msg;
    }

    public TopClickType getTopClickType() {
        return topClickType;
    }

    public String getMsg() {
        return msg;
    }
}
