/*
 * Settings screen that mirrors stored preferences into switch rows and radio buttons and writes
 * each change back through DataUtil as soon as the user makes it. onCreate binds views and
 * installs listeners once, while onResume re-reads every value, so changes made while the screen
 * was away show on return. Two rows export and import the saved AutoBean list as a JSON file in a
 * location the user picks, and both are gated on the VIP check. The title bar's menu restores
 * default values and posts a ChangViewBean event.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.ChangViewBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyNameDetailView;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.Util.ZipUtilOld;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 基本设置
 */

public class AutoSettingActivity extends BaseActivity {

    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreate; each id must exist
     * in activity_auto_setting, and none of these fields may be read before that call.
     */
    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_remote_service_layout)
    MyNameDetailView mIdRemoteServiceLayout;
    @Bind(R.id.id_batter_layout)
    MyNameDetailView mIdBatterLayout;
    @Bind(R.id.id_savefile_layout)
    MyNameDetailView mIdSavefileLayout;
    @Bind(R.id.id_backfile_layout)
    MyNameDetailView mIdBackfileLayout;
    @Bind(R.id.id_bt1)
    RadioButton mIdBt1;
    @Bind(R.id.id_bt2)
    RadioButton mIdBt2;
    @Bind(R.id.id_bt3)
    RadioButton mIdBt3;
    @Bind(R.id.id_delaytime_layout)
    MyNameDetailView mIdDelaytimeLayout;
    @Bind(R.id.id_delaytime)
    TextView mIdDelaytime;
    @Bind(R.id.id_float_hide_layout)
    MyNameDetailView mIdFloatHideLayout;
    @Bind(R.id.id_show_clickview_layout)
    MyNameDetailView mIdShowClickviewLayout;
    @Bind(R.id.id_lock_layout)
    MyNameDetailView mIdLockLayout;
    @Bind(R.id.id_call_layout)
    MyNameDetailView mIdCallLayout;
    @Bind(R.id.id_close_allvibrate_layout)
    MyNameDetailView mIdCloseAllvibrateLayout;
    @Bind(R.id.id_love_layout)
    MyNameDetailView mIdLoveLayout;
    @Bind(R.id.id_vibrary_layout)
    MyNameDetailView mIdVibraryLayout;
    private static final String TAG = "AutoSettingActivity";

    /**
     * The order matters: the layout must be set before binding, and binding must finish before
     * initView and setSwitch touch the fields. Values are not loaded here; onResume, which follows
     * onCreate, does that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_setting);
        ButterKnife.bind(this);
        initView();
        setSwitch();
    }

    /**
     * Non-VIP users see the membership dialog and nothing else; its result is ignored, so the
     * restore does not start afterwards and the row has to be tapped again.
     */
    private void backFileMethod() {
        if (!DataUtil.getVip(MyApp.getContext())) {
            //需要显示会员界面了
            LayoutDialogUtil.checkVIP(this, new OnBasicListener() {
                @Override
                public void result(boolean success, String data) {

                }
            });
            return;
        } else {
            backFileData();
        }
    }

    /**
     * Same VIP gate as the restore path; a VIP user picks a folder, and on success the folder path
     * goes to zipFileData, while a failed pick shows the picker's message.
     */
    private void saveFileMethod() {
        if (!DataUtil.getVip(MyApp.getContext())) {
            //需要显示会员界面了
            LayoutDialogUtil.checkVIP(this, new OnBasicListener() {
                @Override
                public void result(boolean success, String data) {

                }
            });
            return;
        } else {
            YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
                @Override
                public void result(boolean getSuccess, String message, String folderPath) {
                    if (getSuccess) {
                        //选择好了这个父目录
                        zipFileData(folderPath);
                    } else {
                        ToastUtil.err(message);
                    }
                }
            });
        }
    }

    /**
     * Exports every AutoBean row from the database to a new file in the chosen folder, named with
     * a fixed prefix, the current time and a .tsm extension. The content is the plain Gson JSON
     * array, so an empty table writes "[]". Missing folders are created first, and an IOException
     * on the way is caught and shown as a failure toast instead of the path.
     */
    private void zipFileData(String folderPath) {
        try {
            // The stop flag is switched on and then straight off, so it is false when the write
            // begins.
            ZipUtilOld.setStopZipFlag(true);
            ZipUtilOld.setStopZipFlag(false);
            File fil = new File(folderPath);
            if (!fil.exists()) {
                fil.mkdirs();
            }
            // Example: a folder /sdcard/Backup gives /sdcard/Backup/ plus the prefix, the current
            // time text and .tsm; if that name already exists, creation is skipped and the
            // existing file is passed to saveStringToFile.
            File saveFile = new File(fil, "安卓捷径备份文件" + TimeUtils.getCurrentTime() + ".tsm");

            if (!saveFile.exists()) {
                new File(saveFile.getParent()).mkdirs();
                saveFile.createNewFile();
            }
            List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
            String content = new Gson().toJson(list);
            FileUtils.saveStringToFile(content, saveFile);
            ToastUtil.success("备份成功：" + saveFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }


    /**
     * Restores from a single picked .tsm file. Reading and parsing run on a new thread so the file
     * work stays off the main thread; ArrayGson turns the JSON array back into AutoBean objects
     * and addList stores them. A null parse result shows a failure toast, a successful pick with
     * an empty list does nothing, and a failed pick shows the picker's message.
     */
    private void backFileData() {
        //选择单个文件
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean success, String data, List<String> fileList) {
                if (success) {
                    if (fileList != null && fileList.size() > 0) {
                        // Only the first path is used even if the list holds more.
                        final String filePath = fileList.get(0);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                //恢复数据吧，先读取数据文件，然后进行数据的转换
                                File file = new File(filePath);
                                String content = FileUtils.readFileToString(file);

                                ArrayGson arrayGson = new ArrayGson();
                                ArrayList<AutoBean> dataList = arrayGson.fromJsonList(content, AutoBean.class);
                                if (dataList != null) {
                                    //恢复后结束
                                    AutoBeanSqlUtil.getInstance().addList(dataList);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(data);
                }
            }
        });
    }

    /**
     * Back closes the screen and the menu action opens the reset confirmation; title taps are
     * ignored.
     */
    private void initView() {
        //标题栏
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                showResetDialog();
            }
        });
    }

    /**
     * Re-reads all stored values on every return, which picks up anything changed while this
     * screen was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAllData();
    }

    /**
     * Switch rows save their new state immediately through onChecked and ignore item taps; action
     * rows do the opposite, using onItemClick to export, import, edit the delay or open another
     * screen.
     */
    private void setSwitch() {
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                //保存备份文件
                saveFileMethod();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                //导入恢复文件
                backFileMethod();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });

        mIdRemoteServiceLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean checked) {
                DataUtil.setFrontService(MyApp.getContext(), checked);
            }
        });
        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            // Turning this on both stores true and opens the system battery-optimization request;
            // turning it off only stores false and does not undo any exemption already granted.
            @Override
            public void onChecked(boolean checked) {
                DataUtil.setPowerSet(MyApp.getContext(), checked);
                if (checked) {
                    gotoPowerSet();
                }
            }
        });

        mIdCloseAllvibrateLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean checked) {
                DataUtil.setCloseAllVibrate(AutoSettingActivity.this, checked);
            }
        });
        mIdFloatHideLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean checked) {
                DataUtil.setHideFloat(AutoSettingActivity.this, checked);
            }
        });
        mIdLockLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean checked) {
                DataUtil.setLockStop(AutoSettingActivity.this, checked);
            }
        });
        mIdCallLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean checked) {
                DataUtil.setPauseCall(AutoSettingActivity.this, checked);
            }
        });
        mIdShowClickviewLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean checked) {
                DataUtil.setClickView(AutoSettingActivity.this, checked);
            }
        });
        mIdDelaytimeLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // The dialog accepts whole seconds only, which Integer.parseInt reads. An entry it
                // still rejects throws and is discarded, leaving both the saved value and the
                // label unchanged.
                LayoutDialogUtil.getInstance().edit(AutoSettingActivity.this,
                        InputType.TYPE_CLASS_NUMBER,
                        "默认延时",
                        "单位秒",
                        DataUtil.getNormalDelayTime(MyApp.getContext()) + "",
                        new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                try {
                                    int myValue = Integer.parseInt(value);
                                    DataUtil.setNormalDelayTime(MyApp.getContext(), myValue);
                                    // The label is rebuilt from the value read back from DataUtil
                                    // rather than from myValue; for example entering 5 calls
                                    // setNormalDelayTime with 5 and the label then shows the
                                    // stored number followed by the seconds suffix.
                                    mIdDelaytime.setText(DataUtil.getNormalDelayTime(MyApp.getContext()) + "秒");
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });

        // This row and the next only navigate to another screen; neither has a switch state stored
        // from here.
        mIdLoveLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(AutoSettingActivity.this, SetLoveActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdVibraryLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(AutoSettingActivity.this, SetVibraryActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
    }

    /**
     * Pushes every stored value into its row; the delay label gets the seconds suffix, so a stored
     * 3 shows as 3 followed by 秒.
     */
    private void showAllData() {
        mIdDelaytime.setText(DataUtil.getNormalDelayTime(MyApp.getContext()) + "秒");
        mIdBatterLayout.setChecked(DataUtil.getPowerSet(MyApp.getContext()));
        mIdRemoteServiceLayout.setChecked(DataUtil.getFrontService(MyApp.getContext()));
        mIdCloseAllvibrateLayout.setChecked(DataUtil.getCloseAllVibrate(this));
        mIdFloatHideLayout.setChecked(DataUtil.getHideFloat(this));
        mIdLockLayout.setChecked(DataUtil.getLockStop(this));
        mIdCallLayout.setChecked(DataUtil.getPauseCall(this));
        mIdShowClickviewLayout.setChecked(DataUtil.getClickView(this));

        // Run tip values 1 to 3 select the matching radio button; any other value, such as 0,
        // leaves all three radio buttons as they were.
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
            default:
                break;
        }

    }

    /**
     * Called through the binder's click listeners for the three radio buttons. The value is saved
     * only when the tapped button is checked after the click, so tapping the second button stores
     * 2. The id cases here must match the ids bound in the view binder.
     */
    @OnClick({R.id.id_bt1, R.id.id_bt2, R.id.id_bt3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_bt1:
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
            default:
                break;
        }
    }

    /**
     * Opens the system screen asking to exempt this package from battery optimization, addressed
     * with a package: URI built from getPackageName. If no screen handles the action,
     * startActivity throws and the catch prints it, so the stored setting stays true even when
     * nothing appears.
     */
    public void gotoPowerSet() {

        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false below Android 6.0 (API 23), where PowerManager.isIgnoringBatteryOptimizations
     * does not exist, and also returns false on any exception.
     */
    public boolean isIgnoringBatteryOptimizations() {
        boolean has = false;
        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                has = pm.isIgnoringBatteryOptimizations(getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Only a confirm runs resetData followed by showAllData, so the rows show the defaults right
     * away; cancel changes nothing.
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog(this,
                true,
                "温馨提示",
                "您是否要恢复默认设置?",
                true,
                true,
                "取消",
                "确定重置",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOK) {
                        if (isOK) {
                            resetData();
                            showAllData();
                        }
                    }
                });
    }

    /**
     * Writes the defaults: delay 1 second, front service on, close-all-vibrate off, float hiding
     * off, run tip 1, lock stop off, pause on call on, click view on and float point 50. The
     * battery setting is not touched, so its switch keeps its stored value after a reset. The
     * event is posted only after all writes.
     */
    private void resetData() {
        DataUtil.setNormalDelayTime(MyApp.getContext(), 1);
        DataUtil.setFrontService(this, true);
        DataUtil.setCloseAllVibrate(this,false);
        DataUtil.setHideFloat(this,false);
        DataUtil.setRunTip(this,1);
        DataUtil.setLockStop(this,false);
        DataUtil.setPauseCall(this,true);
        DataUtil.setClickView(this,true);
        DataUtil.setFloatPoint(this,50);
        //更新悬浮窗
        EventBus.getDefault().post(new ChangViewBean("actionView"));
    }
}
