/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): the callback of
 * YYSDK.showDefine, handed the dialog and the caller's inflated layout so it can fill the views in.
 */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;

public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
