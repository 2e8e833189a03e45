/*
 * Runs the action bound to B_SHORTCUT through BindActionUtil as soon as it is created, without
 * setting any layout, then finishes at once whether that call returns or throws, so the activity
 * exists only for that one step.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.os.Bundle;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.BindActionUtil;
import com.zenmeza.ycjiejin.AutoUtils.Enum.BindEnum;

public class BindRenServiceActivity extends BaseActivity {
    private boolean mFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If this call throws, the activity is still closed in the catch block.
            BindActionUtil.resloveAction(MyApp.getContext(), BindEnum.B_SHORTCUT);
            //执行回退动作
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

}
