package com.zenmeza.ycjiejin.FloatButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonSettingActivityTest {

    @Test
    public void aChosenModeAndSizeAreKeptAndTheFloatingButtonIsShownAgain() {
        FloatButtonSettingActivity screen = Robolectric.buildActivity(FloatButtonSettingActivity.class).setup().get();

        screen.findViewById(R.id.bt_slide).performClick();
        ((SeekBar) screen.findViewById(R.id.id_floatmenu_seekbar_size)).setProgress(70);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, DataUtil.getFloatButtonMode(screen));
        assertEquals(70, DataUtil.getFloatButtonSize(screen));
        assertNotNull(YYFloatViewSDK.getInstance().getView(FloatEnum.menu.toString()));
    }

    @Test
    public void aMovedButtonKeepsItsPlaceWhenItsModeChanges() {
        FloatButtonSettingActivity screen = Robolectric.buildActivity(FloatButtonSettingActivity.class).setup().get();
        screen.findViewById(R.id.bt_move).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int x = menuParams().x;
        View button = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.menu.toString()).getParent();
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 160, 10, 0));
        assertEquals(x + 150, menuParams().x);

        screen.findViewById(R.id.bt_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(x + 150, menuParams().x);
    }

    @Test
    public void theChosenAlphaIsAppliedWhereTheLocaleWritesADecimalComma() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            FloatButtonSettingActivity screen = Robolectric.buildActivity(FloatButtonSettingActivity.class).setup().get();
            screen.findViewById(R.id.bt_move).performClick();
            ((SeekBar) screen.findViewById(R.id.id_floatmenu_seekbar_alpha)).setProgress(40);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(0.4f, menuParams().alpha, 0.001f);
        } finally {
            Locale.setDefault(before);
        }
    }

    private static WindowManager.LayoutParams menuParams() {
        View button = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.menu.toString()).getParent();
        return (WindowManager.LayoutParams) button.getLayoutParams();
    }
}
