package com.zenmeza.ycjiejin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenmeza.ycjiejin.Base.MyApp;

/**
 * Base of the app's screens: each one is tracked by MyApp while it lives, so that MyApp.exit() can
 * finish them all.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyApp.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
