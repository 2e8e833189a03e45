/*
 * Stand-in for the loading-dialog library (com.example.yideng.loaddialoglibrary): one modal
 * "loading" dialog with a spinner, shown over a screen and hidden again.
 */
package com.example.yideng.loaddialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LmiotDialog {
    private static Dialog sDialog;

    public static void show(Context context) {
        hidden();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
        sDialog = dialog;
    }

    public static void hidden() {
        if (sDialog != null) {
            try {
                sDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the screen that owned it is gone
            }
            sDialog = null;
        }
    }
}
