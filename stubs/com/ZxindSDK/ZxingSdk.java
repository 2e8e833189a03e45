/*
 * Stand-in for the QR-code library com.ZxindSDK: QR codes are made and decoded for real with
 * com.google.zxing:core (QRCodeWriter, MultiFormatReader). Scanning with the camera is the
 * device's job: startScan is a plain stand-in that reports an empty result.
 */
package com.ZxindSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class ZxingSdk {
    private static final String TAG = "ZxingSdk";
    private static ZxingSdk sInstance;
    private final Context mContext;

    public interface OnZxingResultListener {
        void result(String resultText);
    }

    private ZxingSdk(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ZxingSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ZxingSdk(context);
        }
        return sInstance;
    }

    /**
     * Camera scanning is not rebuilt: the listener gets an empty result on the main thread.
     */
    public void startScan(boolean showAlbum, final OnZxingResultListener listener) {
        Log.d(TAG, "startScan: no camera scanner in this build");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.result("");
            }
        });
    }

    /**
     * A square QR code of the given side in pixels holding the text, with the logo (if any) drawn
     * at its centre over a fifth of the side. Null when the text can't be encoded.
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        if (content == null || content.length() == 0 || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                int logoSide = Math.min(width, height) / 5;
                int left = (width - logoSide) / 2;
                int top = (height - logoSide) / 2;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSide, top + logoSide), null);
            }
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "createQRCode failed: " + e);
            return null;
        }
    }

    /**
     * The text of the QR (or other) code in the picture, or null when none is found.
     */
    public static String resloveBtimap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            Log.d(TAG, "no code found: " + e);
            return null;
        }
    }
}
