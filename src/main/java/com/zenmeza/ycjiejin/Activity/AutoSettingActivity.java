/*
 * Settings screen for automation behaviour: each switch and radio button writes straight to
 * DataUtil when the user changes it, and showAllData reads those values back into the widgets on
 * every onResume and after a reset. onCreate binds the views in initView before init and setSwitch
 * attach listeners, because both use those fields. The save switch works differently from the
 * others. It mirrors whether DoubleUtils reports this package as running. Turning it on passes
 * through a tip dialog, shown until first accepted, and then a chain of two permission requests
 * before DoubleUtils opens. The title-bar menu offers a reset to default values.
 */
package com.zenmeza.ycjiejin.Activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmeza.ycjiejin.APP.DoubleUtils;
import com.zenmeza.ycjiejin.APP.MyApp;
import com.zenmeza.ycjiejin.Bean.ChangViewBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import org.greenrobot.eventbus.EventBus;

public class AutoSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AutoSettingActivity";

    private TitleBarView mIdTitleBar;
    private MyNameDetailView mIdSave;
    private RadioButton mIdBt1;
    private RadioButton mIdBt2;
    private RadioButton mIdBt3;
    private MyNameDetailView mIdDelaytimeLayout;
    private TextView mIdDelaytime;
    private MyNameDetailView mIdFloatHideLayout;
    private MyNameDetailView mIdShowClickviewLayout;
    private MyNameDetailView mIdLockLayout;
    private MyNameDetailView mIdCallLayout;
    private MyNameDetailView mIdCloseAllvibrateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_setting);
        initView();
        init();
        setSwitch();
    }

    private void init() {

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                AutoSettingActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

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
        showAllData();
        // Taken from DoubleUtils' running check instead of a stored value, so after coming back
        // from a tip, permission or settings screen the switch shows the actual state.
        mIdSave.setChecked(DoubleUtils.getInstance().isRunning(this, getPackageName()));
    }

    private void setSwitch() {

        mIdSave.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean checked) {//开关
                // Without the permission that hasOp checks, openOp is called and the switch is
                // forced back off, so the user must toggle it again after returning; the return
                // skips both branches below.
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdSave.setChecked(false);
                    return;
                }
                if (checked) {
                    // getShowTip turns true only once the user accepts the tip dialog; until then
                    // every attempt to switch on shows the dialog first, and declining resets the
                    // switch.
                    if (DoubleUtils.getShowTip(MyApp.getContext())) {
                        openWall();
                    } else {
                        DoubleUtils.shwoTip(AutoSettingActivity.this, new DoubleUtils.OnResultClickListener() {
                            @Override
                            public void result(boolean ok) {
                                if (ok) {
                                    DoubleUtils.setShowTip(MyApp.getContext(), true);
                                    openWall();
                                } else {
                                    mIdSave.setChecked(false);
                                }
                            }
                        });
                    }
                } else {
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), "");
                    DoubleUtils.getInstance().stop();
                }
            }
        });
        // These toggles have no extra checks: each change is saved at once and read back by
        // showAllData on the next resume or reset.
        mIdCloseAllvibrateLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean checked) {//开关
                DataUtil.setCloseAllVibrate(AutoSettingActivity.this, checked);
            }
        });
        mIdFloatHideLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean checked) {//开关
                DataUtil.setHideFloat(AutoSettingActivity.this, checked);
            }
        });
        mIdLockLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean checked) {//开关
                DataUtil.setLockStop(AutoSettingActivity.this, checked);
            }
        });
        mIdCallLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean checked) {//开关
                DataUtil.setPauseCall(AutoSettingActivity.this, checked);
            }
        });
        mIdShowClickviewLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean checked) {//开关
                DataUtil.setClickView(AutoSettingActivity.this, checked);
            }
        });

        mIdDelaytimeLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Opens a number-only edit dialog prefilled with the currently stored delay, in
                // seconds.
                LayoutDialogUtil.getInstance().edit(AutoSettingActivity.this,
                        InputType.TYPE_CLASS_NUMBER, "默认延时", "单位秒",
                        "" + DataUtil.getNormalDelayTime(MyApp.getContext()), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        // The input type allows whole seconds only, which Integer.parseInt accepts.
                        // Input it still rejects is swallowed by the catch, so the stored value and
                        // the label stay unchanged.
                        try {
                            DataUtil.setNormalDelayTime(MyApp.getContext(), Integer.parseInt(s));
                            // The label is built from the value read back from DataUtil, not from
                            // the typed text; for input 5 the label becomes 5秒.
                            mIdDelaytime.setText(DataUtil.getNormalDelayTime(MyApp.getContext()) + "秒");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean checked) {//开关
            }
        });
    }

    private void showAllData() {
        mIdDelaytime.setText(DataUtil.getNormalDelayTime(MyApp.getContext()) + "秒");
        mIdCloseAllvibrateLayout.setChecked(DataUtil.getCloseAllVibrate(this));
        mIdFloatHideLayout.setChecked(DataUtil.getHideFloat(this));
        mIdLockLayout.setChecked(DataUtil.getLockStop(this));
        mIdCallLayout.setChecked(DataUtil.getPauseCall(this));
        mIdShowClickviewLayout.setChecked(DataUtil.getClickView(this));
        // Only the stored values 1, 2 and 3 select a radio button; any other value leaves all
        // three as they were.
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
     * Cancelling changes nothing. Confirming writes the defaults first and then refreshes the
     * widgets, so showAllData reads the new values.
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog(this, true, "温馨提示",
                "您是否要恢复默认设置?", true, true, "取消", "确定重置",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean ok) {
                        if (ok) {
                            resetData();
                            showAllData();
                        }
                    }
                });
    }

    /**
     * Restores defaults: 1 second delay, vibrate-close, float-hide and lock-stop off, pause-call
     * and click-view on, run tip 1 and float point 50. The save switch and DoubleUtils' running
     * state are left untouched. The final ChangViewBean post lets EventBus subscribers react to
     * the new values.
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
        EventBus.getDefault().post(new ChangViewBean("actionView"));
    }

    private void initView() {

        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdSave = (MyNameDetailView) findViewById(R.id.id_save);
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

        // Only clicks are listened for, so a button checked from code in showAllData saves
        // nothing.
        mIdBt1.setOnClickListener(this);
        mIdBt2.setOnClickListener(this);
        mIdBt3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_bt1:
                // The isChecked guard means a click that leaves the button unchecked writes
                // nothing; tapping the second button, for example, stores 2.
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


    /**
     * @description 打开壁纸((((((申请权限
     */
    private void openWall() {
        // Requests two permissions in sequence. The storage request starts only after the image
        // one succeeds, and DoubleUtils opens only when both are granted. Either refusal turns the
        // save switch back off and shows a warning toast.
        YYPerUtils.image(AutoSettingActivity.this, "设置壁纸需要申请读取壁纸共享图片权限哦", new OnPerListener() {
            @Override
            public void result(boolean ok, String tip) {
                if (ok) { //申请读取壁纸共享图片
                    YYPerUtils.sd(AutoSettingActivity.this, "设置壁纸需要申请存储权限哦", new OnPerListener() {
                        @Override
                        public void result(boolean ok, String tip) {
                            if (ok) { //申请存储权限
                                DoubleUtils.getInstance().open(AutoSettingActivity.this);
                            } else {
                                mIdSave.setChecked(false);
                                ToastUtil.warning("缺少必要权限！'");
                            }
                        }
                    });
                } else {
                    mIdSave.setChecked(false);
                    ToastUtil.warning("软件需要申请存储权限才可以正常运行哦！'");
                }
            }
        });
    }

}
