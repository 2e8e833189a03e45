package com.zenmeza.ycjiejin.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenmeza.ycjiejin.Activity.BaseIndoActivity;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.BaseThread.RunSupport;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void installedAsReleaseSignedByTheMaker() throws Exception {
        app = TestApp.install();
    }

    @Test
    public void freshInstallShowsGuideThenHomeListsShortcuts() throws Exception {
        Robolectric.buildActivity(FirstActivity.class).setup();
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseIndoActivity.class.getName(), guideIntent.getComponent().getClassName());

        BaseIndoActivity guide = Robolectric.buildActivity(BaseIndoActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.id_viewpager);
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        guide.findViewById(R.id.id_start).performClick();

        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), again.getComponent().getClassName());
        Robolectric.buildActivity(FirstActivity.class, again).setup();
        Intent homeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), homeIntent.getComponent().getClassName());

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, homeIntent).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertTrue(RunSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> actions = new ArrayList<>();
        for (AutoBean shortcut : AutoBeanSqlUtil.getInstance().searchAll()) {
            actions.add(shortcut.getActionList().get(0).getActionType());
        }
        assertTrue(actions.containsAll(Arrays.asList("ACTION_HOME", "TOOL_WX_SAO")));
    }
}
