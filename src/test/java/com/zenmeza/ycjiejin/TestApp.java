package com.zenmeza.ycjiejin;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.brabevel.yyviewsdklibrary.SignEnum;
import com.zenmeza.server.StoreServer;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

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
        }
        // The app's classes may have started in an earlier test, before the setting was made.
        HttpUtilXYPro.URL = System.getProperty("ycjiejin.url");
        ADSDK.HOST = System.getProperty("ycjiejin.host");
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(SignEnum.alijia2021.getSignature())};
        return app;
    }
}
