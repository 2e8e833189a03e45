package com.zenmeza.ycjiejin.AD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeza.ycjiejin.Activity.BaseIndoActivity;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Util.DataUtil;

/**
 * The launcher: on the first run it shows the guide, which comes back here when it ends; then it
 * sets the app going and opens the home screen.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DataUtil.getHasShowGuide(this)) {
            startActivity(new Intent(this, BaseIndoActivity.class));
        } else {
            MyApp.getInstance().init();
            MyApp.getInstance().initAD();
            startActivity(new Intent(this, HomeMainActivity.class));
        }
        finish();
    }
}
