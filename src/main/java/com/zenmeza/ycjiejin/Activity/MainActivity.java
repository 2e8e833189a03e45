/*
 * Runs the app's home screen. It shows a side drawer with account, VIP and settings rows, and a
 * tabbed pager of automation lists: one "全部" page plus one page per stored group. A selection mode
 * adds a bottom bar that deletes, exports, shares or uploads the chosen automations as a QR code.
 * onCreate binds views, wires listeners and registers for EventBus; onResume rebuilds the pager,
 * leaves selection mode and refreshes the account rows. Each list fragment reports its adapter and
 * chosen-ID set through a callback into mAutoAdapter and mChoseSet, which the bottom-bar actions
 * then read, while mShowBottom decides which bars are visible.
 */
package com.zenmeza.ycjiejin.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.Bean.OnAsConnectBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.AD.OnBasicListener;
import com.zenmeza.ycjiejin.APP.MyApp;
import com.zenmeza.ycjiejin.Adapter.AutoAdapter;
import com.zenmeza.ycjiejin.AutoUtils.AutoUtils;
import com.zenmeza.ycjiejin.AutoUtils.RecordSDK;
import com.zenmeza.ycjiejin.Bean.ChangeAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.LogBean;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.ShowButtomViewBean;
import com.zenmeza.ycjiejin.Bean.ShowButtomViewBeanChild;
import com.zenmeza.ycjiejin.Bean.ZxingBean;
import com.zenmeza.ycjiejin.FloatButton.FloatButtonSettingActivity;
import com.zenmeza.ycjiejin.FloatButton.FloatEnum;
import com.zenmeza.ycjiejin.Friend.AllFriendActivity;
import com.zenmeza.ycjiejin.Friend.HttpUtilXYPro00;
import com.zenmeza.ycjiejin.Group.AutoGroupManagerActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Share.ShareCenterActivity;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.BackgroundExecutor;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DebugUtli;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.RawUtils;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ZxingUtils;
import com.zenmeza.ycjiejin.wxapi.AboutUsActivity;
import com.zenmeza.ycjiejin.wxapi.DelUserActivity;
import com.zenmeza.ycjiejin.wxapi.HttpUtilXYPro;
import com.zenmeza.ycjiejin.wxapi.LoginActivity;
import com.zenmeza.ycjiejin.wxapi.PayVIPActivity;
import com.zenmeza.ycjiejin.wxapi.PhoneUtil;
import com.zenmeza.ycjiejin.wxapi.YYPaySDK;
import com.brabevel.tablayout.YYTabLayout;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Fragments for the pager, rebuilt on each setViewPager call; index 0 is the "全部" page and
     * index i+1 is the page for mGroupBeanList.get(i).
     */
    private List<Fragment> mFragments;
    /**
     * Incremented on every pager rebuild and folded into MyPagerAdapter.getItemId, so item IDs
     * from one rebuild never match those of an earlier one.
     */
    private long mPagerGeneration;

    private Intent mIntent;
    private MyNameDetailView mIdAboutUs;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private RoundedImageView mImgUserLogo;
    private MyNameDetailView mIdBtUpdate;
    private TextView mIdUserName;
    private MyNameDetailView mIdBtQuetion;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout002;
    private TextView mIdBtExit;
    private ImageView mTopAdd;
    private ImageView mIdVipYes;
    private TextView mIdOfftime;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private LinearLayout mIdUserIdLayout;
    private MyNameDetailView mIdBtShare;
    private ScrollView mIdScrollvewi;
    private LinearLayout mButtomDel;
    private LinearLayout mButtomZxing;
    private LinearLayout mButtomShare;
    private LinearLayout mButtomSave;
    private LinearLayout mButtomAll;
    private LinearLayout mIdButtomLayout;
    private ImageView mButtomAllImg;
    private TextView mButtomAllText;
    /**
     * ID set of the automations chosen in the fragment that last reported a selection; the delete,
     * save, share and QR actions all read it.
     */
    private Set<String> mChoseSet;
    private TitleBarView mIdTitleBar;
    private RelativeLayout mIdBarLayout;
    private Dialog mDialog;
    /**
     * Adapter of the fragment that last reported a selection; the select-all toggle works on it.
     */
    private AutoAdapter mAutoAdapter;
    private View mIdServerLine;
    private MyNameDetailView mIdLoginOut;
    private MyNameDetailView mIdDelUser;
    private LinearLayout mIdGroupLayout;
    private ViewPager mIdViewPager;
    /**
     * Group of the page currently selected in the pager, or null for the "全部" page; the manual-add
     * action passes its group ID on.
     */
    private GroupBean mGroupIDChose;
    /**
     * Group rows loaded in setViewPager, in the same order as the group pages, so pager position p
     * maps to index p-1.
     */
    private List<GroupBean> mGroupBeanList;
    private ImageView mIdGroupSetting;
    private YYTabLayout mIdTbLine;
    /**
     * Tab titles kept parallel to mFragments: "全部" first, then each group name in list order.
     */
    private String[] mTitleArray;
    private MyButtomView mIdMyButtomview;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The views must be bound before initSetting attaches listeners to them, or the listener
        // calls would hit null fields.
        initView();
        initSetting();
        initFirstData();
        // In non-debug builds the app exits when YYSDK's signature check against
        // SignEnum.alijia2021 fails; debug builds skip the check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.alijia2021)) {
                MyApp.getInstance().exit();
            }
        }

        // The isRegistered guard stops a second registration; onDestroy unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The floating menu is shown at start only when the overlay permission is granted and the
        // saved preference asks for it.
        if (YYPerUtils.hasOp()) {//有float权限
            if (DataUtil.getShowFloatMenu(MyApp.getContext())) {
                FloatEnum.show(FloatEnum.menu);
            }
        }

        // Debug builds only: a long press on the user ID row opens two activities one after the
        // other, so the second ends up on top.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdUserId.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ActivityUtil.skipActivity(MainActivity.this, yconeMenuActivity001.class);
                    ActivityUtil.skipActivity(MainActivity.this, xpdftoolToolActivity001.class);
                    return true;
                }
            });
        }
    }

    /**
     * Raw files are extracted only while the first-run flag is set. The flag is cleared inside
     * the task.
     */
    private void initFirstData() {
        // This first check on the UI thread avoids starting a background task at all once the flag
        // is cleared.
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The flag is read again inside the task and cleared before extraction starts,
                    // so a second task queued in the meantime finds it false and does not extract
                    // a second time.
                    if (DataUtil.getFisrtData(MainActivity.this)) {
                        DataUtil.setFisrtData(MainActivity.this, false);
                        RawUtils.getAllRawFile();
                    }
                }
            });
        }
    }

    /**
     * Reads versionName from this package's PackageInfo; on any exception it returns an empty
     * string, so the update row then shows "当前版本" with nothing after it.
     */
    private String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdBarLayout = (RelativeLayout) findViewById(R.id.id_bar_layout);

        // The permission tip row, the float switch, the float row and mIdGdtLayout are
        // package-private fields declared further down, not locals.
        mTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);//权限视图
        mFloatSwitch = (SwitchCompat) findViewById(R.id.id_float_switch);
        mIdFloatLayout = (LinearLayout) findViewById(R.id.id_float_layout);
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout002 = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
        mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        mTopAdd = (ImageView) findViewById(R.id.top_add);
        mIdMyButtomview = (MyButtomView) findViewById(R.id.id_my_buttomview);
        mIdTbLine = (YYTabLayout) findViewById(R.id.id_tb_line);
        mIdGroupSetting = (ImageView) findViewById(R.id.id_group_setting);
        mIdGroupLayout = (LinearLayout) findViewById(R.id.id_group_layout);
        mIdViewPager = (ViewPager) findViewById(R.id.id_view_pager);
        mButtomDel = (LinearLayout) findViewById(R.id.buttom_del);
        mButtomZxing = (LinearLayout) findViewById(R.id.buttom_zxing);
        mButtomShare = (LinearLayout) findViewById(R.id.buttom_share);
        mButtomSave = (LinearLayout) findViewById(R.id.buttom_save);
        mButtomAllImg = (ImageView) findViewById(R.id.buttom_all_img);
        mButtomAllText = (TextView) findViewById(R.id.buttom_all_text);
        mButtomAll = (LinearLayout) findViewById(R.id.buttom_all);
        mIdButtomLayout = (LinearLayout) findViewById(R.id.id_buttom_layout);
        // The float-edit icon gets its click listener here rather than in initSetting; onClick
        // routes it to FloatButtonSettingActivity.
        mIdFloatEdit = (ImageView) findViewById(R.id.id_float_edit);
        mIdFloatEdit.setOnClickListener(this);
        mIdBtZxing = (MyNameDetailView) findViewById(R.id.id_bt_zxing);

    }

    /**
     * Returns true only for a non-null context whose active network exists and reports
     * isAvailable; a null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The pager is rebuilt on every resume so that groups added or removed in other screens
        // show up as tabs.
        setViewPager();
        // Any selection left over from before the activity was paused is cleared here.
        hideChose();
        // When ADSDK.mIsGDT is set, mIdGdtLayout is shown and the login, logout and delete-account
        // rows are hidden, and no user data is fetched; otherwise those rows are shown and
        // getUserData refreshes them.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);

        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }

        try {
            // Permission state can change while another screen is open, so the tip row and the
            // float switch are synced on every resume; an exception only prints a stack trace.
            checkPermission();
            mFloatSwitch.setChecked(DataUtil.getShowFloatMenu(MyApp.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so EventBus holds no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initSetting() {
        mTipLayout.setOnClickListener(this);
        mFloatSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        mTopAdd.setOnClickListener(this);
        mIdGroupSetting.setOnClickListener(this);
        mButtomDel.setOnClickListener(this);
        mButtomZxing.setOnClickListener(this);
        mButtomShare.setOnClickListener(this);
        mButtomSave.setOnClickListener(this);
        mButtomAll.setOnClickListener(this);


        // A true result from checkLogin stops here without showing the QR dialog; otherwise the
        // user QR dialog opens.
        mIdBtZxing.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
                showZxingDialog();
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });

        // Cancel on the bottom view leaves selection mode; the confirm callback does nothing.
        mIdMyButtomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                hideChose();
            }

            @Override
            public void onSureClick(View view) {

            }
        });

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back icon opens the side drawer from the start edge instead of
                // going back.
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onMenuClick(View view) {
                showMenu(view);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        //VIP支付
        mIdVipLayout002.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from checkLogin stops the click; otherwise the VIP payment screen
                // opens.
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });
        //登陆
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result is ignored here; checkLogin is called only for the prompt it shows.
                YYPaySDK.getInstance().checkLogin(MainActivity.this);

            }
        });
        // The label is set once at setup from getVersion, so it shows the installed versionName.
        mIdBtUpdate.setDetail("当前版本" + getVersion());

        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutDialogUtil.showSureDialog(MainActivity.this, true,
                        "温馨提示",
                        "您是否要退出APP?", true,
                        true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isConfirm) {
                                if (isConfirm) {
                                    // Exits the whole app through MyApp only after the user
                                    // confirms the dialog.
                                    MyApp.getInstance().exit();
                                }
                            }
                        });
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same PhoneUtil.getIMEI value that freshView shows in mIdUserId.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });

        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });

        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });

        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                LayoutDialogUtil.showSureDialog(MainActivity.this, true,
                        "温馨提示",
                        "您是否要退出登录么？", true,
                        true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isConfirm) {
                                if (isConfirm) {
                                    // The login state is cleared first, so the freshView that
                                    // follows takes its logged-out branch before the login screen
                                    // opens.
                                    YYPaySDK.getInstance().loginOut();
                                    freshView();
                                    ActivityUtil.skipActivity(MainActivity.this, LoginActivity.class);
                                }
                            }
                        });
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });

        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The service-agreement and privacy pages are web pages under ADSDK.HOST, passed
                // to WebViewActivity as "url" and "title" extras.
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Opens this app's own store page through openByMarket.
                openByMarket(MainActivity.this, getPackageName());
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                sendMail();
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ShareApk();
            }

            @Override
            public void onChecked(boolean ok) {

            }
        });
    }

    private void showZxingDialog() {
        // Any earlier dialog is dismissed first, so at most one QR dialog is kept in mDialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createDailog(MainActivity.this, R.layout.dialog_user_zxing);
        ImageView img = mDialog.findViewById(R.id.id_img);
        RelativeLayout layout = mDialog.findViewById(R.id.id_code_layout);
        TextView text_sure = mDialog.findViewById(R.id.tv_sure);
        TextView text_cancel = mDialog.findViewById(R.id.tv_cancel);
        // The QR payload is the Gson JSON of a ZxingBean of type "ZXING_TYPE_USER" carrying brand,
        // model and the PhoneUtil.getIMEI value.
        ZxingBean bean = new ZxingBean();
        bean.setType("ZXING_TYPE_USER");
        bean.setUserBrand(PhoneUtil.getBrand());
        bean.setUserModel(PhoneUtil.getModel());
        bean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        // The code is drawn at size 500 with the app icon bitmap passed in; if null comes back,
        // the ImageView keeps its layout image.
        Bitmap bitmap = ZxingSdk.createQRCode(new Gson().toJson(bean), 500, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the whole code layout, not just the QR bitmap, to a PNG named after the
                // user ID plus "ZxingCode", shares it and then closes the dialog.
                ImgUtil.share(ImgUtil.saveBitmpToAPPFilePng(ImgUtil.viewToBitmap(layout),
                        PhoneUtil.getIMEI(MyApp.getContext()) + "ZxingCode"));
                mDialog.dismiss();
            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void showMenu(View view) {

        // Menu positions 0 to 6 follow this array's order, and onSelect switches on those
        // positions, so reordering the strings requires reordering the cases.
        String[] items = new String[]{"参数设置", "查看日志", "好友管理", "收藏管理", "变量管理", "备份数据", "恢复备份"
        };
        YYSDK.getInstance().showPopup(this, items, null, view, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                switch (position) {
                    case 0:
                        ActivityUtil.skipActivity(MainActivity.this, AutoSettingActivity.class);
                        break;
                    case 1:
                        ActivityUtil.skipActivity(MainActivity.this, LogListActivity.class);
                        break;
                    case 2:
                        ActivityUtil.skipActivity(MainActivity.this, AllFriendActivity.class);
                        break;
                    case 3:
                        ActivityUtil.skipActivity(MainActivity.this, SetLoveActivity.class);
                        break;
                    case 4:
                        ActivityUtil.skipActivity(MainActivity.this, SetVibraryActivity.class);
                        break;
                    case 5:
                        // Backup and restore first ask for storage permission; the file work runs
                        // only when the permission callback reports success.
                        YYPerUtils.sd(MainActivity.this, "备份数据到本地需要申请存储权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    saveFileMethod();
                                }
                            }
                        });
                        break;
                    case 6:
                        YYPerUtils.sd(MainActivity.this, "恢复本地数据需要申请存储权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    backFileMethod();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Non-VIP users get the VIP prompt and nothing else; only VIP users reach the file picker in
     * backFileData.
     */
    private void backFileMethod() {
        if (!YYPaySDK.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(MainActivity.this, new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String msg) {

                }
            });
            return;
        }
        backFileData();
    }


    /**
     * Same VIP gate as backFileMethod; a VIP user then picks a folder and zipFileData writes the
     * backup into it, while a picker failure shows its message.
     */
    private void saveFileMethod() {
        if (!YYPaySDK.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(MainActivity.this, new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String msg) {

                }
            });
            return;
        }
        YYPickSDK.getInstance(MainActivity.this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isSuccess, String msg, String filepath) {
                if (isSuccess) {
                    zipFileData(filepath);
                } else {
                    com.zenmeza.ycjiejin.Util.ToastUtil.err(msg);
                }
            }
        });

    }

    /**
     * Despite the "zip" in the name, this writes plain Gson JSON of every AutoBean row into a .tsm
     * file; it runs on the calling thread, which here is the folder-picker callback.
     */
    private void zipFileData(String filepath) {
        try {
            File mFile = new File(filepath);
            // The chosen folder and the file's parent are created when missing, so a path that
            // does not exist yet still works.
            if (!mFile.exists()) {
                mFile.mkdirs();
            }
            // TimeUtils.createZfbPayID supplies the name suffix, so each backup gets its own file
            // instead of overwriting an earlier one.
            File zipFile = new File(mFile, "安卓捷径备份文件" + TimeUtils.createZfbPayID() + ".tsm");
            if (!zipFile.exists()) {
                new File(zipFile.getParent()).mkdirs();
                zipFile.createNewFile();
            }
            List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
            FileUtils.saveStringToFile(new Gson().toJson(list), zipFile);
            com.zenmeza.ycjiejin.Util.ToastUtil.success("备份成功：" + zipFile.getAbsolutePath());

            // Success and failure both add a LogBean with type 2, so the log screen shows the
            // backup path or the exception message.
            LogBeanSqlUtil.getInstance().add(new LogBean(null,
                    TimeUtils.createID(),
                    "备份成功：" + zipFile.getAbsolutePath(), 2,
                    TimeUtils.getCurrentTime(), System.currentTimeMillis()));

        } catch (IOException e) {
            e.printStackTrace();
            com.zenmeza.ycjiejin.Util.ToastUtil.err("备份失败！");
            LogBeanSqlUtil.getInstance().add(new LogBean(null,
                    TimeUtils.createID(),
                    "备份失败：" + e.getMessage(), 2,
                    TimeUtils.getCurrentTime(), System.currentTimeMillis()));
        }
    }

    /**
     * 导入tsm数据
     */
    private void backFileData() {
        // The picker is limited to one file with the "tsm" extension, the format written by
        // zipFileData and the bottom-bar save.
        YYPickSDK.getInstance(MainActivity.this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<String> filePaths) {
                if (isSuccess) {
                    if (filePaths != null && filePaths.size() > 0) {
                        String filePath = filePaths.get(0);
                        // Reading and parsing run on a new thread so a large backup does not block
                        // the UI thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String fileString = FileUtils.readFileToString(new File(filePath));
                                ArrayGson arrayGson = new ArrayGson();
                                // A null list from ArrayGson counts as a failed restore; a parsed
                                // list is passed whole to AutoBeanSqlUtil.addList.
                                ArrayList<AutoBean> beanList = arrayGson.fromJsonList(fileString, AutoBean.class);
                                if (beanList != null) {
                                    AutoBeanSqlUtil.getInstance().addList(beanList);
                                    com.zenmeza.ycjiejin.Util.ToastUtil.success("数据恢复成功");
                                } else {
                                    com.zenmeza.ycjiejin.Util.ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();

                    }
                } else {
                    com.zenmeza.ycjiejin.Util.ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Order matters: showButtomView makes the permission tip visible again, then checkPermission
     * hides it if every permission is granted. The posted event then tells list fragments to leave
     * selection mode too.
     */
    private void hideChose() {
        mShowBottom = false;
        showButtomView();
        checkPermission();
        EventBus.getDefault().post(new ShowButtomViewBeanChild(false));
    }


    /**
     * User data is fetched only when a network is available and a session ID is stored; otherwise
     * the views are redrawn from the stored login state.
     */
    private void getUserData() {
        Log.d("SettingFragment", "getUserData001");
        if (isNetworkConnected(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
            findUserBean();
        } else {
            Log.d("SettingFragment", "getUserData002");
            freshView();
        }
    }

    /**
     * 更新用户信息
     */
    void findUserBean() {
        // The stored state is drawn before the request so the drawer is filled right away, then
        // drawn again when the result callback arrives.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                Log.d("SettingFragment", "getUserData003");
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                // An expired session redraws the views and offers two choices: confirm opens the
                // login screen, cancel exits the app.
                if (isOffLine) {
                    freshView();
                    LayoutDialogUtil.showSureDialog(MainActivity.this, true,
                            "温馨提示",
                            "您的登录信息已过期，请重新登录！", true,
                            true, "退出系统", "重新登录",
                            new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isConfirm) {
                                    if (isConfirm) {
                                        Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                        // FLAG_ACTIVITY_NEW_TASK is required because the activity
                                        // is started from the application context, not from an
                                        // activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApp.getContext().startActivity(intent);
                                    } else {
                                        MyApp.getInstance().exit();
                                    }
                                }
                            });
                }
            }
        });
    }

    LinearLayout mIdFloatLayout;
    LinearLayout mIdGdtLayout;
    LinearLayout mTipLayout;
    SwitchCompat mFloatSwitch;
    /**
     * True while selection mode is on; showButtomView reads it, and the back key uses it to leave
     * selection mode before finishing.
     */
    private boolean mShowBottom;
    private MyNameDetailView mIdBtZxing;

    /**
     * The tip row is hidden only when all three checks pass: the accessibility check, the overlay
     * permission and the background permission. Any false result shows it, and an exception leaves
     * it unchanged.
     */
    private void checkPermission() {
        try {
            boolean canUse = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
            boolean hasF = YYPerUtils.hasOp();
            boolean isIgno = YYPerUtils.hasBgOp();
            if (canUse && hasF && isIgno) {
                mTipLayout.setVisibility(View.GONE);
            } else {
                mTipLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化界面
     */
    private void freshView() {
        try {
            // A non-empty session ID counts as logged in; the branch then depends on WeChat login
            // and VIP status. An empty ID gives the logged-out layout.
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {//登陆有效
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdBtZxing.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(MainActivity.this)
                            .load(YYPaySDK.getWxImg(MyApp.getContext()))
                            .into(mImgUserLogo);

                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    // Accounts not logged in through WeChat show device brand and model as the
                    // name, and the app icon as the avatar.
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(MainActivity.this)
                            .load(R.drawable.icon)
                            .into(mImgUserLogo);
                }

                if (YYPaySDK.getVip(MyApp.getContext())) {//是VIP用户
                    mIdOfftime.setVisibility(View.VISIBLE);
                    // This check overrides the VISIBLE set just above, so the expiry line stays
                    // hidden when ADSDK.mIsGDT is set.
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offTime = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string starting with "21" is shown as the permanent-member label;
                    // any other value is shown as the date text itself.
                    if (offTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offTime);
                    }

                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout002.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout002.setVisibility(View.VISIBLE);
                }
            } else {//登陆未登陆或已失效
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdBtZxing.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(MainActivity.this)
                        .load(R.drawable.http_login_bg)
                        .into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout002.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openByMarket(Context context, String packageName) {
        //包名为应用包名
        try {
            // The market: scheme lets an installed store app handle the link; if none can, the
            // exception is only printed.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); // 这里是启动另外一个应用，所以标记为FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto URI offers only mail apps; when none is installed
            // startActivity throws, and the catch shows a warning toast.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body collects the device brand, model, Android version and user ID, and the
            // subject carries the app version, so reports can be matched to a device.
            String mString = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: " + "" + "Android" + "" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            data.putExtra(Intent.EXTRA_TEXT, mString);
            startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }
    }

    /**
     * 分享应用下载链接
     */
    private void ShareApk() {
        // Shares plain text built from a store page address plus this package name through the
        // system chooser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        intent.setType("text/plain");//分享文本
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Puts the string on the clipboard as plain text; any exception is printed and not shown to
     * the user.
     */
    public void setCopyText(Context context, String str) {
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", str);
            clip.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMethod(ViewPager viewPager, YYTabLayout tabLayout) {
        // Binds the tab titles in mTitleArray to the pager; the select and reselect callbacks do
        // nothing.
        tabLayout.setData(mTitleArray, viewPager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int index) {

            }

            @Override
            public void selectAgain(int index) {

            }
        });
    }

    private void setViewPager() {
        mFragments = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        // Groups are read again from the database on each rebuild, so tabs match the current rows.
        mGroupBeanList = GroupBeanSqlUtil.getInstance().searchAll();
        stringList.add("全部");

        // The "全部" page gets a null group; its selection callback and the one in the loop below
        // must stay the same.
        mFragments.add(new DesignFragment_Detail(MainActivity.this,
                null, new DesignFragment_Detail.OnChildChoseItemListener() {
            @Override
            public void relsult(AutoAdapter adapter, Set<String> chosenSet) {
                mAutoAdapter = adapter;
                mChoseSet = chosenSet;
                // A non-empty selection turns selection mode on and shows the count, e.g. 3 chosen
                // IDs give "已选择3个项目". An empty one only disables the bar and keeps the mode as it
                // is.
                if (chosenSet.size() > 0) {
                    mShowBottom = true;
                    showButtomView();
                    mIdButtomLayout.setEnabled(true);
                    mIdMyButtomview.setTitle("已选择" + chosenSet.size() + "个项目");
                } else {
                    mIdButtomLayout.setEnabled(false);
                    mIdMyButtomview.setTitle("请选择一个项目");
                }
            }
        }));
        for (int i = 0; i < mGroupBeanList.size(); i++) {
            GroupBean bean = mGroupBeanList.get(i);
            mFragments.add(new DesignFragment_Detail(MainActivity.this,
                    bean, new DesignFragment_Detail.OnChildChoseItemListener() {
                @Override
                public void relsult(AutoAdapter adapter, Set<String> chosenSet) {
                    mAutoAdapter = adapter;
                    mChoseSet = chosenSet;
                    if (chosenSet.size() > 0) {
                        mShowBottom = true;
                        showButtomView();
                        mIdButtomLayout.setEnabled(true);
                        mIdMyButtomview.setTitle("已选择" + chosenSet.size() + "个项目");
                    } else {
                        mIdButtomLayout.setEnabled(false);
                        mIdMyButtomview.setTitle("请选择一个项目");
                    }
                }
            }));
            // The title is added in the same iteration as the fragment, keeping mTitleArray
            // index-aligned with mFragments.
            stringList.add(bean.getGroupName());
        }
        LogUtil.d("MainActivity", "数据多少=" + stringList.size());
        mTitleArray = stringList.toArray(new String[stringList.size()]);
        // The generation is bumped before the new adapter is set, so every getItemId it returns
        // differs from the old adapter's IDs.
        mPagerGeneration++;
        mIdViewPager.clearOnPageChangeListeners();
        mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setMethod(mIdViewPager, mIdTbLine);
        // The old listeners were cleared above, so each rebuild leaves one page-change listener.
        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // page 0 is "全部", group pages follow in list order
                mGroupIDChose = position > 0 ? mGroupBeanList.get(position - 1) : null;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each bottom-bar case except select-all starts by checking that mChoseSet is not empty.
        switch (v.getId()) {
            case R.id.id_tip_layout:
                ActivityUtil.skipActivity(this, PermissionSetting.class);
                break;
            case R.id.id_group_setting:
                ActivityUtil.skipActivity(this, AutoGroupManagerActivity.class);
                break;
            case R.id.id_float_layout:
                // Tapping the row toggles the switch in code, because the row, not the switch, got
                // the click; without the overlay permission the switch is forced off and the
                // permission screen opens.
                if (!YYPerUtils.hasOp()) {
                    mFloatSwitch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开权限！");
                    return;
                }
                if (mFloatSwitch.isChecked()) {
                    mFloatSwitch.setChecked(false);
                    DataUtil.setShowFloatMenu(this, false);
                    FloatEnum.hide(FloatEnum.menu);
                } else {
                    mFloatSwitch.setChecked(true);
                    DataUtil.setShowFloatMenu(this, true);
                    FloatEnum.show(FloatEnum.menu);
                }
                break;
            case R.id.id_float_switch:
                // A click on the switch itself has already flipped it, so isChecked here is the
                // new state and is saved and applied as is.
                if (!YYPerUtils.hasOp()) {
                    mFloatSwitch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开权限！");
                    return;
                }
                if (mFloatSwitch.isChecked()) {
                    DataUtil.setShowFloatMenu(this, true);
                    FloatEnum.show(FloatEnum.menu);
                } else {
                    DataUtil.setShowFloatMenu(this, false);
                    FloatEnum.hide(FloatEnum.menu);
                }
                break;
            case R.id.top_add:
                addMethod(v);
                break;
            case R.id.buttom_all:
                // Flips the adapter's check-all flag; the label and icon then offer the opposite
                // action.
                if (mAutoAdapter.getCheckAll()) {
                    mAutoAdapter.setCheckAll(false);
                    mButtomAllText.setText("全选");
                    Glide.with(MainActivity.this)
                            .load(R.drawable.unchecked)
                            .into(mButtomAllImg);
                } else {
                    mAutoAdapter.setCheckAll(true);
                    mButtomAllText.setText("反选");
                    Glide.with(MainActivity.this)
                            .load(R.drawable.checked_01)
                            .into(mButtomAllImg);
                }
                break;
            case R.id.buttom_del://删除
                if (mChoseSet.size() == 0) {
                    com.zenmeza.ycjiejin.Util.ToastUtil.warning("请至少选择一个自动化！");
                    return;
                }
                LayoutDialogUtil.showSureDialog(MainActivity.this, true,
                        "温馨提示",
                        "删除后，将无法恢复哦！\n您确定要删除这" + mChoseSet.size() + "个自动化吗？", true,
                        true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isConfirm) {
                                if (isConfirm) {
                                    // After deleting, the pager is rebuilt so the lists reload
                                    // without the rows, and selection mode is turned off.
                                    AutoBeanSqlUtil.getInstance().delByIDSet(mChoseSet);
                                    com.zenmeza.ycjiejin.Util.ToastUtil.success("删除成功！");
                                    setViewPager();
                                    hideChose();
                                }
                            }
                        });
                break;
            case R.id.buttom_save://保存
                if (mChoseSet.size() == 0) {
                    com.zenmeza.ycjiejin.Util.ToastUtil.warning("请至少选择一个自动化！");
                    return;
                }
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    LayoutDialogUtil.checkVIP(MainActivity.this, new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String msg) {
                        }
                    });
                    return;
                }

                YYPickSDK.getInstance(MainActivity.this).choseFolder(new YYPickSDK.OnFolderListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, String filepath) {
                        if (isSuccess) {
                            // mChoseSet is read when the folder callback fires, not when the
                            // button was pressed.
                            Set<String> idSet = mChoseSet;
                            List<AutoBean> updateList = new ArrayList<>();
                            for (String id : idSet) {
                                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(id);
                                updateList.add(autoBean);
                            }
                            try {
                                File mFile = new File(filepath);
                                if (!mFile.exists()) {
                                    mFile.mkdirs();
                                }
                                // The name uses TimeUtils.getCurrentTime, unlike zipFileData's
                                // createZfbPayID suffix; only the chosen rows are written as JSON.
                                File zipFile = new File(mFile, "安卓捷径备份文件" + TimeUtils.getCurrentTime() + ".tsm");
                                if (!zipFile.exists()) {
                                    new File(zipFile.getParent()).mkdirs();
                                    zipFile.createNewFile();
                                }
                                FileUtils.saveStringToFile(new Gson().toJson(updateList), zipFile);
                                com.zenmeza.ycjiejin.Util.ToastUtil.success("备份成功：" + zipFile.getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                                com.zenmeza.ycjiejin.Util.ToastUtil.err("备份失败！");
                            }
                        } else {
                            com.zenmeza.ycjiejin.Util.ToastUtil.err("保存失败！");
                        }

                    }
                });
                break;
            case R.id.buttom_share://分享
                if (mChoseSet.size() == 0) {
                    com.zenmeza.ycjiejin.Util.ToastUtil.warning("请至少选择一个自动化！");
                    return;
                }
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    LayoutDialogUtil.checkVIP(MainActivity.this, new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String msg) {
                        }
                    });
                    return;
                }
                Set<String> idSet = mChoseSet;
                List<AutoBean> updateList = new ArrayList<>();
                for (String id : idSet) {
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(id);
                    updateList.add(autoBean);
                }
                // The JSON goes to a fixed app file name, so each share overwrites the previous
                // "自动化文件.tsm".
                String filepath = FileUtils.saveAPPFile("自动化文件.tsm", new Gson().toJson(updateList));
                Uri uri;
                //版本判断
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filepath));
                } else {
                    //直接获取文件的uri路径
                    uri = Uri.fromFile(new File(filepath));
                }
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("*/*");
                startActivity(Intent.createChooser(share, "分享自动化文件"));

                break;
            case R.id.buttom_zxing:
                if (mChoseSet.size() == 0) {
                    com.zenmeza.ycjiejin.Util.ToastUtil.warning("请至少选择一个自动化！");
                    return;
                }
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    LayoutDialogUtil.checkVIP(MainActivity.this, new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String msg) {
                        }
                    });
                    return;
                }
                Set<String> listIDBeans = mChoseSet;
                List<AutoBean> autolist = new ArrayList<>();
                for (String id : listIDBeans) {
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(id);
                    autolist.add(autoBean);
                }
                // The loading dialog is hidden in the upload callback on both success and failure;
                // the display name is computed before the upload starts.
                LoadingDialog.show(MainActivity.this, LoadingDialog.DialogType.CENTER, true, "");
                String nameAuto = AutoUtils.findName(autolist);
                HttpUtilXYPro00.getInstance().uploadAutoList(MainActivity.this, autolist, "autolist", new HttpUtilXYPro00.OnUploadListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, String url) {
                        LoadingDialog.hidden();
                        if (isSuccess) {
                            // On success the returned URL is shown as a QR code titled "分享多个自动化"
                            // with type "autolist".
                            AutoUtils.showAutoZxing(MainActivity.this, "分享多个自动化", nameAuto, "autolist", url);
                        } else {
                            com.zenmeza.ycjiejin.Util.ToastUtil.warning(msg);
                        }
                    }
                });
                break;
            case R.id.id_float_edit:
                ActivityUtil.skipActivity(this, FloatButtonSettingActivity.class);
                break;
            default:
                break;
        }
    }

    private ImageView mIdFloatEdit;

    private void zxingMethod() {
        // Empty scan results are ignored; a result that ZxingUtils resolves successfully posts
        // ChangeAutoBean(true).
        ZxingSdk.getInstance(MyApp.getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
            @Override
            public void result(String value) {
                if (!TextUtils.isEmpty(value)) {
                    ZxingUtils.getInstance().reslove(MainActivity.this, value, new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String msg) {
                            if (isSuccess) {
                                EventBus.getDefault().post(new ChangeAutoBean(true));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Lets other components switch selection mode on or off; unlike hideChose, it does not run
     * checkPermission again afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowButtomViewBean eventBean) {
        mShowBottom = eventBean.isShowButton();
        showButtomView();
    }

    private void showButtomView() {
        // Selection mode hides the title bar, float row and permission tip and shows the bottom
        // views; leaving it does the reverse.
        mIdBarLayout.setVisibility(mShowBottom ? View.GONE : View.VISIBLE);
        mIdFloatLayout.setVisibility(mShowBottom ? View.GONE : View.VISIBLE);
        mTipLayout.setVisibility(mShowBottom ? View.GONE : View.VISIBLE);
        mIdMyButtomview.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);
        mIdButtomLayout.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);
    }

    private void recordMethod() {
        LayoutDialogUtil.showSureDialog(MainActivity.this, true,
                "温馨提示",
                "支持录制以下动作：\n" +
                        "点击、滑动、长按、Home键、Back键、Menu键\n\n" +
                        "注：录制动作需要打开无障碍和悬浮权限，且录制不能太快！",
                true,
                false,
                "返回", "开始录制",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isConfirm) {
                        if (isConfirm) {
                            // When ADSDK.mIsGDT is set, recording starts without the VIP check;
                            // otherwise non-VIP users get the VIP prompt instead.
                            if (ADSDK.mIsGDT) {
                                RecordSDK.getInstance().startRecord();
                            } else {
                                if (!YYPaySDK.getVip(MyApp.getContext())) {
                                    LayoutDialogUtil.checkVIP(MainActivity.this, new OnBasicListener() {
                                        @Override
                                        public void result(boolean isSuccess, String msg) {
                                        }
                                    });
                                    return;
                                }
                                RecordSDK.getInstance().startRecord();
                            }
                        }
                    }
                });
    }


    private void addMethod(View view) {

        // Positions 0 to 3 in onSelect follow this order, and iconArray must stay the same length
        // and order as items.
        String[] items = new String[]{"手动添加", "录制动作", "捷径中心", "扫描二维码"
        };
        int[] iconArray = new int[]{R.drawable.home_add, R.drawable.addrecord, R.drawable.home_store, R.drawable.home_zxing};
        YYSDK.getInstance().showPopup(this, items, iconArray, view, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                switch (position) {
                    case 0:
                        // When a group page is selected, the new action is created with that
                        // group's ID; the "全部" page passes null.
                        if (mGroupIDChose != null) {
                            AutoUtils.gotAddActionActivity(MainActivity.this, null,
                                    null, mGroupIDChose.getGroupID());
                        } else {
                            AutoUtils.gotAddActionActivity(MainActivity.this, null, null, null);
                        }
                        break;
                    case 1:
                        // The VIP check here runs before recordMethod's own dialog, so non-VIP
                        // users never see the recording notice.
                        if (!YYPaySDK.getVip(MyApp.getContext())) {
                            YYPaySDK.checkVIP(MainActivity.this, "此功能需要会员才可以支持哦！");
                            return;
                        }
                        recordMethod();
                        break;
                    case 2:

                        ActivityUtil.skipActivity(MainActivity.this, ShareCenterActivity.class);
                        break;
                    case 3:
                        // Scanning starts only after camera permission is granted.
                        YYPerUtils.camera(MainActivity.this, "扫描二维码需要申请相机权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    zxingMethod();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves selection mode; only when not selecting does it finish the activity.
        // It is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mShowBottom) {
                hideChose();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分组页面的适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * A new adapter is made on each pager rebuild, and it reads the mFragments and mTitleArray
         * current when it is called.
         */
        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The generation sits in the upper 32 bits and the position in the lower bits, so IDs
            // differ across rebuilds. For example, generation 3 and position 2 give 3·2^32+2 =
            // 12884901890. FragmentPagerAdapter looks fragments up by this ID, so a new generation
            // makes it call getItem instead of reattaching an old fragment.
            return (mPagerGeneration << 32) + position;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from mTitleArray, which setViewPager keeps parallel to mFragments.
            return mTitleArray[position];
        }
    }


    /**
     * Rechecks permissions whenever an OnAsConnectBean arrives, so the tip row tracks changes in
     * the accessibility connection without waiting for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnAsConnectBean onAsConnectBean) {
        checkPermission();
    }
}
