package com.zenmeza.ycjiejin.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.example.hiaidevocrlibrary.HwOCRBean;
import com.google.gson.Gson;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.AppBean;
import com.zenmeza.ycjiejin.Bean.TaoBaoTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking helpers for the automation thread (BaseThread.DoAutoThread): they wait for a result
 * that comes from the main thread or the network and hand it back as a return value. They must be
 * called from a worker thread; called on the main thread they give the "nothing" answer at once.
 * <p>
 * Text recognition (OCR) needs a recognition engine, which this app does not have: the OCR
 * helpers recognise no text and answer "" or an empty list.
 */
public class LoopUtils {

    private static final String TAG = "LoopUtils";
    /** How long a screenshot may take. */
    private static final long CUT_TIMEOUT_S = 10;
    /** How long a dialog waits for the user (the USER_* actions say 3 minutes). */
    private static final long DIALOG_TIMEOUT_MIN = 3;
    /** Largest difference per colour channel that still counts as the same colour. */
    private static final int COLOR_TOLERANCE = 10;
    private static final long TIME_CACHE_MS = 60 * 1000;

    /** Told when an app list arrives (MyApp forwards List<AppBean> events to it). */
    public static OnAppListListener mOnAppListListener;

    public interface OnAppListListener {
        void result(List<AppBean> appList);
    }

