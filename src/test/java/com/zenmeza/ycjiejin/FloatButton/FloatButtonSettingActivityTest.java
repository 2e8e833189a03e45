package com.zenmeza.ycjiejin.FloatButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.widget.SeekBar;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
