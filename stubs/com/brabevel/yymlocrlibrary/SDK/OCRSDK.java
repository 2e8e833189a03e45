/*
 * Stand-in for the maker's text recognition library (com.brabevel.yymlocrlibrary): there is no
 * recognition engine here (as with the app's own ToolSDK.OCR.OCRSDK), so a picture yields no text:
 * ocrByText answers success with "" on the main thread, or failure when there is no picture.
 */
package com.brabevel.yymlocrlibrary.SDK;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class OCRSDK {

    private static final OCRSDK ourInstance = new OCRSDK();

    public static OCRSDK getInstance() {
        return ourInstance;
    }

    private OCRSDK() {
    }

    public void ocrByText(final Bitmap bitmap, final OnOcrListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (bitmap == null) {
                    listener.result(false, "图片不存在");
                } else {
                    listener.result(true, "");
                }
            }
        });
    }
}
