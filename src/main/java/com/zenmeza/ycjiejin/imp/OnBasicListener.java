/*
 * Callback reporting success or failure together with an error message.
 */
package com.zenmeza.ycjiejin.imp;

public interface OnBasicListener {
    void result(boolean isSuccess, String errorMsg);
}
