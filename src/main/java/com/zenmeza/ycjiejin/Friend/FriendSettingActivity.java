/*
 * Shows two on/off settings read from and written to DataUtil, the remote flag and the remote auto
 * flag. Each setting can be changed by tapping either its switch or the row that holds it, and
 * both paths store the value at once. onResume reloads both switches from DataUtil, so the screen
 * matches values changed elsewhere.
 */
package com.zenmeza.ycjiejin.Friend;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Util.DataUtil;

public class FriendSettingActivity extends BaseActivity {
    private static final String TAG = "AutoSettingActivity";

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_remote_switch)
    SwitchCompat mIdRemoteSwitch;
    @Bind(R.id.id_remote_layout)
    RelativeLayout mIdRemoteLayout;
    @Bind(R.id.id_doauto_switch)
    SwitchCompat mIdDoautoSwitch;
    @Bind(R.id.id_doauto_layout)
    RelativeLayout mIdDoautoLayout;
    private Dialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_setting);
        ButterKnife.bind(this);
        initView();
    }




    /**
     * Reading the stored flags on every resume keeps the switches in line with DataUtil even after
     * another screen changes them.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAllData();
    }


    private void initView() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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

    /**
     * setChecked here only updates the switches; storage is written only from onViewClicked.
     */
    private void showAllData() {
        mIdRemoteSwitch.setChecked(DataUtil.getRemote(this));
        mIdDoautoSwitch.setChecked(DataUtil.getRemoteDoAuto(this));
    }

    /**
     * The switches and their rows share one handler; the id decides which flag changes and whether
     * the switch must be toggled by hand.
     */
    @OnClick({R.id.id_remote_layout, R.id.id_remote_switch, R.id.id_doauto_layout, R.id.id_doauto_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A row tap does not toggle the switch itself, so the code flips it and stores the new
            // state. For example, a checked switch becomes unchecked and false is saved.
            case R.id.id_remote_layout:
                if (mIdRemoteSwitch.isChecked()) {
                    mIdRemoteSwitch.setChecked(false);
                    DataUtil.setRemote(this, false);
                } else {
                    mIdRemoteSwitch.setChecked(true);
                    DataUtil.setRemote(this, true);
                }
                break;
            // A tap on a SwitchCompat has already toggled it before this listener runs, so the
            // current isChecked value is the new state and is saved as it is.
            case R.id.id_remote_switch:
                if (mIdRemoteSwitch.isChecked()) {
                    DataUtil.setRemote(this, true);
                } else {
                    DataUtil.setRemote(this, false);
                }
                break;

            case R.id.id_doauto_layout:
                if (mIdDoautoSwitch.isChecked()) {
                    mIdDoautoSwitch.setChecked(false);
                    DataUtil.setRemoteDoAuto(this, false);
                } else {
                    mIdDoautoSwitch.setChecked(true);
                    DataUtil.setRemoteDoAuto(this, true);
                }
                break;
            case R.id.id_doauto_switch:
                if (mIdDoautoSwitch.isChecked()) {
                    DataUtil.setRemoteDoAuto(this, true);
                } else {
                    DataUtil.setRemoteDoAuto(this, false);
                }
                break;
        }
    }
}
