/*
 * Makes sure the app singleton is initialised, shows the automatic-list popup through the layout
 * dialog helper using the app context, and then closes this activity straight away.
 */
package com.zenmeza.ycjiejin.Activity;

import android.os.Bundle;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

public class QuickAutoListServiceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (!MyApp.getInstance().mHasInit) {
                MyApp.getInstance().init();
            }

            //显示自动列表弹窗
            LayoutDialogUtil.getInstance().showAutoList(MyApp.getContext(), null);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