    /**
     * The phone's launchable apps, read off the main thread and handed to the listener on the main
     * thread (through the List<AppBean> event MyApp forwards).
     */
    public static void getAllAPP(OnAppListListener listener) {
        mOnAppListListener = listener;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                android.content.pm.PackageManager pm = MyApp.getContext().getPackageManager();
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER);
                List<AppBean> list = new ArrayList<>();
                for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                    list.add(new AppBean(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName, info.loadIcon(pm)));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(list);
            }
        });
    }

    private static long sTimeOffset;
    private static long sTimeFetchedAt = -1;

    /**
     * Text in the picture at this path. No recognition engine: "".
     */
    public static String BaiDuOCR(String imgPath) {
        LogUtil.d(TAG, "no text recognition engine: " + imgPath);
        return "";
    }

    /**
     * Text in the picture at this path. No recognition engine: "".
     */
    public static String OCRTextByImg(String imgPath) {
        LogUtil.d(TAG, "no text recognition engine: " + imgPath);
        return "";
    }

    /**
     * Places in the picture at this path where this text stands. No recognition engine: none.
     */
    public static List<HwOCRBean> OCRTextByTargetText(String imgPath, String text) {
        LogUtil.d(TAG, "no text recognition engine: " + imgPath);
        return new ArrayList<>();
    }

    /**
     * Beijing time of day, "HH:mm:ss", from the network time service (asked at most once a
     * minute; in between the answer is carried forward on the device's clock), or "" when the
     * service can't be reached.
     */
    public static synchronized String beijingTime() {
        long now = SystemClock.elapsedRealtime();
        if (sTimeFetchedAt < 0 || now - sTimeFetchedAt > TIME_CACHE_MS) {
            long serverMillis = fetchNetworkTime();
            if (serverMillis <= 0) {
                return "";
            }
            sTimeOffset = serverMillis - SystemClock.elapsedRealtime();
            sTimeFetchedAt = SystemClock.elapsedRealtime();
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(SystemClock.elapsedRealtime() + sTimeOffset));
    }

    private static long fetchNetworkTime() {
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .build();
            Response response = client.newCall(new Request.Builder().url(System.getProperty("ycjiejin.url", "http://api.m.taobao.com/") + "rest/api3.do?api=mtop.common.getTimestamp").build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return -1;
                }
                TaoBaoTime time = new Gson().fromJson(response.body().string(), TaoBaoTime.class);
                if (time == null || time.getData() == null || TextUtils.isEmpty(time.getData().getT())) {
                    return -1;
                }
                return Long.parseLong(time.getData().getT().trim());
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "network time failed: " + e.getMessage());
            return -1;
        }
    }

    /**
     * A screenshot of the whole screen, or null when none could be taken.
     */
    public static Bitmap cutFull() {
        return cut(null);
    }

    /**
     * A screenshot of this part of the screen, or null when none could be taken.
     */
    public static Bitmap cutRect(Rect rect) {
        return cut(rect);
    }

    private static Bitmap cut(final Rect rect) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtil.d(TAG, "screenshot asked for on the main thread");
            return null;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Bitmap> result = new AtomicReference<>();
        YYScreenCutSDK.OnCutListener listener = new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean isSuccess, Bitmap bitmap) {
                if (isSuccess) {
                    result.set(bitmap);
                }
                latch.countDown();
            }
        };
        if (rect == null) {
            YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), listener);
        } else {
            YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), rect, listener);
        }
        try {
            latch.await(CUT_TIMEOUT_S, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    /**
     * Whether every colour of the list (hex "RRGGBB" or "AARRGGBB", with or without "#") shows
     * somewhere in this part of the screen, each channel within 10 of it. An empty list or no
     * screenshot gives false.
     */
    public static boolean judgeColorListByRect(List<String> colorList, Rect rect) {
        if (colorList == null || colorList.isEmpty()) {
            return false;
        }
        List<Integer> wanted = new ArrayList<>();
        for (String text : colorList) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            try {
                String hex = text.trim();
                wanted.add(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex));
            } catch (IllegalArgumentException e) {
                LogUtil.d(TAG, "not a colour: " + text);
                return false;
            }
        }
        if (wanted.isEmpty()) {
            return false;
        }
        Bitmap bitmap = cutRect(rect);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] found = new boolean[wanted.size()];
        int left = wanted.size();
        for (int pixel : pixels) {
            for (int i = 0; i < found.length; i++) {
                if (!found[i] && sameColor(pixel, wanted.get(i))) {
                    found[i] = true;
                    left--;
                }
            }
            if (left == 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameColor(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) <= COLOR_TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= COLOR_TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= COLOR_TOLERANCE;
    }

    /**
     * Shows the menu of the USER_CHOSE action (its string list) and waits for the user: the item
     * chosen, or "" when the user cancels or does not answer within 3 minutes.
     */
    public static String threadDialogChose(final DetailBean detailBean) {
        final List<String> items = detailBean.getStringList() == null ? new ArrayList<String>() : detailBean.getStringList();
        final AtomicReference<String> answer = new AtomicReference<>("");
        waitForDialog(new DialogMaker() {
            @Override
            public Dialog make(Context context, final CountDownLatch latch) {
                final String[] array = items.toArray(new String[0]);
                return new AlertDialog.Builder(context)
                        .setTitle(titleOf(detailBean, "请选择"))
                        .setItems(array, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                answer.set(array[which]);
                                latch.countDown();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
            }
        });
        return answer.get();
    }

    /**
     * Shows the text of the USER_SURE action with "cancel" and "OK" and waits for the user: true
     * for OK; false for cancel or no answer within 3 minutes.
     */
    public static boolean threadDialogSure(final DetailBean detailBean) {
        final AtomicReference<Boolean> answer = new AtomicReference<>(false);
        waitForDialog(new DialogMaker() {
            @Override
            public Dialog make(Context context, final CountDownLatch latch) {
                return new AlertDialog.Builder(context)
                        .setTitle("温馨提示")
                        .setMessage(titleOf(detailBean, ""))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                answer.set(true);
                                latch.countDown();
                            }
                        })
                        .create();
            }
        });
        return answer.get();
    }

    /**
     * Asks the user for a text for the variable of the USER_INPUT action and waits: the text
     * typed, or "" when the user cancels or does not answer within 3 minutes.
     */
    public static String threadDialogInput(final DetailBean detailBean) {
        final AtomicReference<String> answer = new AtomicReference<>("");
        waitForDialog(new DialogMaker() {
            @Override
            public Dialog make(Context context, final CountDownLatch latch) {
                final EditText editText = new EditText(context);
                if (detailBean.getVibrary01() != null) {
                    editText.setHint(detailBean.getVibrary01().getVibraryName());
                }
                return new AlertDialog.Builder(context)
                        .setTitle(titleOf(detailBean, "请输入内容"))
                        .setView(editText)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                answer.set(editText.getText().toString());
                                latch.countDown();
                            }
                        })
                        .create();
            }
        });
        return answer.get();
    }

    private static String titleOf(DetailBean detailBean, String fallback) {
        if (detailBean.getDialogBean() != null && !TextUtils.isEmpty(detailBean.getDialogBean().getContent())) {
            return detailBean.getDialogBean().getContent();
        }
        return fallback;
    }

    private interface DialogMaker {
        Dialog make(Context context, CountDownLatch latch);
    }

    /**
     * Shows the dialog on the main thread as an overlay and blocks until it is answered, closed,
     * or 3 minutes pass (then it is closed).
     */
    private static void waitForDialog(final DialogMaker maker) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtil.d(TAG, "dialog asked for on the main thread");
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Dialog> shown = new AtomicReference<>();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Dialog dialog = maker.make(MyApp.getContext(), latch);
                    dialog.setCancelable(true);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            latch.countDown();
                        }
                    });
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_PHONE);
                    }
                    dialog.show();
                    shown.set(dialog);
                } catch (Exception e) {
                    LogUtil.d(TAG, "dialog could not be shown: " + e.getMessage());
                    latch.countDown();
                }
            }
        });
        try {
            latch.await(DIALOG_TIMEOUT_MIN, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = shown.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
