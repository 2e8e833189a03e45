/*
 * Android settings screen that shows the current account state and offers account, support,
 * sharing and legal-page actions. onCreate binds views in initView, wires listeners in setClick
 * and setResetID, registers with EventBus, hides ad rows according to ADSDK flags, then calls
 * getData. onResume calls getData again, so the header is redrawn every time the screen comes back
 * to the front. getData either asks the server for the user record through findUserBean (when the
 * network is up and a session ID is stored) or goes straight to freshView, which draws only from
 * values stored in DataUtil. Login events arrive as EventBus messages on the main thread, and
 * logout, offline kick-out and ID reset all rewrite DataUtil values and then redraw through
 * freshView.
 */
package com.zenmeza.ycjiejin.Activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.LoginDevSuccessBean;
import com.zenmeza.ycjiejin.Bean.LoginWxSuccessBean;
import com.zenmeza.ycjiejin.Bean.QQBean;
import com.zenmeza.ycjiejin.Bean.ZxingBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.RandomUtil;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.View.MyNameDetailView;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the shared View.OnClickListener for the five views registered at the end of initView;
 * every other row gets its own anonymous listener in setClick.
 */
public class SysSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SysSettingActivity";

    /**
     * Reused by the permission, service-agreement and privacy rows; each click overwrites it
     * before starting the activity, so no state carries over between clicks.
     */
    private Intent mIntent;
    /**
     * Holds the path returned when the QR card is saved in showZxingDialog; it is overwritten on
     * each confirm.
     */
    private String mXYShortCutIMG;

    TitleBarView mIdTitleBar;                   //头部标题栏
    LinearLayout mIdGdtLayout;                  //广点通
    RoundedImageView mImgUserLogo;
    TextView mIdUserName;
    LinearLayout mIdUserIdLayout;
    TextView mIdUserId;
    ImageView mIdUserIdCopy;
    TextView mIdOfftime;
    LinearLayout mIdUserLayout;
    ImageView mIdVipHelp;
    ImageView mIdVipYes;
    ImageView mIdVipNo;
    LinearLayout mIdLoginLayout;
    RelativeLayout mIdVipLayout;
    MyNameDetailView mIdBtZxing;
    View mIdBtZxingLine;
    LinearLayout mIdHideLayout;
    MyNameDetailView mIdBtAd;
    View mIdBtAdLine;
    MyNameDetailView mIdBtQuetion;
    MyNameDetailView mIdBtUpdate;
    MyNameDetailView mIdBtShare;
    MyNameDetailView mIdPermission;
    MyNameDetailView mIdServer;
    View mIdServerLine;
    MyNameDetailView mIdPrivate;
    MyNameDetailView mIdLoginOut;
    TextView mIdBtExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_setting);
        initView();
        // getVersion returns an empty string when the package lookup fails, in which case the
        // detail shows only the label text.
        mIdBtUpdate.setDetail(getString(R.string.now_version) + getVersion());
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }
            @Override
            public void onMenuClick(View view) {

            }
            @Override
            public void onTitleClick(View view) {

            }
        });
        setClick();
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setResetID();

        // With ADSDK.mIsGDT set, the VIP help icon and the ad row are hidden; otherwise the ad row
        // is hidden only when nowCheckVersion starts with "HW" or "VV". For example, a value of
        // "OP01" takes the else branch and keeps the ad row and its divider visible.
        if (ADSDK.mIsGDT) {
            mIdVipHelp.setVisibility(View.GONE);
            mIdBtAd.setVisibility(View.GONE);
            mIdBtAdLine.setVisibility(View.GONE);
        }else {
            mIdVipHelp.setVisibility(View.VISIBLE);
            if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("VV")) {
                mIdBtAd.setVisibility(View.GONE);
                mIdBtAdLine.setVisibility(View.GONE);
            } else {
                mIdBtAd.setVisibility(View.VISIBLE);
                mIdBtAdLine.setVisibility(View.VISIBLE);
            }
        }

        // onResume runs right after onCreate, so on first open getData is called twice and each
        // call may start its own request.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity no longer receives
        // login events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Attaches a hidden ID-reset action to a long press on the exit text; a normal tap on the same
     * view still opens the exit dialog through onClick.
     */
    private void setResetID() {
        mIdBtExit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The reset dialog appears only when a session ID is stored and the login was not
                // made through the Wx flow; in any other state the long press is consumed and
                // nothing is shown.
                if (!TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext())) && !DataUtil.getLoginByWx(MyApp.getContext())) {
                    //重置ID
                    LayoutDialogUtil.showSureDialog(SysSettingActivity.this, true, "重置用户ID",
                            "重置ID将导致VIP失效，您是否要重置ID？",
                            true, true, "点错了", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    if (isSure) {
                                        // The new ID is the number from
                                        // RandomUtil.getRandomNum(10, 100) with PhoneUtil.getIMEI
                                        // appended as a string; for example, 42 and "abc" give
                                        // "42abc".
                                        String rizi = RandomUtil.getRandomNum(10, 100) + PhoneUtil.getIMEI(SysSettingActivity.this);
                                        // The new ID is written both to DataUtil and to a file
                                        // through FileUtils.saveIDFile, so both stores hold the
                                        // same value.
                                        DataUtil.setUserID(MyApp.getContext(), rizi);
                                        FileUtils.saveIDFile(rizi);
                                        PhoneUtil.getIMEI(MyApp.getContext());
                                        // The registered flag is cleared before regist("phone")
                                        // runs, so the request goes out with the new ID.
                                        DataUtil.setUserHasRegist(MyApp.getContext(), false);
                                        HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                                            @Override
                                            public void result(boolean isSuccess, String text) {
                                                // The success toast appears only when isSuccess is
                                                // true; otherwise text is shown as an error.
                                                if (isSuccess) {
                                                    ToastUtil.success("ID重置完成！");
                                                } else {
                                                    ToastUtil.err(text);
                                                }
                                                // getData runs on both success and failure, so the
                                                // header always matches whatever DataUtil holds
                                                // after the request.
                                                getData();
                                            }
                                        });
                                    }
                                }
                            });
                }
                // Returning true marks the long press as consumed, so Android does not also
                // deliver a click that would open the exit dialog.
                return true;
            }
        });
    }

    //收到微信登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginWxSuccessBean loginWxSuccessBean) {
        Log.d(TAG, "LoginWxSuccessBean");
        // The Wx flag is set before the request is sent, so it stays true even when registration
        // fails and findUserBean is never reached.
        DataUtil.setLoginByWx(MyApp.getContext(), true);
        HttpUtilXYPro.getInstance().regist("wx", new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String text) {
                if (isSuccess) {
                    //获取并绑定用户信息
                    findUserBean();
                } else {
                    ToastUtil.err(text);
                }
            }
        });
    }

    //收到开发自己登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginDevSuccessBean loginDevSuccessBean) {
        // After a login made through the app's own flow, the user record is fetched and freshView
        // runs whatever the result; the offline callback is empty, so a kick-out here clears
        // nothing.
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String text) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
            }
        });
    }


    /**
     * 复制ID
     */
    private void copyID() {
        // Vibrates, then places the PhoneUtil.getIMEI value on the clipboard through
        // ClipboardManager.setText and shows a short toast.
        ClickUtils.onlyVibrate(this);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(PhoneUtil.getIMEI(this));
        ToastUtil.info(getString(R.string.cp));
    }


    /**
     * Draws the header, VIP badges and login rows only from DataUtil and PhoneUtil, never from a
     * server reply, so callers must update DataUtil first. Any exception is printed and swallowed,
     * which can leave the views half updated.
     */
    private void freshView() {
        LogUtil.d(TAG, "freshView:" + DataUtil.getSessionID(MyApp.getContext()));
        //先判断是否网络登录
        try {
            // A non-empty session ID is what this screen treats as logged in; an empty string
            // selects the logged-out branch.
            if (!TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))) {
                mIdVipHelp.setVisibility(View.GONE);
                mIdBtZxing.setVisibility(View.VISIBLE);
                mIdBtZxingLine.setVisibility(View.VISIBLE);
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                // The displayed ID is PhoneUtil.getIMEI, the same value that the copy button, the
                // QR code and the feedback mail use.
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));

                // Both login kinds show the logout row; they differ only in the name and avatar,
                // taken from stored Wx data or from the device brand and model with the app icon.
                if (DataUtil.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdUserName.setText(DataUtil.getWxNickName(MyApp.getContext()));
                    Glide.with(this)
                            .load(DataUtil.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdUserName.setText(PhoneUtil.getBrand()+"\r"+PhoneUtil.getModel());
                    Glide.with(this)
                            .load(R.drawable.icon).into(mImgUserLogo);
                }

                // In the VIP branch the expiry line is shown unless ADSDK.mIsGDT is set, the check
                // badge is shown, and the upgrade layout is hidden; non-VIP users get the opposite
                // badges and the upgrade layout.
                if (DataUtil.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    mIdOfftime.setText("会员到期时间：" + DataUtil.getOffTime(MyApp.getContext()));
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipNo.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.GONE);
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipNo.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged-out state: hides the ID row, the QR row, both VIP badges, the upgrade
                // layout and logout, and reuses the expiry TextView for a backup prompt under a
                // login label.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdBtZxing.setVisibility(View.GONE);
                mIdBtZxingLine.setVisibility(View.GONE);
                mIdVipHelp.setVisibility(View.VISIBLE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(this)
                        .load(R.drawable.login_bg).into(mImgUserLogo);
                mIdOfftime.setText("备份数据，更安全");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipNo.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Goes to the server only when a network is available and a session exists; otherwise it
     * redraws from local data, so offline users still see their last stored VIP state.
     */
    private void getData() {
        //获取并绑定用户信息
        if (isNetworkConnected(MyApp.getContext()) && !TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))) {
            findUserBean();
        } else {
            freshView();
        }
    }

    /**
     * Package-private so the EventBus handler and getData share one fetch path. The success
     * callback always redraws, whatever isSuccess is.
     */
    void findUserBean() {
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String text) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                //掉线后清除登录信息并弹窗通知
                if (isOffLine) {
                    // Clears the same six values as the logout row, so freshView then draws the
                    // logged-out state before the notice appears.
                    DataUtil.setWxID(MyApp.getContext(), "");
                    DataUtil.setWxNickName(MyApp.getContext(), "");
                    DataUtil.setWxImg(MyApp.getContext(), "");
                    DataUtil.setSessionID(MyApp.getContext(), "");
                    DataUtil.setVip(MyApp.getContext(), false);
                    DataUtil.setOffTime(MyApp.getContext(), "");
                    freshView();
                    LayoutDialogUtil.showSureDialog(SysSettingActivity.this, false, "下线通知", "你的账号已经在其他设备登录，请重新登录！\n如非本人操作，则可能多个设备ID重复导致，请截图联系发邮件给管理员处理！",
                            true, false, "退出系统", "重新登录", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    if (isSure) {
                                        // Starting from the application context needs
                                        // FLAG_ACTIVITY_NEW_TASK; choosing the other button exits
                                        // the whole app through MyApp.
                                        Intent intent = new Intent(MyApp.getContext(), HomeMainActivity.class);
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

    private void setClick() {
        mIdBtAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The thanks toast is shown once the ad callback fires, whatever value isFinish
                // has.
                ADSDK.getInstance().showAD(SysSettingActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {
                        ToastUtil.success("感谢支持！");
                    }
                });
            }
        });
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                LayoutDialogUtil.showSureDialog(SysSettingActivity.this, true, "温馨提示",
                        "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    // Logout is purely local: the stored Wx data, session, VIP
                                    // flag and expiry are blanked and the view redrawn, with no
                                    // server call shown here.
                                    DataUtil.setWxID(MyApp.getContext(), "");
                                    DataUtil.setWxNickName(MyApp.getContext(), "");
                                    DataUtil.setWxImg(MyApp.getContext(), "");
                                    DataUtil.setSessionID(MyApp.getContext(), "");
                                    DataUtil.setVip(MyApp.getContext(), false);
                                    DataUtil.setOffTime(MyApp.getContext(), "");
                                    freshView();
                                }
                            }
                        });
            }
        });
        mIdPermission.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                //权限管理
                mIntent = new Intent(SysSettingActivity.this, PermissionSetting.class);
                startActivity(mIntent);
            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                //服务协议
                mIntent = new Intent(SysSettingActivity.this, H5Activity.class);
                mIntent.putExtra("title", "《服务协议》");
                // A nowCheckVersion starting with "OP" loads servero.html and any other value
                // loads server.html, both under ADSDK.HOST; for example, "OP01" gives HOST +
                // "/servero.html".
                if (ADSDK.nowCheckVersion.startsWith("OP")) {
                    mIntent.putExtra("url", ADSDK.HOST + "/servero.html");
                } else {
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                }
                startActivity(mIntent);
            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                //隐私政策
                mIntent = new Intent(SysSettingActivity.this, H5Activity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // Same channel rule as the service agreement: "OP"-prefixed values get
                // privateo.html, all others private.html.
                if (ADSDK.nowCheckVersion.startsWith("OP")) {
                    mIntent.putExtra("url", ADSDK.HOST + "/privateo.html");
                } else {
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                }
                startActivity(mIntent);
            }
        });
        mIdBtZxing.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                // Gives a short vibration as feedback before the QR dialog opens.
                ClickUtils.onlyVibrate(SysSettingActivity.this);
                //二维码
                showZxingDialog();
            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                //更新
                if (YYPerUtils.isXiaoMi()) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + getString(R.string.app_name)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.err("搜索失败");
                    }
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.err("搜索失败");
                    }
                }
            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                //反馈
                sendMail();
            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isOpen) {

            }

            @Override
            public void onItemClick(View view) {
                //分享
                ShareApk();
            }
        });
    }

    //展示二维码
    private void showZxingDialog() {
        // Builds a dialog whose QR code carries the user's brand, model and ID, and lets the user
        // save and share it as an image.
        Dialog dialog = LayoutDialogUtil.createDailog(SysSettingActivity.this, R.layout.dialog_zxing_user);
        ImageView img = dialog.findViewById(R.id.id_img);
        LinearLayout layout = dialog.findViewById(R.id.id_code_layout);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        ZxingBean messageBean = new ZxingBean();
        messageBean.setType("ZXING_TYPE_USER");
        messageBean.setUserBrand(PhoneUtil.getBrand());
        messageBean.setUserModel(PhoneUtil.getModel());
        messageBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        // The payload is the Gson JSON of the ZxingBean, drawn at size 500 with the app icon
        // passed as the logo; a null result leaves the layout's default image in place.
        Bitmap bitmap = ZxingSdk.createQRCode(new Gson().toJson(messageBean), 500, BitmapFactory.decodeResource(getResources(),R.drawable.icon));
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存图片并分享
                dialog.dismiss();
                Bitmap bm = ImgUtil.viewToBitmap(layout);
                // The file name is the device ID followed by "ZxingCode", so each save overwrites
                // the previous card for the same ID.
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(bm, PhoneUtil.getIMEI(SysSettingActivity.this)+ "ZxingCode");
                LogUtil.d(TAG, mXYShortCutIMG);
                // The path from the save is passed straight to MyApp.shareImg, which opens the
                // share flow for the image.
                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Opens a mail app through ACTION_SENDTO with a mailto URI, so only email handlers match; the
     * body lists brand, model, Android version and user ID. If no app can handle it, the exception
     * becomes a warning toast.
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String des = getString(R.string.pbb) + PhoneUtil.getBrand()+"\n"
                    + getString(R.string.pdn) + PhoneUtil.getModel() +"\n"
                    + "【手机版本】: Android" + PhoneUtil.getSystemVersion() +"\n"
                    + "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) +"\n"
                    + getString(R.string.qsn);

            data.setData(Uri.parse("mailto:feedback@mail.example"));
            // The subject is a string resource followed by the version name, which may be empty
            // when getVersion fails.
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            data.putExtra(Intent.EXTRA_TEXT, des);
            startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    //分享APP
    private void ShareApk() {
        // Shares a plain-text store link built from the package name; the chooser wrapper shows
        // the app list on every share instead of reusing a default target.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_to)));
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup throws.
     */
    private String getVersion() {
        try {
            String pName = getPackageName();
            PackageInfo pinfo = getPackageManager().getPackageInfo(pName, 0);
            return pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Sorts the list in place in ascending order of getLeve1, with equal levels comparing as 0;
     * for example, levels 3, 1, 2 come out as 1, 2, 3.
     */
    private static void sortList(List<QQBean> qqBeanArrayList) {
        Collections.sort(qqBeanArrayList, new Comparator<QQBean>() {
            public int compare(QQBean o1, QQBean o2) {
                if (o1.getLeve1() > o2.getLeve1()) {
                    return 1;
                }
                if (o1.getLeve1() == o2.getLeve1()) {
                    return 0;
                }
                return -1;
            }
        });
    }


    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * NetworkInfo.isAvailable for the active network.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Must run after setContentView and before anything else touches the fields, since every field
     * is filled here by findViewById.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdUserLayout = (LinearLayout) findViewById(R.id.id_user_layout);
        mIdVipHelp = (ImageView) findViewById(R.id.id_vip_help);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdVipNo = (ImageView) findViewById(R.id.id_vip_no);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdBtZxing = (MyNameDetailView) findViewById(R.id.id_bt_zxing);
        mIdBtZxingLine = findViewById(R.id.id_bt_zxing_line);
        mIdHideLayout = (LinearLayout) findViewById(R.id.id_hide_layout);
        mIdBtAd = (MyNameDetailView) findViewById(R.id.id_bt_ad);
        mIdBtAdLine = findViewById(R.id.id_bt_ad_line);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdPermission = (MyNameDetailView) findViewById(R.id.id_permission);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);

        // These five views are routed to this activity's onClick switch; the MyNameDetailView rows
        // use their own item listeners set in setClick.
        mIdUserIdCopy.setOnClickListener(this);
        mIdVipHelp.setOnClickListener(this);
        mIdLoginLayout.setOnClickListener(this);
        mIdVipLayout.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_user_id_copy:
                // Copies the same device ID through ActionNormalSDK instead of ClipboardManager
                // and confirms with a toast.
                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
                break;
            case R.id.id_vip_help:
                //VIP帮助
                Dialog dialog = LayoutDialogUtil.createBottomDailog(SysSettingActivity.this, R.layout.dialog_buttom_vip_help);
                LinearLayout layout = dialog.findViewById(R.id.id_hide_vip_help);
                if (ADSDK.mIsGDT) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
                MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
                myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onSureClick(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.id_login_layout:
                //登录
                MyApp.getInstance().checkLogin(this);
                break;
            case R.id.id_vip_layout:
                //VIP
                boolean isLoginVip = MyApp.getInstance().checkLogin(this);
                if (isLoginVip) {
                    return;
                } else {
                    ActivityUtil.skipActivity(this, PayMoneyActivity.class);
                }
                break;
            case R.id.id_bt_exit:
                // A normal tap asks for confirmation and then exits through MyApp; the long press
                // on the same view is handled separately in setResetID.
                LayoutDialogUtil.showSureDialog(SysSettingActivity.this, true, "温馨提示", "您是否要退出APP?",
                        true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    MyApp.getInstance().exit();
                                }
                            }
                        });
                break;
        }
    }
}
