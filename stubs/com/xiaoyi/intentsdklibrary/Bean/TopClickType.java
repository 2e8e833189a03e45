/*
 * Stand-in for the accessibility and intent engine's run-bar command type
 * (com.xiaoyi.intentsdklibrary.Bean): what a TopClickTypeBean asks the running automation's
 * floating bar to do.
 */
package com.xiaoyi.intentsdklibrary.Bean;

public enum TopClickType {
    SHOW,
    PAUSE,
    RESUME,
    EXIT
}
