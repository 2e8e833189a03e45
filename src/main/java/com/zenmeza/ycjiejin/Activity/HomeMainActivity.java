/*
 * Runs the app's main screen: it lists the stored shortcut records from AutoBeanSqlUtil in a
 * two-column grid, filters them through the search box, and lets the user add, select, delete,
 * share, back up and restore them. onCreate binds the views and registers for EventBus. onResume
 * re-checks permissions and login state and then reloads the list. showListView rebuilds the
 * adapter whenever the data may have changed, including when a ChangeAutoBean event arrives. The
 * mShowBottom flag, shared by the selection callbacks and showButtomView, decides whether the
 * adapter is in selection mode and whether the bottom action bar is shown. One onClick switch on
 * view id handles the header buttons, the float-menu toggle and the bottom bar.
 */
package com.zenmeza.ycjiejin.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.CheckUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.APPDeving.AppDeving01;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.AutoAdapter;
import com.zenmeza.ycjiejin.ActionSDK.AddActionSDK;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.RecordSDK;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.BaseThread.SingleTaskExecutor;
import com.zenmeza.ycjiejin.Bean.ChangeAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.StoreListActivity;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.ApplicationInfoUtil;
import com.zenmeza.ycjiejin.Util.BackgroundExecutor;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DebugUtli;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.RawUtils;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ZipUtilOld;
import com.zenmeza.ycjiejin.Util.ZxingUtils;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.imp.OnAutoBeanListener;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click listener for the header, float and bottom-bar views in initView,
 * so every such tap arrives in the onClick switch below.
 */
