/*
 * Stand-in for the maker's colour picker library (com.brabevel.yycolorpickerlibrary): lets the user
 * pick a colour with the UI kit stand-in's colour dialog (YYSDK.choseColor), starting from the
 * given colour, and reports it as an int and as "#RRGGBB".
 */
package com.brabevel.yycolorpickerlibrary.Core;

import android.app.Activity;
import android.graphics.Color;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class YYColorPickerSDK {

    public interface OnColorListener {
        void result(int color, String rgb);
    }

    private static final YYColorPickerSDK ourInstance = new YYColorPickerSDK();

    public static YYColorPickerSDK getInstance() {
        return ourInstance;
    }

    private YYColorPickerSDK() {
    }

    public void choseColor(Activity activity, int color, boolean showAlpha, final OnColorListener listener) {
        String now = String.format("#%06X", 0xFFFFFF & color);
        YYSDK.getInstance().choseColor(activity, now, null, new YYSDK.OnColorListener() {
            @Override
            public void result(boolean success, String colorRgb) {
                if (!success || listener == null) {
                    return;
                }
                try {
                    listener.result(Color.parseColor(colorRgb), colorRgb);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
