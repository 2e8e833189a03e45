package com.zenmeza.ycjiejin.AD;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Activity.BaseIndoActivity;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.BaseThread.RunSupport;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The README's start: runs the app from its launcher as a device would (a release install signed by
 * the maker), takes the first-run guide to its end, lands on the home screen, and saves a PNG of each
 * screen it passes in target/screens/, printing the texts on it. Run it with
 * mvn -B -ntp test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void start() throws Exception {
        Application app = TestApp.install();
        dir.mkdirs();

        Robolectric.buildActivity(FirstActivity.class).setup();
        Intent intent = shadowOf(app).getNextStartedActivity();
        BaseIndoActivity guide = Robolectric.buildActivity(BaseIndoActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.id_viewpager);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            show(guide, "guide" + (page + 1));
        }
        guide.findViewById(R.id.id_start).performClick();

        intent = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(FirstActivity.class, intent).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        HomeMainActivity first = Robolectric.buildActivity(HomeMainActivity.class, home).setup().get();
        RecyclerView list = first.findViewById(R.id.recycler_view);
        RunSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        show(first, "home_default_shortcuts");

        AutoBeanSqlUtil.getInstance().add(shortcut("auto_example_1", "打开微信扫一扫"));
        AutoBeanSqlUtil.getInstance().add(shortcut("auto_example_2", "返回桌面"));
        show(Robolectric.buildActivity(HomeMainActivity.class, home).setup().get(), "home_two_more_shortcuts");
    }

    private void show(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, (++count) + "_" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + file + "\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static AutoBean shortcut(String id, String name) {
        return new AutoBean(null, id, "", name, "", "", "666", "", 1, true, true, false,
                "2026-12-18 12:00:00", "", "", 0, null, new ArrayList<String>(), new ArrayList<>(), true, "");
    }
}