public class HomeMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The last full list loaded by showListView; it is replaced on each reload, while search
     * results are handed straight to the adapter without touching this field.
     */
    private List<AutoBean> mAutoBeanList;
    /**
     * Stays null until showListView finds at least one record, so code reached before that, such
     * as the search callback, checks it for null first.
     */
    private AutoAdapter mAutoAdapter;
    /**
     * Reused for several screen launches; the share branch in onClick declares a local of the same
     * name that shadows this field.
     */
    private Intent mIntent;
    ImageView mBtZxing;
    ImageView mBtZan;
    ImageView mBtSetting;
    LinearLayout mIdTipLayout;
    SwitchCompat mIdFloatSwitch;
    LinearLayout mIdFloatLayout;
    LinearLayout mIdEmpty;
    MySearchView mIdSearchView;
    SwipeMenuRecyclerView mRecyclerView;
    LinearLayout mLayoutAdd;
    LinearLayout mButtomDel;
    LinearLayout mButtomZxing;
    LinearLayout mButtomShare;
    LinearLayout mIdButtomLayout;
    MyButtomView mIdMyButtomview;

    /**
     * True while the user is selecting items; showButtomView copies it into the adapter's choose
     * flag and into the visibility of both bottom views.
     */
    private boolean mShowBottom;

    /**
     * The order here matters: initView must run before anything touches the view fields, and the
     * EventBus registration must come before any ChangeAutoBean can be posted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);
        initView();

        // Release builds end the app through MyApp.exit when the signature check against that
        // SignEnum value fails; debug builds skip the check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.alijia2021)) {
                MyApp.getInstance().exit();
            }
        }

        // Guards against a second registration, which EventBus rejects with an exception if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //初始化第一次使用APP的数据，即加载raw文件夹里面的文件
        initFirstData();

        // Adds a transparent divider whose two gaps are 10dp each, converted to pixels for the
        // current screen density.
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(mDefaultItemDecoration);
        // Two spans make a two-column grid, so five shortcuts fill three rows, with the last row
        // holding one item.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        setSearchView();

        // Starts outside selection mode; at this point the adapter is still null, so only the two
        // bottom views are hidden.
        mShowBottom = false;
        showButtomView();

        // Re-shows the floating menu at startup only when the overlay permission is held and the
        // user left the menu switched on.
        if (YYPerUtils.hasOp() && DataUtil.getShowFloatMenu(MyApp.getContext())) {
            FloatEnum.show(FloatEnum.menu);
        }

        // Turns off nested scrolling so the list scrolls together with its parent layout rather
        // than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The task submitted here returns null and does nothing else.
        Callable mCallable = new Callable<String>() {
            @Override
            public String call() throws Exception {
                return null;
            }
        };
        SingleTaskExecutor.getInstance().execute(mCallable);

        // In debug builds only, a long press on the support button opens the developer screen.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mBtZan.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(HomeMainActivity.this, AppDeving01.class);
                    return true;
                }
            });
        }

    }

    /**
     * 初始化第一次使用APP的数据，即加载raw文件夹里面的文件
     */
    private void initFirstData() {
        // Runs on a background executor so that loading the bundled raw files does not block the
        // UI thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The flag is read and then cleared before the raw files are loaded, so the import
                // runs at most once per install, even if that load fails partway.
                boolean loadFirstData = DataUtil.getFisrtData(HomeMainActivity.this);
                if (loadFirstData) {
                    DataUtil.setFisrtData(HomeMainActivity.this, false);
                    //加载raw目录文件夹里面的所有文件
                    RawUtils.getAllRawFile();
                }
            }
        });
    }

    /**
     * On every text change, the search box swaps the adapter's data for a database query.
     */
    private void setSearchView() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                // An empty query restores the full list. Otherwise, searchByNameList filters by
                // name and the query is also passed to the adapter. For example, typing "wx" shows
                // only the matching records and hands "wx" to setData.
                if (TextUtils.isEmpty(text)) {
                    if (mAutoAdapter != null) {
                        List<AutoBean> mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
                        mAutoAdapter.setData(mAutoBeanList, "");
                    }
                } else {
                    if (mAutoAdapter != null) {
                        List<AutoBean> mAutoBeanList = AutoBeanSqlUtil.getInstance().searchByNameList(text);
                        mAutoAdapter.setData(mAutoBeanList, text);
                    }
                }
            }

            @Override
            public void onclick(String text) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The support button is hidden when the mIsGDT flag is set or when the check-version
        // string starts with "HW" or "VV", and shown otherwise.
        if (ADSDK.mIsGDT) {
            mBtZan.setVisibility(View.INVISIBLE);
        } else {
            if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("VV")) {//华为渠道、vv渠道
                mBtZan.setVisibility(View.INVISIBLE);
            } else {
                mBtZan.setVisibility(View.VISIBLE);
            }
        }

        try {
            // Runs on each resume because the user may have granted or revoked permissions in
            // settings while away from this screen.
            checkPermission();

            // Syncs the switch with the stored preference, since the floating menu can be turned
            // on or off from elsewhere.
            mIdFloatSwitch.setChecked(DataUtil.getShowFloatMenu(MyApp.getContext()));

            // The server is asked about the user only when a session ID is stored; a user who is
            // not logged in makes no request.
            if (!TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))) {
                HttpUtilXYPro.getInstance().findUserBean(
                        new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String data) {

                            }
                        },
                        new HttpUtilXYPro.OnOffLine() {
                            @Override
                            public void result(boolean isOffLine) {
                                // When the server reports that the session is in use elsewhere,
                                // all stored WeChat profile fields, the session, the VIP flag and
                                // the off time are cleared before the dialog appears, so the local
                                // state reads as logged out whichever button is chosen.
                                if (isOffLine) {
                                    DataUtil.setWxID(MyApp.getContext(), "");
                                    DataUtil.setWxNickName(MyApp.getContext(), "");
                                    DataUtil.setWxImg(MyApp.getContext(), "");
                                    DataUtil.setSessionID(MyApp.getContext(), "");
                                    DataUtil.setVip(MyApp.getContext(), false);

                                    DataUtil.setOffTime(MyApp.getContext(), "");
                                    LayoutDialogUtil.showSureDialog(HomeMainActivity.this, false, "下线通知", "你的账号已经在其他设备登录，请重新登录！\n如非本人操作，则可能多个设备ID重复导致，请截图联系发邮件给管理员处理！", true, false, "退出系统", "前往登录", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isOK) {
                                            // Only the "退出系统" button, reported as false, exits the
                                            // app; the other button just closes the dialog.
                                            if (!isOK) {
                                                MyApp.getInstance().exit();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                );
            }

            // Reloading here refreshes the grid after returning from any add or settings screen.
            showListView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the adapter's checkbox mode and both bottom views in step with mShowBottom; if the
     * adapter is null, only the views are updated.
     */
    public void showButtomView() {
        if (mAutoAdapter != null) {
            mAutoAdapter.setChoseFlag(mShowBottom);
        }
        mIdMyButtomview.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);
        mIdButtomLayout.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);
    }

    /**
     * Decides whether the permission tip bar is shown, based on the accessibility check and the
     * overlay check.
     */
    private void checkPermission() {
        boolean mCheckAS = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        boolean mCheckOP = CheckUtil.checkOp(MyApp.getContext());

        String phoneCompany = PhoneUtil.getPhoneCompany();
        // For this maker string, a third check is added, and the tip hides only when all three
        // checks pass. On other phones, the two base checks are enough.
        if (phoneCompany.equals("xiaomi")) {
            boolean mCheckXMOP = CheckUtil.checkXiaoMiOP(MyApp.getContext());
            if (mCheckXMOP) {
                if (mCheckAS && mCheckOP) {
                    mIdTipLayout.setVisibility(View.GONE);
                } else {
                    mIdTipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (mCheckAS && mCheckOP && mCheckXMOP) {
                    mIdTipLayout.setVisibility(View.GONE);
                } else {
                    mIdTipLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mCheckAS && mCheckOP) {
                mIdTipLayout.setVisibility(View.GONE);
            } else {
                mIdTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread even when the event is posted from a worker thread, as in
     * backFileData, so showListView may safely touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeAutoBean mChangeAutoBean) {
        showListView();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so that no later ChangeAutoBean event is delivered
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads every record from the database. An empty result shows the placeholder and hides the
     * grid; otherwise, a fresh adapter is built, which also drops any previous selection.
     */
    private void showListView() {
        try {

            mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            if (mAutoBeanList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {

                mIdEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                // A new adapter is created on every reload instead of updating the old one, so the
                // listeners below are attached again each time.
                mAutoAdapter = new AutoAdapter(this, mRecyclerView, mAutoBeanList);
                mRecyclerView.setAdapter(mAutoAdapter);
                // Leaves selection mode, because the new adapter starts with nothing chosen.
                mShowBottom = false;
                showButtomView();
                // Called with the current set of chosen IDs. A non-empty set enters selection mode
                // and shows the count; for example, three picks give "已选择3个项目". An empty set keeps
                // the bar visible but disables it.
                mAutoAdapter.setOnChoseItemListener(new AutoAdapter.OnChoseItemListener() {
                    @Override
                    public void relsult(Set<String> mSet) {
                        if (mSet.size() > 0) {
                            mShowBottom = true;
                            showButtomView();
                            mIdButtomLayout.setEnabled(true);
                            mIdMyButtomview.setTitle("已选择" + mSet.size() + "个项目");
                        } else {
                            mIdButtomLayout.setEnabled(false);
                            mIdMyButtomview.setTitle("请选择一个项目");
                        }
                    }
                });

                mIdMyButtomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        // Cancel leaves selection mode, reloads the list to clear every checkbox,
                        // and re-checks permissions to restore the tip bar state.
                        mShowBottom = false;
                        showButtomView();
                        showListView();
                        checkPermission();
                    }

                    @Override
                    public void onSureClick(View view) {
                        // The sure button toggles between select-all and clear-all, and its label
                        // names the next action: "反选" after selecting all, "全选" after clearing.
                        boolean checkAll = mAutoAdapter.getCheckAll();
                        if (checkAll) {
                            mAutoAdapter.setCheckAll(false);
                            mIdMyButtomview.setTvSure("全选");
                        } else {
                            mAutoAdapter.setCheckAll(true);
                            mIdMyButtomview.setTvSure("反选");
                        }
                    }

                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a bottom sheet with one entry per way of adding a shortcut. Each handler dismisses the
     * sheet first and then starts its flow.
     */
    private void addDailog() {
        Dialog mDialog = LayoutDialogUtil.createBottomDailog(HomeMainActivity.this, R.layout.dialog_chose_add);

        LinearLayout mBtApp = mDialog.findViewById(R.id.bt_app);
        LinearLayout mBtWeixin = mDialog.findViewById(R.id.bt_weixin);
        LinearLayout mBtZfb = mDialog.findViewById(R.id.bt_zfb);
        LinearLayout mBtZxing = mDialog.findViewById(R.id.bt_zxing);
        LinearLayout mBtTool = mDialog.findViewById(R.id.bt_tool);
        LinearLayout mBtAdd = mDialog.findViewById(R.id.bt_add);
        LinearLayout mBtRecord = mDialog.findViewById(R.id.bt_record);
        LinearLayout mBtStore = mDialog.findViewById(R.id.bt_store);
        TextView mTvCancel = mDialog.findViewById(R.id.tv_cancel);

        mBtApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                addAppMethod();
            }
        });

        mBtWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                ActivityUtil.skipActivity(HomeMainActivity.this, AddWxActivity.class);
            }
        });

        mBtZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                ActivityUtil.skipActivity(HomeMainActivity.this, AddZfbActivity.class);
            }
        });

        mBtZxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                ActivityUtil.skipActivity(HomeMainActivity.this, AddZxingActivity.class);
            }
        });

        mBtTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                ActivityUtil.skipActivity(HomeMainActivity.this, AddToolActivity.class);
            }
        });

        mBtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Passes a no-op listener, so this screen relies on a ChangeAutoBean event or the
                // next onResume to show the new shortcut.
                AddActionSDK.getInstance().choseAction(null, null, new OnAutoBeanListener() {
                    @Override
                    public void result(boolean isSuccess, AutoBean mAutoBean) {

                    }
                });
            }
        });

        mBtRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                recordMethod();
            }
        });

        mBtStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Assigns the shared mIntent field instead of using ActivityUtil, as the settings
                // menu also does.
                mIntent = new Intent(HomeMainActivity.this, StoreListActivity.class);
                startActivity(mIntent);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Lets the user pick an installed app and stores a one-step shortcut that opens it, with the
     * app's icon as the shortcut image.
     */
    private void addAppMethod() {
        YYSDK.getInstance().choseAPP(this, "请选择一个APP", new YYSDK.OnAppChoseListener() {
            @Override
            public void result(boolean isSuccess, AppBean mAppBean) {
                if (isSuccess) {
                    DetailBean mDetailBean = new DetailBean();
                    mDetailBean.setPackName(mAppBean.getPackageName());
                    // Builds the single open-app action, using the default delay from DataUtil and
                    // a DetailBean that carries only the package name.
                    ActionBean mActionBean = new ActionBean(TimeUtils.createActionID(), ActionEnum.APP_OPEN_NEW.toString(), "打开：" + mAppBean.getAppName(), "", DataUtil.getNormalDelayTime(MyApp.getContext()), false, 0, TimeUtils.getCurrentTime(), true, false, mDetailBean, "");

                    String packName = mAppBean.getPackageName();
                    Drawable mDrawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), packName);
                    Bitmap bitmap = ImgUtil.drawableToBitamp(mDrawable);
                    // Scales the icon to a width of 100 before encoding it to a string, which
                    // keeps the stored record small.
                    Bitmap bitmapzoom = ImgUtil.zoomImgWidth(bitmap, 100);
                    String saveIconPath = ImgUtil.bitmapToString(bitmapzoom);

                    List<ActionBean> beanList = new ArrayList<>();
                    beanList.add(mActionBean);

                    // The shortcut's accessibility flag copies the action's flag, and the
                    // one-element beanList becomes its action list.
                    AutoBean mAutoBean = new AutoBean(null, TimeUtils.createAutoID(), "", "打开：" + mAppBean.getAppName(), saveIconPath, "", "666", "", 1, mActionBean.isAs(), true, false, TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "", -1, null, null, beanList, true, "");

                    // The record is saved on the UI thread, and the grid is then rebuilt directly
                    // instead of through an event.
                    AutoBeanSqlUtil.getInstance().add(mAutoBean);

                    ToastUtil.success("保存成功！");
                    showListView();
                }
            }
        });
    }

    /**
     * Requests the camera permission first, scans only after it is granted, and ignores an empty
     * scan result.
     */
    private void zxingMethod() {
        YYPerUtils.camera(new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    ZxingSdk mSdk = ZxingSdk.getInstance(MyApp.getContext());
                    mSdk.startScan(true, new ZxingSdk.OnZxingResultListener() {
                        @Override
                        public void result(String rawResult) {
                            if (!TextUtils.isEmpty(rawResult)) {
                                ZxingUtils.getInstance().reslove(HomeMainActivity.this, rawResult, new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg) {
                                        if (isSuccess) {
                                            // Posts a ChangeAutoBean event instead of calling
                                            // showListView directly, so the refresh runs through
                                            // the main-thread subscriber.
                                            EventBus.getDefault().post(new ChangeAutoBean(true));
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Shows the list of recordable gestures first. Recording starts only after confirmation and
     * only when the mIsGDT flag is set or the user is a VIP; otherwise, the VIP dialog is shown.
     */
    private void recordMethod() {
        LayoutDialogUtil.showSureDialog(
                HomeMainActivity.this,
                true,
                "温馨提示",
                "支持录制以下动作：\n点击、滑动、长按、Home键、Back键、Menu键\n\n注：录制动作需要打开无障碍和悬浮权限，且录制不能太快！",
                true,
                false,
                "返回",
                "开始录制",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            if (ADSDK.mIsGDT) {
                                RecordSDK.getInstance().startRecord();
                            } else {
                                if (DataUtil.getVip(MyApp.getContext())) {
                                    RecordSDK.getInstance().startRecord();
                                } else {
                                    LayoutDialogUtil.checkVIP(HomeMainActivity.this, new OnBasicListener() {
                                        @Override
                                        public void result(boolean isSuccess, String msg) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * A VIP user picks a folder, and the backup is written there; a non-VIP user sees the VIP
     * dialog instead.
     */
    private void saveFileMethod() {
        if (DataUtil.getVip(MyApp.getContext())) {
            YYPickSDK.getInstance(HomeMainActivity.this).choseFolder(new YYPickSDK.OnFolderListener() {
                @Override
                public void result(boolean isSuccess, String msg, String folderPath) {
                    if (isSuccess) {
                        zipFileData(folderPath);
                    } else {
                        ToastUtil.err(msg);
                    }
                }
            });
        } else {
            LayoutDialogUtil.checkVIP(HomeMainActivity.this, new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String msg) {

                }
            });
        }
    }

    /**
     * Restore is gated on VIP status in the same way as backup.
     */
    private void backFileMethod() {
        if (DataUtil.getVip(MyApp.getContext())) {

            backFileData();
        } else {
            LayoutDialogUtil.checkVIP(HomeMainActivity.this, new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String msg) {

                }
            });
        }
    }

    /**
     * Writes all records as one JSON array into a new .tsm file in the chosen folder and reports
     * its absolute path in a toast.
     */
    private void zipFileData(String folderPath) {
        try {
            ZipUtilOld.setStopZipFlag(true);
            ZipUtilOld.setStopZipFlag(false);

            File mFolderFile = new File(folderPath);
            // Creates the chosen folder if it is missing, so a path that has not been made yet
            // still works.
            if (!mFolderFile.exists()) {
                mFolderFile.mkdirs();
            }

            // The name includes a fresh ID, so repeated backups into the same folder get different
            // file names.
            String id = TimeUtils.createID();
            File mFilePath = new File(mFolderFile, "安卓捷径备份文件" + id + ".tsm");
            if (!mFilePath.exists()) {
                File mParentFile = new File(mFilePath.getParent());
                mParentFile.mkdirs();
                mFilePath.createNewFile();
            }

            // The JSON is produced with Gson from the full database list, so the search filter
            // does not affect what gets backed up.
            List<AutoBean> mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            String mJsonStr = new Gson().toJson(mAutoBeanList);
            FileUtils.saveStringToFile(mJsonStr, mFilePath);

            ToastUtil.success("备份成功：" + mFilePath.getAbsolutePath());
        } catch (IOException e) {
            // Only an IOException from creating the file is reported as a failed backup.
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    /**
     * Lets the user pick a .tsm file, then parses it and adds its records on a new thread, so that
     * file reading and database inserts stay off the UI thread.
     */
    private void backFileData() {

        YYPickSDK.getInstance(HomeMainActivity.this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<String> mListfiles) {
                if (isSuccess) {
                    // A successful pick that returns no path does nothing. When several paths are
                    // returned, only the first one is used.
                    if (mListfiles != null && mListfiles.size() > 0) {
                        String mFilePath = mListfiles.get(0);

                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                File mFile = new File(mFilePath);
                                String mJsonStr = FileUtils.readFileToString(mFile);

                                ArrayGson mArrayGson = new ArrayGson();
                                List<AutoBean> mAutoBeanList = mArrayGson.fromJsonList(mJsonStr, AutoBean.class);
                                // A null parse result counts as a failed restore. A parsed list is
                                // added to the database through addList.
                                if (mAutoBeanList != null) {

                                    AutoBeanSqlUtil.getInstance().addList(mAutoBeanList);

                                    ToastUtil.success("数据恢复成功");

                                    // Posting the event lets the main-thread subscriber redraw the
                                    // grid, which this worker thread must not touch.
                                    EventBus.getDefault().post(new ChangeAutoBean(true));
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();

                    }
                } else {
                    ToastUtil.err(msg);
                }
            }

        });
    }

    /**
     * Every view field is looked up here, so the other methods in this class may run only after
     * setContentView and this call.
     */
    private void initView() {
        mBtZxing = (ImageView) findViewById(R.id.bt_zxing);
        mBtZan = (ImageView) findViewById(R.id.bt_zan);
        mBtSetting = (ImageView) findViewById(R.id.bt_setting);
        mIdMyButtomview = (MyButtomView) findViewById(R.id.id_my_buttomview);
        mIdTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);
        mIdFloatSwitch = (SwitchCompat) findViewById(R.id.id_float_switch);
        mIdFloatLayout = (LinearLayout) findViewById(R.id.id_float_layout);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mIdSearchView = (MySearchView) findViewById(R.id.id_search_view);
        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mLayoutAdd = (LinearLayout) findViewById(R.id.layout_add);
        mButtomDel = (LinearLayout) findViewById(R.id.buttom_del);
        mButtomZxing = (LinearLayout) findViewById(R.id.buttom_zxing);
        mButtomShare = (LinearLayout) findViewById(R.id.buttom_share);
        mIdButtomLayout = (LinearLayout) findViewById(R.id.id_buttom_layout);

        mBtZxing.setOnClickListener(this);
        mBtZan.setOnClickListener(this);
        mBtSetting.setOnClickListener(this);
        mIdTipLayout.setOnClickListener(this);
        mIdFloatSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        mLayoutAdd.setOnClickListener(this);
        mButtomDel.setOnClickListener(this);
        mButtomZxing.setOnClickListener(this);
        mButtomShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_zxing:
                // The camera explanation dialog appears only until it has been accepted once;
                // after that, the stored flag skips it and the scan starts directly.
                if (DataUtil.getHasPer(MyApp.getContext())) {
                    zxingMethod();
                } else {
                    LayoutDialogUtil.showSureDialog(
                            HomeMainActivity.this,
                            true,
                            "温馨提示",
                            "扫描二维码需要申请相机权限哦",
                            true,
                            true,
                            "取消",
                            "确定",
                            new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    if (isSure) {
                                        DataUtil.setHasPer(MyApp.getContext(), true);
                                        zxingMethod();
                                    }
                                }
                            }
                    );
                }


                break;
            case R.id.bt_zan:

                // The support button shows an ad and thanks the user in the callback, whatever the
                // value of isPlayAD.
                ADSDK.getInstance().showAD(HomeMainActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isPlayAD) {
                        ToastUtil.success("感谢支持！");
                    }
                });

                break;
            case R.id.bt_setting:

                // The popup positions map to this array in order: 0 parameter settings, 1 backup,
                // 2 restore, 3 system settings and 4 exit.
                String[] menuStr = {
                        "参数设置",
                        "备份数据",
                        "恢复数据",
                        "系统设置",
                        "退出APP"};
                YYSDK.getInstance().showPopup(HomeMainActivity.this, menuStr, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String tag) {
                        switch (position) {
                            case 0:
                                mIntent = new Intent(HomeMainActivity.this, AppSettingActivity.class);
                                startActivity(mIntent);
                                break;
                            case 1:
                                saveFileMethod();
                                break;
                            case 2:
                                backFileMethod();
                                break;
                            case 3:
                                mIntent = new Intent(HomeMainActivity.this, SysSettingActivity.class);
                                startActivity(mIntent);
                                break;
                            case 4:
                                MyApp.getInstance().exit();
                                break;
                        }
                    }
                });

                break;

            case R.id.id_float_switch:
                //悬浮权限
                if (!YYPerUtils.hasOp()) {
                    mIdFloatSwitch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开权限！");
                    return;
                }
                // Reads the state after the click, because SwitchCompat has already toggled itself
                // before the listener runs.
                boolean mFlag = mIdFloatSwitch.isChecked();
                if (mFlag) {
                    DataUtil.setShowFloatMenu(HomeMainActivity.this, true);
                    FloatEnum.show(FloatEnum.menu);
                } else {
                    DataUtil.setShowFloatMenu(HomeMainActivity.this, false);
                    FloatEnum.hide(FloatEnum.menu);
                }

                break;
            case R.id.id_float_layout:
                //悬浮权限
                if (!YYPerUtils.hasOp()) {
                    mIdFloatSwitch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开权限！");
                    return;
                }
                // A tap on the row does not toggle the switch, so the state is flipped by hand,
                // the opposite of the value read.
                boolean mBoolean = mIdFloatSwitch.isChecked();
                if (mBoolean) {
                    mIdFloatSwitch.setChecked(false);
                    DataUtil.setShowFloatMenu(HomeMainActivity.this, false);
                    FloatEnum.hide(FloatEnum.menu);
                } else {
                    mIdFloatSwitch.setChecked(true);
                    DataUtil.setShowFloatMenu(HomeMainActivity.this, true);
                    FloatEnum.show(FloatEnum.menu);
                }

                break;
            case R.id.layout_add:
                addDailog();
                break;
            case R.id.buttom_del:
                // This and the next two actions stop with a warning when nothing is selected.
                if (mAutoAdapter.getChoseSet().size() == 0) {
                    ToastUtil.warning("请至少选择一个捷径！");
                    return;
                }

                LayoutDialogUtil.showSureDialog(
                        HomeMainActivity.this,
                        true,
                        "温馨提示",
                        "删除后，将无法恢复哦！\n您确定要删除这" + mAutoAdapter.getChoseSet().size() + "个捷径吗？",
                        true,
                        true,
                        "取消",
                        "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    // The delete runs first, then the reload, and then the bottom
                                    // bar is hidden. Because the reload builds a new adapter, the
                                    // old selection set is not used again.
                                    AutoBeanSqlUtil.getInstance().delByIDSet(mAutoAdapter.getChoseSet());
                                    ToastUtil.success("删除成功！");
                                    showListView();
                                    mShowBottom = false;
                                    showButtomView();
                                }
                            }
                        });
                break;
            case R.id.buttom_zxing:

                if (mAutoAdapter.getChoseSet().size() == 0) {
                    ToastUtil.warning("请至少选择一个捷径！");
                    return;
                }

                // Each chosen ID is loaded fresh from the database, so the list follows the set's
                // iteration order.
                Set<String> mChoseSet = mAutoAdapter.getChoseSet();
                List<AutoBean> mChoseAutoBeanList = new ArrayList<>();
                for (String id : mChoseSet) {
                    AutoBean mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(id);
                    mChoseAutoBeanList.add(mAutoBean);
                }

                // The loading dialog covers the upload and is hidden on both success and failure.
                LoadingDialog.show(HomeMainActivity.this, LoadingDialog.DialogType.CENTER, true, "");
                String findName = AutoUtils.findName(mChoseAutoBeanList);
                HttpUtilXYPro.getInstance().uploadAutoList(HomeMainActivity.this, mChoseAutoBeanList, "autolist", new HttpUtilXYPro.OnUploadListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, String fileName) {
                        LoadingDialog.hidden();
                        if (isSuccess) {
                            // On success, the server's file name and the shortcuts' combined name
                            // feed the QR share view under the "autolist" type.
                            AutoUtils.showAutoZxing(HomeMainActivity.this, "分享多个捷径", findName, "autolist", fileName);
                        } else {
                            ToastUtil.warning(msg);
                        }
                    }
                });


                break;
            case R.id.buttom_share:
                if (mAutoAdapter.getChoseSet().size() == 0) {
                    ToastUtil.warning("请至少选择一个捷径！");
                    return;
                }

                Set<String> choseSet = mAutoAdapter.getChoseSet();
                List<AutoBean> mShareAutoBeanList = new ArrayList<>();
                for (String id : choseSet) {
                    AutoBean mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(id);
                    mShareAutoBeanList.add(mAutoBean);
                }

                // Serializes the chosen records in the same JSON array form that backFileData
                // reads, saved as "捷径文件.tsm".
                String mJsonStr = new Gson().toJson(mShareAutoBeanList);
                String path = FileUtils.saveAPPFile("捷径文件.tsm", mJsonStr);

                Uri mUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mUri = FileProvider.getUriForFile(HomeMainActivity.this, getPackageName() + ".fileprovider", new File(path));
                } else {
                    mUri = Uri.fromFile(new File(path));
                }
                Intent mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_SEND);
                mIntent.putExtra(Intent.EXTRA_STREAM, mUri);
                // A wildcard type lets any app that accepts a stream appear in the chooser.
                mIntent.setType("*/*");
                startActivity(Intent.createChooser(mIntent, "分享捷径文件"));

                break;
            case R.id.id_tip_layout:
                ActivityUtil.skipActivity(HomeMainActivity.this, PermissionSetting.class);
                break;
            default:
                break;
        }
    }
}
