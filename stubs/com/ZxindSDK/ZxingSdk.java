/*
 * Stand-in for the QR-code library com.ZxindSDK: QR codes are made and decoded for real with
 * com.google.zxing:core (QRCodeWriter, MultiFormatReader). Scanning with the camera is the
 * device's job and is not rebuilt; with the album offered, startScan lets the user pick a picture
 * (the system picker, from the activity in front) and reads the code in it.
 */
package com.ZxindSDK;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.Map;

public class ZxingSdk {
    private static final String TAG = "ZxingSdk";
    private static ZxingSdk sInstance;

    public interface OnZxingResultListener {
        void result(String resultText);
    }

    public static synchronized ZxingSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ZxingSdk();
        }
        return sInstance;
    }

    /**
     * The user picks a picture (the album is offered; the callers always ask for it) and the listener
     * gets the code read from it; with no activity in front to pick from, the camera scanner is
     * missing and the listener gets an empty result. Results come on the main thread; "" when
     * nothing was read.
     */
    public void startScan(boolean showAlbum, final OnZxingResultListener listener) {
        Activity activity = frontActivity();
        if (activity == null) {
            Log.d(TAG, "startScan: no camera scanner in this build");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.result("");
                }
            });
            return;
        }
        AlbumFragment fragment = new AlbumFragment();
        fragment.mListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "ZxingSdk.album").commitAllowingStateLoss();
    }

    /** The resumed activity of the app (else a paused one), from the framework's list of them. */
    private static Activity frontActivity() {
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            Field field = thread.getClass().getDeclaredField("mActivities");
            field.setAccessible(true);
            Activity fallback = null;
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                if (!pausedField.getBoolean(record)) {
                    return activity;
                }
                fallback = activity;
            }
            return fallback;
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the picture picker from its activity, reads the code of the picked picture, then leaves. */
    public static class AlbumFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A58;
        private OnZxingResultListener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mListener == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE);
            } catch (RuntimeException e) {
                finish("");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            String text = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                    text = resloveBtimap(BitmapFactory.decodeStream(in));
                } catch (Exception e) {
                    Log.d(TAG, "picture not read: " + e);
                }
            }
            finish(text == null ? "" : text);
        }

        private void finish(String text) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            OnZxingResultListener listener = mListener;
            mListener = null;
            if (listener != null) {
                listener.result(text);
            }
        }
    }

    /**
     * A square QR code of the given side in pixels holding the text, with the logo (if any) drawn
     * at its centre over a fifth of the side. Null when the text can't be encoded.
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        if (content == null || content.length() == 0) {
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
