/*
 * Reminder screen that inflates its layout, binds the title bar, image and name views with
 * ButterKnife, and closes when the title bar's back button is pressed. Nothing in this class sets
 * the image or the name, so they show whatever the layout gives them.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;

public class RemindUserActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_img)
    ImageView mIdImg;
    @Bind(R.id.id_name)
    TextView mIdName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_user);
        // Binding must follow setContentView, because the binder searches the content view just
        // set.
        ButterKnife.bind(this);
        // Only back has an action. Menu and title clicks do nothing.
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }
}
