/*
 * Settings screen that loads stored preferences into its controls and writes each change straight
 * back through DataUtil. In onCreate, initView binds every view before init, setSwitch and
 * setSeekBar attach their listeners, so that order must stay. onResume calls showAllData to push
 * the stored values into the controls, and the reset dialog calls it again after resetData.
 * Changes to the floating menu's size, alpha and mode also reach the live floating view at once,
 * through YYFloatViewSDK or by destroying and re-showing it with FloatEnum.
 */
package com.zenmeza.ycjiejin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Design.DesiginLoveListActivity;
import com.zenmeza.ycjiejin.Design.DesignVibraryActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The activity is the click listener for the three mode buttons and the three run-tip buttons, and
 * onClick tells them apart by view id.
 */
public class AppSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AppSettingActivity";
    TitleBarView mIdTitleBar;
    //button
    RadioButton mBtMove, mBtSlide, mBtStop;
    //悬浮窗大小
    SeekBar mIdFloatmenuSeekbarSize;
    //悬浮窗透明度
    SeekBar mIdFloatmenuSeekbarAlpha;
    /**
     * Label for the default delay: the stored whole number followed by 秒, set in showAllData and
     * again after a successful edit.
     */
    TextView mIdDelaytime;

    MyNameDetailView mIdBatterLayout;
    MyNameDetailView mIdLoveLayout;
    MyNameDetailView mIdVibraryLayout;

    /**
     * Run-tip choices stored as 1, 2 and 3 in this order; showAllData checks the one matching the
     * stored value.
     */
    RadioButton mIdBt1;
    RadioButton mIdBt2;
    RadioButton mIdBt3;

    MyNameDetailView mIdDelaytimeLayout;
    MyNameDetailView mIdFloatHideLayout;
    MyNameDetailView mIdShowClickviewLayout;
    MyNameDetailView mIdLockLayout;
    MyNameDetailView mIdCallLayout;
    MyNameDetailView mIdCloseAllvibrateLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_app);
        initView();
        init();
        setSwitch();
        setSeekBar();
    }


    /**
     * Both listeners fire on any progress change, including the setProgress calls in showAllData,
     * so each resume also re-saves these values and re-applies them to the floating menu.
     */
    private void setSeekBar() {


        mIdFloatmenuSeekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is taken as a size in dp and stored as is, then converted to pixels for
                // this screen's density and used for both width and height, so the menu stays
                // square.
                DataUtil.setFloatButtonSize(MyApp.getContext(), i);
                int size = DpUtil.dip2px(MyApp.getContext(), i);
                YYFloatViewSDK.getInstance().updateSizeAndshow(FloatEnum.menu.toString(), size, size);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mIdFloatmenuSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Any exception from storing, formatting or updating the view is printed and
                // dropped, so a failed update leaves the menu at its previous alpha.
                try {
                    // The raw progress is stored, read back, divided by 100 and rounded to one
                    // decimal; for example 57 becomes 0.57 and is formatted as "0.6", so the view
                    // only gets steps of a tenth.
                    DataUtil.setFloatButtonAlpha(MyApp.getContext(), i);
                    DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));//格式化小数
                    String num = df.format((float) DataUtil.getFloatButtonAlpha(MyApp.getContext()) / (float) 100);
                    Log.d("RoundFloatSetting00", num);
                    // The formatter always uses a dot decimal separator, so parseFloat can read
                    // its output under any locale.
                    YYFloatViewSDK.getInstance().updateAlphaAndshow(FloatEnum.menu.toString(), Float.parseFloat(num));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * Only the title bar is wired here: back closes the screen, and the menu button asks before
     * restoring defaults.
     */
    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                showResetDialog();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every control each time the screen returns to the front, so the controls always
        // match the stored values.
        showAllData();
    }

    /**
     * Each toggle row writes its new state to DataUtil under its own setter. The delay, favourites
     * and vibration rows react to item clicks instead, and their onChecked does nothing.
     */
    private void setSwitch() {

        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {

            }

            @Override
            public void onChecked(boolean ischecked) {
                // The choice is saved first. Switching on also opens the system prompt, while
                // switching off only clears the stored flag and does nothing about an exemption
                // already granted.
                DataUtil.setPowerSet(MyApp.getContext(), ischecked);
                if (ischecked){
                    //忽略白名单
                    gotoPowerSet();
                }
            }
        });

        mIdCloseAllvibrateLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {

            }

            @Override
            public void onChecked(boolean ischecked) {
                DataUtil.setCloseAllVibrate(AppSettingActivity.this, ischecked);
            }
        });

        mIdFloatHideLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {

            }

            @Override
            public void onChecked(boolean ischecked) {
                DataUtil.setHideFloat(AppSettingActivity.this, ischecked);
            }
        });

        mIdLockLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {

            }

            @Override
            public void onChecked(boolean ischecked) {
                DataUtil.setLockStop(AppSettingActivity.this, ischecked);
            }
        });

        mIdCallLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {

            }

            @Override
            public void onChecked(boolean ischecked) {
                DataUtil.setPauseCall(AppSettingActivity.this, ischecked);
            }
        });
        mIdShowClickviewLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {

            }

            @Override
            public void onChecked(boolean ischecked) {
                DataUtil.setClickView(AppSettingActivity.this, ischecked);
            }
        });

        mIdDelaytimeLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {
                // The number flags allow whole seconds only, which parseInt accepts. Input it
                // still rejects throws NumberFormatException, which is caught, so the old delay
                // stays and the label is not updated.
                LayoutDialogUtil.getInstance().edit(AppSettingActivity.this, InputType.TYPE_CLASS_NUMBER, "默认延时", "单位秒", DataUtil.getNormalDelayTime(MyApp.getContext()) + "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        try {
                            DataUtil.setNormalDelayTime(MyApp.getContext(), Integer.parseInt(text));
                            // The label reads the value back instead of reusing the parsed number,
                            // so it shows what was actually stored.
                            mIdDelaytime.setText(DataUtil.getNormalDelayTime(MyApp.getContext()) + "秒");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean ischecked) {

            }
        });

        mIdLoveLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {
                // The favourites and vibration rows only open their own screens and store nothing
                // here.
                ActivityUtil.skipActivity(AppSettingActivity.this, DesiginLoveListActivity.class);
            }

            @Override
            public void onChecked(boolean ischecked) {

            }
        });

        mIdVibraryLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View mView) {
                ActivityUtil.skipActivity(AppSettingActivity.this, DesignVibraryActivity.class);
            }

            @Override
            public void onChecked(boolean ischecked) {

            }
        });


    }

    /**
     * A stored mode outside 0-2, or a run tip outside 1-3, leaves the radio buttons unchanged,
     * because neither switch has a default branch.
     */
    private void showAllData() {

        switch (DataUtil.getFloatButtonMode(MyApp.getContext())) {
            case 0:
                mBtMove.setChecked(true);
                break;
            case 1:
                mBtSlide.setChecked(true);
                break;
            case 2:
                mBtStop.setChecked(true);
                break;
        }
        mIdFloatmenuSeekbarSize.setProgress(DataUtil.getFloatButtonSize(MyApp.getContext()));
        mIdFloatmenuSeekbarAlpha.setProgress(DataUtil.getFloatButtonAlpha(MyApp.getContext()));

        mIdDelaytime.setText(DataUtil.getNormalDelayTime(MyApp.getContext()) + "秒");

        mIdBatterLayout.setChecked(DataUtil.getPowerSet(MyApp.getContext()));
        mIdCloseAllvibrateLayout.setChecked(DataUtil.getCloseAllVibrate(this));
        mIdFloatHideLayout.setChecked(DataUtil.getHideFloat(this));
        mIdLockLayout.setChecked(DataUtil.getLockStop(this));
        mIdCallLayout.setChecked(DataUtil.getPauseCall(this));
        mIdShowClickviewLayout.setChecked(DataUtil.getClickView(this));

        switch (DataUtil.getRunTip(this)) {
            case 1:
                mIdBt1.setChecked(true);
                break;
            case 2:
                mIdBt2.setChecked(true);
                break;
            case 3:
                mIdBt3.setChecked(true);
                break;
        }

    }


    /**
     * Asks the system to exempt this package from battery optimization. Any exception, such as
     * ActivityNotFoundException when no screen handles the request, is printed and ignored, and
     * the stored flag stays on.
     */
    public void gotoPowerSet() {
        try {
            //系统级别接口
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This returns false below API 23, where PowerManager.isIgnoringBatteryOptimizations does not
     * exist, and also if the lookup throws.
     */
    public boolean isIgnoringBatteryOptimizations() {
        boolean b = false;
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                b = pm.isIgnoringBatteryOptimizations(getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Resets only when the dialog reports success, then refreshes every control from the new
     * stored values.
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog(AppSettingActivity.this, true, "温馨提示", "您是否要恢复默认设置?", true, true, "取消", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean issuccess) {
                if (issuccess) {
                    resetData();
                    showAllData();
                }
            }
        });
    }


    /**
     * Restores delay 1 second, run tip 1, call pause and click view on, vibrate-off and float-hide
     * off, and float point 50. Float button mode, size, alpha and the battery flag are left as
     * they are, so showAllData shows their current values again.
     */
    private void resetData() {
        DataUtil.setNormalDelayTime(MyApp.getContext(), 1);
        DataUtil.setCloseAllVibrate(this, false);
        DataUtil.setHideFloat(this, false);
        DataUtil.setRunTip(this, 1);
        DataUtil.setLockStop(this, false);
        DataUtil.setPauseCall(this, true);
        DataUtil.setClickView(this, true);
        DataUtil.setFloatPoint(this, 50);

    }

    /**
     * Binds every view by id and registers the six radio buttons with this activity; it must run
     * before any method that touches these fields, or they are still null.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mBtMove = (RadioButton) findViewById(R.id.bt_move);
        mBtSlide = (RadioButton) findViewById(R.id.bt_slide);
        mBtStop = (RadioButton) findViewById(R.id.bt_stop);
        mIdFloatmenuSeekbarSize = (SeekBar) findViewById(R.id.id_floatmenu_seekbar_size);
        mIdFloatmenuSeekbarAlpha = (SeekBar) findViewById(R.id.id_floatmenu_seekbar_alpha);
        mIdBatterLayout = (MyNameDetailView) findViewById(R.id.id_batter_layout);
        mIdLoveLayout = (MyNameDetailView) findViewById(R.id.id_love_layout);
        mIdVibraryLayout = (MyNameDetailView) findViewById(R.id.id_vibrary_layout);
        mIdBt1 = (RadioButton) findViewById(R.id.id_bt1);
        mIdBt2 = (RadioButton) findViewById(R.id.id_bt2);
        mIdBt3 = (RadioButton) findViewById(R.id.id_bt3);
        mIdDelaytimeLayout = (MyNameDetailView) findViewById(R.id.id_delaytime_layout);
        mIdDelaytime = (TextView) findViewById(R.id.id_delaytime);
        mIdFloatHideLayout = (MyNameDetailView) findViewById(R.id.id_float_hide_layout);
        mIdShowClickviewLayout = (MyNameDetailView) findViewById(R.id.id_show_clickview_layout);
        mIdLockLayout = (MyNameDetailView) findViewById(R.id.id_lock_layout);
        mIdCallLayout = (MyNameDetailView) findViewById(R.id.id_call_layout);
        mIdCloseAllvibrateLayout = (MyNameDetailView) findViewById(R.id.id_close_allvibrate_layout);

        mBtMove.setOnClickListener(this);
        mBtSlide.setOnClickListener(this);
        mBtStop.setOnClickListener(this);
        mIdBt1.setOnClickListener(this);
        mIdBt2.setOnClickListener(this);
        mIdBt3.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The three mode buttons store 0, 1 or 2, then destroy and show the floating menu again so
        // the new mode takes effect at once.
        switch (view.getId()) {
            case R.id.bt_move:
                DataUtil.setFloatButtonMode(MyApp.getContext(), 0);
                FloatEnum.destroy(FloatEnum.menu);
                FloatEnum.show(FloatEnum.menu);
                break;
            case R.id.bt_slide:
                DataUtil.setFloatButtonMode(MyApp.getContext(), 1);
                FloatEnum.destroy(FloatEnum.menu);
                FloatEnum.show(FloatEnum.menu);
                break;
            case R.id.bt_stop:
                DataUtil.setFloatButtonMode(MyApp.getContext(), 2);
                FloatEnum.destroy(FloatEnum.menu);
                FloatEnum.show(FloatEnum.menu);
                break;
            case R.id.id_bt1:
                // The run tip is stored only if the clicked button is checked after the click.
                if (mIdBt1.isChecked()) {
                    DataUtil.setRunTip(this, 1);
                }
                break;
            case R.id.id_bt2:
                if (mIdBt2.isChecked()) {
                    DataUtil.setRunTip(this, 2);
                }
                break;
            case R.id.id_bt3:
                if (mIdBt3.isChecked()) {
                    DataUtil.setRunTip(this, 3);
                }
                break;
        }

    }


}
