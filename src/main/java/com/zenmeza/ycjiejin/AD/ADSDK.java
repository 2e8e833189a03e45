package com.zenmeza.ycjiejin.AD;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brabevel.yyhttplibrary.Bean.AppInfoBean;
import com.google.gson.Gson;
import com.zenmeza.ycjiejin.Util.DataUtil;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ad wrapper and the app's remote config. Ads are a plain stand-in: no ad network is reached, so
 * showAD plays no ad and says so. The config (prices and notices) comes from HOST, which the
 * system property "ycjiejin.host" points at another server (this machine's, for runs and tests).
 */
public class ADSDK {
    public static String HOST = System.getProperty("ycjiejin.host", "https://www.backend.example");
    /** Free mode: makes every user VIP. Stays false: nothing here sets it. */
    public static boolean mIsGDT = false;
    /** The channel this build is published on. */
    public static String nowCheckVersion = "YY";
    /** The app's mark in user names and file paths on the server. */
    public static String appFlag = "ycjiejin";

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
        freshAD(context, null);
    }

    public void showAD(Context context, boolean isFull, OnADFinishListener onADFinishListener) {
        if (onADFinishListener != null) {
            onADFinishListener.result(false);
        }
    }

    /** Fetches the app config into DataUtil.nowNoicBean; the listener learns whether it came. */
    public void freshAD(Context context, final OnADFinishListener onADFinishListener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppInfoBean appInfoBean = null;
                Request request = new Request.Builder().url(HOST + "/appconfig.json").build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        appInfoBean = new Gson().fromJson(response.body().string(), AppInfoBean.class);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                final AppInfoBean result = appInfoBean;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            DataUtil.nowNoicBean = result;
                        }
                        if (onADFinishListener != null) {
                            onADFinishListener.result(result != null);
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnADFinishListener {
        void result(boolean isPlayAD);
    }
}
