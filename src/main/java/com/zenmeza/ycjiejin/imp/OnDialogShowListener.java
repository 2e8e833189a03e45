/*
 * Callback telling the listener whether a dialog is to be shown.
 */
package com.zenmeza.ycjiejin.imp;

public interface OnDialogShowListener {
    void showDialog(boolean isShow);
}
