/*
 * Drives the settings screen: it shows who is logged in, their VIP state and expiry, and turns
 * taps into actions such as login, VIP purchase, logout, ID reset, QR-code sharing, update check,
 * feedback mail and app sharing. Account state is not kept in fields. It lives in DataUtil and is
 * re-read by freshView each time it runs, so every path that changes login state writes DataUtil
 * first and then calls freshView. onCreateView binds the views, wires the listeners, registers for
 * EventBus login events and calls getData. getData either redraws at once or first refreshes the
 * user record from the server through HttpUtilXYPro. Login events, logout and a forced offline
 * state all end in the same freshView redraw.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.bugly.beta.Beta;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.LoginDevSuccessBean;
import com.zenmeza.ycjiejin.Bean.LoginWxSuccessBean;
import com.zenmeza.ycjiejin.Bean.QQBean;
import com.zenmeza.ycjiejin.Bean.ZxingBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.MainActivity;
import com.zenmeza.ycjiejin.UI.Activity.PayVIPActivity;
import com.zenmeza.ycjiejin.Activity.PermissionSetting;
import com.zenmeza.ycjiejin.UI.Activity.WebViewActivity;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.View.MyNameDetailView;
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
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint check is suppressed because of the Context constructor below. When the framework
 * re-creates the fragment it uses the no-arg constructor, and mContext then stays null until
 * onAttach fills it.
 */
@SuppressLint("ValidFragment")
public class SettingFragment extends Fragment {
    private static final String TAG = "SettingFragment";





    @Bind(R.id.id_gdt_layout)
    LinearLayout mIdGdtLayout;

    @Bind(R.id.img_user_logo)
    RoundedImageView mImgUserLogo;
    @Bind(R.id.id_user_name)
    TextView mIdUserName;
    @Bind(R.id.id_user_id)
    TextView mIdUserId;
    @Bind(R.id.id_user_id_copy)
    ImageView mIdUserIdCopy;
    @Bind(R.id.id_user_id_layout)
    LinearLayout mIdUserIdLayout;
    @Bind(R.id.id_offtime)
    TextView mIdOfftime;
    @Bind(R.id.id_user_layout)
    LinearLayout mIdUserLayout;
    @Bind(R.id.id_vip_help)
    ImageView mIdVipHelp;
    @Bind(R.id.id_vip_yes)
    ImageView mIdVipYes;
    @Bind(R.id.id_vip_no)
    ImageView mIdVipNo;
    @Bind(R.id.id_login_layout)
    LinearLayout mIdLoginLayout;
    @Bind(R.id.id_vip_layout)
    RelativeLayout mIdVipLayout;
    @Bind(R.id.id_bt_zxing)
    MyNameDetailView mIdBtZxing;
    @Bind(R.id.id_bt_zxing_line)
    View mIdBtZxingLine;
    @Bind(R.id.id_hide_layout)
    LinearLayout mIdHideLayout;
    @Bind(R.id.id_bt_ad)
    MyNameDetailView mIdBtAd;
    @Bind(R.id.id_bt_ad_line)
    View mIdBtAdLine;
    @Bind(R.id.id_bt_quetion)
    MyNameDetailView mIdBtQuetion;
    @Bind(R.id.id_bt_update)
    MyNameDetailView mIdBtUpdate;
    @Bind(R.id.id_bt_share)
    MyNameDetailView mIdBtShare;
    @Bind(R.id.id_permission)
    MyNameDetailView mIdPermission;
    @Bind(R.id.id_server)
    MyNameDetailView mIdServer;
    @Bind(R.id.id_server_line)
    View mIdServerLine;
    @Bind(R.id.id_private)
    MyNameDetailView mIdPrivate;
    @Bind(R.id.id_login_out)
    MyNameDetailView mIdLoginOut;
    /**
     * A tap opens the exit dialog through onViewClicked. A long press starts the ID reset set up
     * in setResetID.
     */
    @Bind(R.id.id_bt_exit)
    TextView mIdBtExit;
    /**
     * Used for dialogs, Glide, the clipboard and the package manager. It must be non-null before
     * onCreateView runs, which onAttach ensures.
     */
    private Context mContext;

    public SettingFragment() {
    }
    @SuppressLint("ValidFragment")
    public SettingFragment(Context context) {
        this.mContext = context;
    }

    /**
     * Reused for each settings row that starts another activity.
     */
    private Intent mIntent;
    /**
     * Path of the QR-code image most recently saved from the QR dialog's confirm button.
     */
    private String mXYShortCutIMG;

