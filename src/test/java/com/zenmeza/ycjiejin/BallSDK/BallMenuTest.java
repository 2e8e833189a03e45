package com.zenmeza.ycjiejin.BallSDK;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenmeza.ycjiejin.Activity.ChoseActionActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Bean.BindBean;
import com.zenmeza.ycjiejin.Bean.BindBeanSqlUtil;
import com.zenmeza.ycjiejin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BallMenuTest {

    @Test
    public void aWebPageBoundToTheBallOpensFromItsCentreMenu() throws Exception {
        MyApp app = TestApp.install();
        app.init();

        MenuSDK.getInstance().showMenu_Center(app);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(ChoseActionActivity.class.getName(), chooser.getComponent().getClassName());

        ChoseActionActivity activity = Robolectric.buildActivity(ChoseActionActivity.class, chooser).setup().get();
        ListView actions = activity.findViewById(R.id.id_listview);
        List<ActionEnum> toolGroup = new ArrayList<>();
        for (ActionEnum action : ActionEnum.values()) {
            if (action.getGroupEnum() == GroupEnum.TOOL) {
                toolGroup.add(action);
            }
        }
        actions.getAdapter().getView(toolGroup.indexOf(ActionEnum.TOOL_WEB), null, actions).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editText)).setText("https://example.org/");
        edit.findViewById(R.id.tv_sure).performClick();

        List<BindBean> bound = BindBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, bound.size());
        assertEquals(ActionEnum.TOOL_WEB, bound.get(0).getActionEnum());
        assertEquals("打开https://example.org/", bound.get(0).getBindName());

        MenuSDK.getInstance().showMenu_Center(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/", started.getDataString());
    }
}
