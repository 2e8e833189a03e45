package com.zenmeza.ycjiejin.ToolSDK.OCR;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenmeza.ycjiejin.Util.LogUtil;

/**
 * Text recognition of a picture (the OCR tool). Recognition needs an OCR engine, which this app
 * does not have: startOCR recognises no text and answers "" on the main thread.
 */
public class OCRSDK {

    private static final String TAG = "OCRSDK";
    private static final OCRSDK ourInstance = new OCRSDK();

    public static OCRSDK getInstance() {
        return ourInstance;
    }

    private OCRSDK() {
    }

    /**
     * Called once at start; with no engine there is nothing to load.
     */
    public void init() {
        LogUtil.d(TAG, "no text recognition engine");
    }

    public void startOCR(Context context, String imgPath, final OnORCResultListener onORCResultListener) {
        LogUtil.d(TAG, "no text recognition engine: " + imgPath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onORCResultListener != null) {
                    onORCResultListener.result("");
                }
            }
        });
    }

    public interface OnORCResultListener {
        void result(String ocrResult);
    }
}