    private Activity mActivity;
    private ArrayList<QQBean> mQqBeanArrayList;

    /**
     * 当Fragment依附的Activity首次被执行时会调用此方法，可通过该方法获得Activity的引用
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // A context passed to the constructor takes priority; the activity is only a fallback.
        if (mContext == null) mContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every @Bind field is null until ButterKnife.bind returns, so no view may be touched
        // above this point.
        View rootView = inflater.inflate(R.layout.fragment_setting, null);
        ButterKnife.bind(this, rootView);
        LogUtil.d(TAG, "onCreateView:------");

        // getVersion returns an empty string on failure, so the row then shows only the label.
        mIdBtUpdate.setDetail(getString(R.string.now_version) + getVersion());
        setClick();
        // EventBus throws if the same subscriber registers twice. onCreateView can run again after
        // onDestroyView, while onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        setResetID();



        // When ADSDK.mIsGDT is set, the VIP help icon, the ad row and its divider are hidden.
        // Otherwise all three are shown.
        if (ADSDK.mIsGDT) {
            mIdVipHelp.setVisibility(View.GONE);
            mIdBtAd.setVisibility(View.GONE);
            mIdBtAdLine.setVisibility(View.GONE);
        } else {
            mIdBtAd.setVisibility(View.VISIBLE);
            mIdBtAdLine.setVisibility(View.VISIBLE);
            mIdVipHelp.setVisibility(View.VISIBLE);
        }


        // Must come last, so that freshView() draws over the state set above.
        getData();
        return rootView;
    }

    /**
     * Attaches the long-press ID reset to the exit button. The press is ignored when there is no
     * session or the login is through Wx, so only a device login can reset.
     */
    private void setResetID() {
        mIdBtExit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext())))
                    return true;
                if (DataUtil.getLoginByWx(MyApp.getContext()))
                    return true;

                LayoutDialogUtil.showSureDialog(mContext, true, "重置用户ID", "重置ID将导致VIP失效，您是否要重置ID？", true, true, "点错了", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            // The new ID is the output of RandomUtil.getRandomNum(10, 100)
                            // followed by the IMEI. If that returns 57 and the IMEI is "X", the
                            // stored ID is "57X". It is written both to DataUtil and to the ID
                            // file.
                            String IMIE = RandomUtil.getRandomNum(10, 100) + PhoneUtil.getIMEI(mContext);
                            DataUtil.setUserID(MyApp.getContext(), IMIE);
                            FileUtils.saveIDFile(IMIE);
                            IMIE = PhoneUtil.getIMEI(MyApp.getContext());
                            // Clearing the registered flag before regist("phone") makes the server
                            // see this as a fresh registration. The toast below appears whatever
                            // isSuccess is.
                            DataUtil.setUserHasRegist(MyApp.getContext(), false);
                            HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                                @Override
                                public void result(boolean isSuccess, String result) {
                                    ToastUtil.success("ID重置完成！");
                                }
                            });

                        }
                    }
                });
                // Returning true consumes the long press, so the exit button's normal click does
                // not also fire.
                return true;
            }
        });

    }

    /**
     * Delivered on the main thread, so the callbacks may update views. The Wx flag is stored
     * before registering. On success, findUserBean fetches the user and then redraws; on failure
     * the server message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginWxSuccessBean bean) {
        DataUtil.setLoginByWx(MyApp.getContext(), true);
        HttpUtilXYPro.getInstance().regist("wx", new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String result) {
                if (isSuccess) {
                    findUserBean();
                } else
                    ToastUtil.err(result);
            }
        });
    }

    /**
     * A device login only needs a redraw from the stored state, with no server round trip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginDevSuccessBean bean) {
        freshView();
    }

    /**
     * Copies the IMEI through ClipboardManager, with a vibration and a toast. In this class it is
     * called only from joinQQGroup01, for VIP users.
     */
    private void copyID() {
        ClickUtils.onlyVibrate(mContext);
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(PhoneUtil.getIMEI(mContext));
        ToastUtil.info(getString(R.string.cp));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d(TAG, "setUserVisibleHint mName=");
    }

    /**
     * Redraws the whole header from DataUtil. A non-empty session ID selects the logged-in layout,
     * which is then split by Wx versus device login and by VIP versus not. An empty session
     * selects the guest layout. An exception part way through is only logged, which can leave some
     * views updated and others not.
     */
    private void freshView() {

        LogUtil.d(TAG, "freshView");
        // A no-op while the views are unbound: before onCreateView binds them and after
        // onDestroyView unbinds them.
        if (mIdVipHelp == null)
            return;
        try {

            if (!TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))) {
                mIdVipHelp.setVisibility(View.GONE);

                mIdBtZxing.setVisibility(View.VISIBLE);
                mIdBtZxingLine.setVisibility(View.VISIBLE);
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                if (DataUtil.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdUserName.setText(DataUtil.getWxNickName(MyApp.getContext()));
                    Glide.with(mContext).load(DataUtil.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    // A device login shows brand and model joined by a carriage return, with the
                    // app icon as the avatar.
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(mContext).load(R.drawable.icon).into(mImgUserLogo);
                }
                // For VIP users the expiry line is shown unless ADSDK.mIsGDT is set. The pay row
                // is hidden and the yes badge replaces the no badge.
                if (DataUtil.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT)
                        mIdOfftime.setVisibility(View.GONE);
                    else
                        mIdOfftime.setVisibility(View.VISIBLE);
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
                // Guest state: the ID row, QR row, badges, pay row and logout row are hidden, and
                // the expiry line is reused as a login prompt.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdBtZxing.setVisibility(View.GONE);
                mIdBtZxingLine.setVisibility(View.GONE);
                mIdVipHelp.setVisibility(View.VISIBLE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(mContext).load(R.drawable.login_bg).into(mImgUserLogo);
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
     * Offline, or online without a session, it redraws at once from stored data. Online with a
     * session it goes through findUserBean, whose callback redraws. For example, no network with a
     * saved session still shows the cached VIP state.
     */
    private void getData() {
        if (!isNetworkConnected(MyApp.getContext())) {
            freshView();
        } else {
            if (!TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext())))
                findUserBean();
            else
                freshView();
        }
    }

    void findUserBean() {

        // The first listener redraws whether or not the fetch succeeded, so the stored state is
        // always shown.
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String result) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                // 下线设置
                if (isOffLine) {
                    DataUtil.setWxID(MyApp.getContext(), "");
                    DataUtil.setWxNickName(MyApp.getContext(), "");
                    DataUtil.setWxImg(MyApp.getContext(), "");
                    DataUtil.setSessionID(MyApp.getContext(), "");
                    DataUtil.setVip(MyApp.getContext(), false);
                    DataUtil.setOffTime(MyApp.getContext(), "");

                    freshView();
                    // A true result relaunches MainActivity; a false result exits the app.
                    LayoutDialogUtil.showSureDialog(mContext, false, "下线通知", "你的账号已经在其他设备登录，请重新登录！\n如非本人操作，则可能多个设备ID重复导致，请截图联系发邮件给管理员处理！", true, false, "退出系统", "重新登录", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean result) {
                            if (result) {
                                Intent intent = new Intent(MyApp.getContext(), MainActivity.class);
                                // NEW_TASK is required because the activity is started from the
                                // application context rather than an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else
                                MyApp.getInstance().exit();
                        }
                    });
                }
            }
        });
    }

    /**
     * Wires the settings rows. The MyNameDetailView rows take an item listener whose onChecked is
     * empty, because these rows act only as plain items. The ad row uses an ordinary click
     * listener.
     */
    private void setClick() {

        mIdBtAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean bl) {
                        // The thank-you toast appears whatever flag the ad callback returns.
                        ToastUtil.success("感谢支持！");
                    }
                });
            }
        });
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            // Logout clears exactly the same six values as the offline handler in
                            // findUserBean; keep the two lists matching.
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
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {

                mIntent = new Intent(mContext, PermissionSetting.class);
                startActivity(mIntent);
            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // Both web pages are built from ADSDK.HOST plus a fixed path and opened in
                // WebViewActivity with a title extra.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }
        });


        mIdBtZxing.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                ClickUtils.onlyVibrate(mContext);
                showZxingDialog();
            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                // Bugly's upgrade check; any result is handled inside that library.
                Beta.checkUpgrade();
            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                sendMail();
            }
        });

        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                ShareApk();
            }
        });

    }

    /**
     * The binder hard-codes listeners for exactly these five ids. Adding an id here also needs a
     * matching listener there.
     */
    @OnClick({R.id.id_user_id_copy, R.id.id_vip_help, R.id.id_login_layout, R.id.id_vip_layout, R.id.id_bt_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_user_id_copy:
                // Copies the IMEI through ActionNormalSDK, unlike copyID, which uses
                // ClipboardManager.
                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
                break;
            case R.id.id_vip_help:
                // The help sheet's section with id_hide_vip_help is hidden under ADSDK.mIsGDT.
                // Both sheet buttons only dismiss it.
                final Dialog vipHelpDialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_buttom_vip_help);
                LinearLayout linearLayout = vipHelpDialog.findViewById(R.id.id_hide_vip_help);
                if (ADSDK.mIsGDT)
                    linearLayout.setVisibility(View.GONE);
                else
                    linearLayout.setVisibility(View.VISIBLE);
                MyButtomView vipHelpView = vipHelpDialog.findViewById(R.id.id_my_buttomview);
                vipHelpView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        vipHelpDialog.dismiss();
                    }

                    @Override
                    public void onSureClick(View v) {
                        vipHelpDialog.dismiss();
                    }
                });
                break;
            case R.id.id_login_layout:
                MyApp.getInstance().checkLogin(mContext);
                break;
            case R.id.id_vip_layout:
                // When checkLogin returns true, the pay screen is not opened.
                if (MyApp.getInstance().checkLogin(mContext))
                    return;
                ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
                break;
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result)
                            MyApp.getInstance().exit();
                    }
                });

                break;
        }
    }

    /**
     * 展示二维码对话框
     */
    private void showZxingDialog() {
        // Builds a QR code from the user's brand, model and IMEI, serialized by Gson and tagged
        // with the type "ZXING_TYPE_USER".
        final Dialog zxingCodeDialog = LayoutDialogUtil.createDailog(mContext, R.layout.dialog_zxing_user);

        final ImageView img = zxingCodeDialog.findViewById(R.id.id_img);
        final LinearLayout idCodeLayout = zxingCodeDialog.findViewById(R.id.id_code_layout);
        TextView ToSure = zxingCodeDialog.findViewById(R.id.tv_sure);
        TextView ToCancel = zxingCodeDialog.findViewById(R.id.tv_cancel);

        ZxingBean bean = new ZxingBean();
        // 初始化
        bean.setType("ZXING_TYPE_USER");
        bean.setUserBrand(PhoneUtil.getBrand());
        bean.setUserModel(PhoneUtil.getModel());
        bean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        // 设置二维码数据
        Bitmap bm = ZxingSdk.createQRCode(new Gson().toJson(bean), 500, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        if (bm != null)
            img.setImageBitmap(bm);

        //监听确认和取消按钮
        ToSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zxingCodeDialog.dismiss();
                /// 将二维码截屏
                Bitmap bitmap = ImgUtil.viewToBitmap(idCodeLayout);
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(bitmap, PhoneUtil.getIMEI(mContext) + "ZxingCode");
                // 打印路径
                LogUtil.d(TAG, mXYShortCutIMG);
                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });
        ToCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zxingCodeDialog.dismiss();

            }
        });
    }


    /**
     * Builds a feedback mail with brand, model, Android version and IMEI in the body, and the app
     * version in the subject.
     */
    private void sendMail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String body = getString(R.string.pbb) + PhoneUtil. getBrand()
                    + "\n" + getString(R.string.pdn) + PhoneUtil.getModel()
                    + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion()
                    + "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext())
                    + "\n" + getString(R.string.qsn);
            // ACTION_SENDTO with a mailto URI resolves only to mail apps. If none is installed,
            // startActivity throws and the catch shows a warning toast.
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(intent );
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * 分享app
     */
    private void ShareApk() {
        // Shares a plain-text store link ending in this app's package name through the system
        // chooser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + mContext.getPackageName());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }


    /**
     * 获取当前应用版本
     */
    private String getVersion() {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            return info.versionName;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. Any callback that arrives later must go through freshView(),
        // whose null check on the bound views guards it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView. It runs once per fragment, not once per
        // view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发起手Q加群流程
     *
     * @param key 加群用的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup01(String key) {
        if (DataUtil.getVip(mContext))
            copyID();
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.warning("未安装手Q或安装的版本不支持!");
            return false;
        }
    }

    /**
     * 按等级升序排序
     */
    private static void sortList(List<QQBean> qqBeanArrayList) {
        Collections.sort(qqBeanArrayList, new Comparator<QQBean>() {
            @Override
            public int compare(QQBean o1, QQBean o2) {
                if (o1.getLeve1() > o2.getLeve1()) {
                    return 1;
                } else if (o1.getLeve1() == o2.getLeve1()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

    }

    /**
     * 判断是否联网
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


}
