/*
 * Shows the automations stored in AutoBeanSqlUtil as a grid and lets the user add, search, select
 * and act on them. onCreateView binds the views, registers for EventBus and builds the list, and
 * showListView rebuilds the adapter from the database whenever the data changes: after a scan, a
 * delete, a cancel or a ChangeAutoBean event. Selection lives in the adapter's chose set plus the
 * mShowBottom flag, which showButtomView pushes to the adapter, the host MainActivity and both
 * bottom bars. checkPermission toggles a banner on page visibility, resume and cancel, and
 * onViewClicked dispatches every bound click.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZxindSDK.ZxingSdk;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.CheckUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.AutoAdapter;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.RecordSDK;
import com.zenmeza.ycjiejin.Bean.ChangeAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Friend.AllFriendActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.AutoSettingActivity;
import com.zenmeza.ycjiejin.UI.Activity.LogListActivity;
import com.zenmeza.ycjiejin.UI.Activity.MainActivity;
import com.zenmeza.ycjiejin.Activity.PermissionSetting;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.Util.ZxingUtils;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment listing the stored automations in a two-column grid, with a multi-select bottom bar for
 * delete, QR share and file share. mContext is set by the one-argument constructor, or from the
 * host activity in onAttach when the no-argument one was used.
 */
@SuppressLint("ValidFragment")
public class DesignFragment extends Fragment {

    @Bind(R.id.id_my_buttomview)
    MyButtomView mIdMyButtomview;
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_permission_dialog_layout)
    LinearLayout mIdPermissionDialogLayout;
    @Bind(R.id.id_search_view)
    MySearchView mIdSearchView;
    @Bind(R.id.id_add)
    TextView mIdAdd;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.buttom_del)
    LinearLayout mButtomDel;
    @Bind(R.id.buttom_zxing)
    LinearLayout mButtomZxing;
    @Bind(R.id.buttom_share)
    LinearLayout mButtomShare;
    @Bind(R.id.id_buttom_layout)
    LinearLayout mIdButtomLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.id_friend)
    ImageView mIdFriend;
    @Bind(R.id.id_log)
    ImageView mIdLog;
    /**
     * Set by the constructor, or from the host activity in onAttach. showButtomView casts it to
     * MainActivity, so it must be that activity or the cast throws ClassCastException.
     */
    private Context mContext;
    /**
     * Assigned only in onAttach and returned by getMyActivity, so it is null before the fragment
     * is attached.
     */
    private Activity mActivity;
    /**
     * Latest full result of searchAll, replaced on each showListView call.
     */
    private List<AutoBean> mAutoBeanList;
    /**
     * Created only when showListView finds at least one row, and null until then, which is why the
     * search listener checks it. When a later reload finds no rows, the previous adapter instance
     * is kept.
     */
    private AutoAdapter mAutoAdapter;
    /**
     * Passed as the group to both add paths; this private field is never assigned in the class, so
     * it is always null there.
     */
    private String mGroupIDChose;
    /**
     * True while in multi-select mode; every path that changes it calls showButtomView right
     * after, so the adapter and bars follow it.
     */
    private boolean mShowBottom;
    /**
     * Reused for the settings and permission screen launches; each use builds a fresh Intent
     * first.
     */
    private Intent mIntent;

    /**
     * Needed so the framework can recreate the fragment; mContext is then filled from the activity
     * in onAttach.
     */
    public DesignFragment() {
    }

    /**
     * A context given here takes precedence, since onAttach only fills mContext while it is still
     * null.
     */
    public DesignFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        if (mContext == null) {
            mContext = activity;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check reruns each time this page becomes visible, so the banner reflects permissions
        // granted on another screen.
        if (isVisibleToUser) {
            checkPermission();
        }
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_design, null);
        // Binding must come before any of the @Bind fields are used below.
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment after onDestroyView, and EventBus
        // throws when an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Transparent gaps of 10 dp, converted to pixels, for both spacing values.
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(defaultItemDecoration);//添加分割线

