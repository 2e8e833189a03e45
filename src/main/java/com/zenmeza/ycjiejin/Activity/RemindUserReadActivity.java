/*
 * Shows the activity_remind_user_read layout under a title bar whose back button closes the
 * screen. The other title bar events are ignored.
 */
package com.zenmeza.ycjiejin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class RemindUserReadActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    ImageView mIdImg;
    TextView mIdName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_user_read);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }
        });
    }


    /**
     * Binds only the title bar, which onCreate needs before it can attach the back listener.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
    }
}
