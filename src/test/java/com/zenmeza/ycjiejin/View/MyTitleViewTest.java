package com.zenmeza.ycjiejin.View;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenmeza.ycjiejin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTitleViewTest {

    @Test
    public void readsTitleAndColoursByStyleableIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "动作列表")
                .addAttribute(R.attr.titleColor, "#FF0000")
                .build();

        MyTitleView view = new MyTitleView(activity, attrs);

        TextView title = view.findViewById(R.id.id_ll_title);
        assertEquals("动作列表", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
    }
}
