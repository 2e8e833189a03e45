/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): the dialog YYSDK.showDefine
 * shows the caller's layout in. A plain android.app.Dialog; callers close it with dismiss().
 */
package com.brabevel.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;

public class XDialog extends Dialog {

    public XDialog(Context context) {
        super(context);
    }
}