// 使用GridLayoutManager   并且列数 为2
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);


        // Listeners first, then the permission banner, then showListView creates the adapter, so
        // showButtomView can already pass setChoseFlag(false) to it when rows exist.
        setSearchView();
        setTitleMethod();
        checkPermission();
        showListView();
        mShowBottom = false;
        showButtomView();
        // With nested scrolling off, the list does not pass nested scroll events to a parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        return view;

    }

    private void setTitleMethod() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back slot opens the add popup anchored at the tapped view
                // instead of navigating.
                showAdd(view);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                mIntent = new Intent(mContext, AutoSettingActivity.class);
                mContext.startActivity(mIntent);
            }
        });
    }

    private void showAdd(View view) {
        // Popup positions follow this array order, matching the switch cases: 0 manual add, 1
        // record, 2 scan.
        String[] strings = new String[]{"手动添加", "录制动作", "扫描二维码"};
        int resids[] = new int[]{R.drawable.home_add, R.drawable.addrecord, R.drawable.home_zxing};
        YYSDK.getInstance().showPopup(mContext, strings, resids, view, new OnSelectListener() {
            @Override
            public void onSelect(int position, String result) {
                switch (position) {
                    case 0:
                        AutoUtils.gotAddActionActivity(mContext, null, mGroupIDChose);
                        break;
                    case 1:
                        recordMethod();
                        break;
                    case 2:
                        zxingMethod();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void zxingMethod() {
        ZxingSdk.getInstance(MyApp.getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
            @Override
            public void result(String s) {
                // Empty or null scan results are ignored; otherwise ZxingUtils resolves the
                // content and the list reloads only when it reports success.
                if (!TextUtils.isEmpty(s)) {
                    ZxingUtils.getInstance().reslove(mContext, s, new OnBasicListener() {
                        @Override
                        public void result(boolean success, String url) {
                            if (success) {
                                showListView();
                            }
                        }
                    });
                }

            }
        });
    }


    private void setSearchView() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                // Empty text restores the full list with an empty query; other text shows name
                // matches and passes the query along with them.
                if (TextUtils.isEmpty(text)) {
                    if (mAutoAdapter != null) {
                        mAutoAdapter.setData(AutoBeanSqlUtil.getInstance().searchAll(), "");
                    }
                } else {
                    if (mAutoAdapter != null) {
                        mAutoAdapter.setData(AutoBeanSqlUtil.getInstance().searchByNameList(text), text);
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
        // Friend and log buttons are shown or hidden from the static flag on every resume.
        if (ADSDK.mIsGDT) {
            mIdFriend.setVisibility(View.GONE);
            mIdLog.setVisibility(View.GONE);
        } else {
            mIdFriend.setVisibility(View.VISIBLE);
            mIdLog.setVisibility(View.VISIBLE);
        }
        checkPermission();

        // Re-registered on each resume because key events reach only the focused view.
        listenerBack();
    }

    private void listenerBack() {
        // The root view must be focusable in touch mode and hold focus, or onKey never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the press is handled, so the matching release falls through to false. Back
                // while the bottom layout is visible leaves select mode and returns true so the
                // activity does not also go back; otherwise false lets the activity handle it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只监听按下状态
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //物理回退键
                        if (mIdButtomLayout.getVisibility() == View.VISIBLE) {
                            mShowBottom = false;
                            showButtomView();
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        //其他按键
                        return false;
                    }
                }
                return false;
            }
        });
    }


    public void showButtomView() {
        LogUtil.d("DesignFragment", "mShowBottom:" + mShowBottom);
        if (mAutoAdapter != null) {
            mAutoAdapter.setChoseFlag(mShowBottom);
        }
        // Casting null yields null, so a context that has not been set yet is skipped by the check
        // below.
        MainActivity mainActivity = (MainActivity) mContext;
        if (mainActivity != null) {
            mainActivity.hideButtom(mShowBottom);
        }
        // The selection header and the bottom action bar both follow the same flag.
        mIdMyButtomview.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);
        mIdButtomLayout.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);

    }


    /**
     * 权限检测
     */
    private void checkPermission() {
        // The banner is hidden only when both as and op are true. On xiaomi phones xiaoMiOP is
        // also needed: when it is false the second test, as && op && xiaoMiOP, is false as well,
        // so the banner shows whatever as and op are.
        boolean as = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        boolean op = CheckUtil.checkOp(MyApp.getContext());
        String phoneCompany = PhoneUtil.getPhoneCompany();
        if (phoneCompany.equals("xiaomi")) {
            boolean xiaoMiOP = CheckUtil.checkXiaoMiOP(MyApp.getContext());
            if (xiaoMiOP) {
                if (as && op) {
                    mIdPermissionDialogLayout.setVisibility(View.GONE);
                } else {
                    mIdPermissionDialogLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (as && op && xiaoMiOP) {
                    mIdPermissionDialogLayout.setVisibility(View.GONE);
                } else {
                    mIdPermissionDialogLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (as && op) {
                mIdPermissionDialogLayout.setVisibility(View.GONE);
            } else {
                mIdPermissionDialogLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * MAIN mode delivers the event on the UI thread, so showListView can touch views even when the
     * event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeAutoBean changeAutoBean) {
        showListView();
    }

    private void showListView() {
        try {
            // Each call re-queries the database and builds a new adapter, which drops the previous
            // selection and select-all state and re-attaches both listeners below.
            mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            // With no rows the empty view replaces the grid, and no new adapter is created.
            if (mAutoBeanList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAutoAdapter = new AutoAdapter(mContext, mRecyclerView, mAutoBeanList);
                mRecyclerView.setAdapter(mAutoAdapter);
                mAutoAdapter.setOnChoseItemListener(new AutoAdapter.OnChoseItemListener() {
                    @Override
                    public void relsult(Set<String> idsList) {
                        // Any selection enters select mode; for example three ids give a title
                        // reporting 3 items. Dropping to zero keeps select mode but disables the
                        // bar and asks for a choice; leaving is handled by cancel, back or delete.
                        if (idsList.size() > 0) {
                            mShowBottom = true;
                            showButtomView();
                            mIdButtomLayout.setEnabled(true);
                            mIdMyButtomview.setTitle("已选择" + idsList.size() + "个项目");
                        } else {
                            mIdButtomLayout.setEnabled(false);
                            mIdMyButtomview.setTitle("请选择一个项目");

                        }
                    }
                });

                mIdMyButtomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        // Cancel leaves select mode, then rebuilds the list to clear the checks
                        // and rechecks permissions.
                        mShowBottom = false;
                        showButtomView();
                        showListView();
                        checkPermission();
                    }

                    @Override
                    public void onSureClick(View view) {

                        // Select all toggles, and the button label switches to the opposite
                        // action.
                        if (mAutoAdapter.getCheckAll()) {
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
            // Any exception from the query or view updates is printed and swallowed, leaving the
            // previous UI in place.
            e.printStackTrace();

        }

    }


    /**
     * These seven ids match the click listeners the ViewBinder attaches.
     */
    @OnClick({R.id.id_friend, R.id.id_log, R.id.id_permission_dialog_layout, R.id.id_add, R.id.buttom_del, R.id.buttom_zxing, R.id.buttom_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_friend:
                ActivityUtil.skipActivity(mContext, AllFriendActivity.class);
                break;
            case R.id.id_log:
                ActivityUtil.skipActivity(mContext, LogListActivity.class);
                break;
            case R.id.id_permission_dialog_layout:
                mIntent = new Intent(mContext, PermissionSetting.class);
                // An empty autoID extra is sent when the screen is opened from this banner.
                mIntent.putExtra("autoID", "");
                mContext.startActivity(mIntent);
                break;

            case R.id.id_add:
                AutoUtils.gotAddActionActivity(mContext, null, mGroupIDChose);
                break;
            case R.id.buttom_del:
                // With nothing selected, a warning toast replaces the dialog.
                if (mAutoAdapter.getChoseSet().size() == 0) {
                    ToastUtil.warning("请至少选择一个自动化！");
                    return;
                }
                // The count in the message is read when the dialog is built, while the delete
                // reads the chose set again when the user confirms.
                LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "删除后，将无法恢复哦！\n您确定要删除这" + mAutoAdapter.getChoseSet().size() + "个自动化吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean flag) {
                        if (flag) {
                            // Delete, then reload, then leave select mode; the reload creates the
                            // new adapter before showButtomView clears its chose flag.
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
                    ToastUtil.warning("请至少选择一个自动化！");
                    return;
                }
                // Each selected id is looked up one by one, so the list follows the set's
                // iteration order.
                Set<String> idsList = mAutoAdapter.getChoseSet();
                List<AutoBean> autoBeanList = new ArrayList<>();
                for (String autoID : idsList) {
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    autoBeanList.add(autoBean);
                }
                // The loading dialog opens before the upload and is hidden first in the callback,
                // on success and failure alike.
                LmiotDialog.show(mContext);
                // The name is computed before the upload so the callback can capture it as an
                // effectively final local.
                String name = AutoUtils.findName(autoBeanList);
                HttpUtilXYPro.getInstance().uploadAutoList(mContext, autoBeanList, "autolist", new HttpUtilXYPro.OnUploadListener() {
                    @Override
                    public void result(boolean flag, String msg, String path) {
                        LmiotDialog.hidden();
                        if (flag) {
                            // On success the returned path is shown as a QR code under the same
                            // autolist type used for the upload.
                            AutoUtils.showAutoZxing(mContext, "分享多个自动化", name, "autolist", path);
                        } else {
                            ToastUtil.warning(msg);
                        }
                    }
                });


                break;
            case R.id.buttom_share:
                if (mAutoAdapter.getChoseSet().size() == 0) {
                    ToastUtil.warning("请至少选择一个自动化！");
                    return;
                }
                Set<String> ids = mAutoAdapter.getChoseSet();
                List<AutoBean> autoBeans = new ArrayList<>();
                for (String autoID : ids) {
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    autoBeans.add(autoBean);
                }
                // The selected automations are serialised as one JSON array and written to an app
                // file whose path is returned.
                Gson gson = new Gson();
                String json = gson.toJson(autoBeans);
                String saveAPPFile = FileUtils.saveAPPFile("自动化文件.tsm", json);
                // 设置分享内容
                Uri mUri;
                // Below API 24 a file Uri is used; from 24 on, handing a file Uri to another app
                // throws FileUriExposedException, so a FileProvider content Uri is built. Its
                // authority, the package name plus .fileprovider, must match a provider declared
                // in the manifest.
                if (Build.VERSION.SDK_INT < 24) {
                    mUri = Uri.fromFile(new File(saveAPPFile));
                } else {
                    mUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(saveAPPFile));
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, mUri);
                // A wildcard type lets any app that accepts a shared stream appear in the chooser.
                intent.setType("*/*");

                // Starting an activity from an application context needs NEW_TASK; an activity
                // context does not.
                if (mContext instanceof MyApp) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(Intent.createChooser(intent, "分享自动化文件"));
                break;

        }
    }

    private void recordMethod() {
        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "支持录制以下动作：\n" +
                "点击、滑动、长按、Home键、Back键、Menu键\n" +
                "\n" + "注：录制动作需要打开无障碍和悬浮权限，且录制不能太快！", true, false, "返回", "开始录制", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean flag) {
                if (flag) {
                    // With the flag set, recording starts without a VIP check. Otherwise a non-VIP
                    // user sees the VIP dialog and the method returns; that dialog's callback does
                    // nothing, so recording does not start from this path.
                    if (ADSDK.mIsGDT) {
                        RecordSDK.getInstance().startRecord();
                    } else {
                        boolean vip = DataUtil.getVip(MyApp.getContext());
                        if (!vip) {
                            LayoutDialogUtil.checkVIP(mContext, new OnBasicListener() {
                                @Override
                                public void result(boolean flag, String e) {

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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, so callbacks that run after this (scan or upload
        // results) would hit null fields. The EventBus registration is removed here, so change
        // events stop with the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
    }


}
