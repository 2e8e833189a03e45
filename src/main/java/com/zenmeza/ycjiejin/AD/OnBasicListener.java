/*
 * Callback that reports a success flag together with a message.
 */
package com.zenmeza.ycjiejin.AD;

/**
 * 通用
 */

public interface OnBasicListener {
    void result(boolean state,String msg);
}
