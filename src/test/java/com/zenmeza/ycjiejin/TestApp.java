package com.zenmeza.ycjiejin;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.content.FileProvider;

import com.brabevel.yyviewsdklibrary.SignEnum;
import com.zenmeza.server.StoreServer;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app as the tests install it: a release build signed by the maker, talking to the server
 * replacement on this machine (started once per test JVM and left running).
 */
public final class TestApp {

    private TestApp() {
    }

    public static MyApp install() throws IOException {
        if (System.getProperty("ycjiejin.url") == null) {
            String url = StoreServer.start(0).getUrl();
            System.setProperty("ycjiejin.url", url);
            System.setProperty("ycjiejin.host", url.substring(0, url.length() - 1));
            System.setProperty("ycjiejin.wx", url);
        }
        // The app's classes may have started in an earlier test, before the setting was made.
        HttpUtilXYPro.URL = System.getProperty("ycjiejin.url");
        ADSDK.HOST = System.getProperty("ycjiejin.host");
        WXEntryActivity.WX_URL = System.getProperty("ycjiejin.wx");
        // FileProvider keeps each authority's roots in a static cache, which would still name the
        // folders of the test that shared a file first.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        dropEarlierApps();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(SignEnum.alijia2021.getSignature())};
        return app;
    }

    /**
     * Each test gets a new MyApp, which registers itself on the process-wide EventBus; apps of
     * earlier tests in this JVM would answer the run events too.
     */
    private static void dropEarlierApps() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            Map<?, ?> subscribers = (Map<?, ?>) field.get(EventBus.getDefault());
            for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
                if (subscriber instanceof MyApp && subscriber != MyApp.getInstance()) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
