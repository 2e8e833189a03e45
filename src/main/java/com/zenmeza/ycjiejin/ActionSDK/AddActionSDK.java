/*
 * Runs a floating overlay for building or editing a shortcut, a named list of actions.
 * getAddActionView inflates the overlay and binds the views and buttons. choseAction then checks
 * overlay permission, shows the overlay, and loads either a blank new shortcut or a stored
 * AutoBean into the session fields and the action list. Play hides the overlay and runs the
 * current list on YYThreadSDK. Save writes an AutoBean and opens the home screen. The singleton
 * keeps one set of session fields, which both methods and every listener read and write.
 */
package com.zenmeza.ycjiejin.ActionSDK;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.BaseThread.YYThreadSDK;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnActionBeanListener;
import com.zenmeza.ycjiejin.imp.OnAutoBeanListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AddActionSDK {
    /**
     * Eagerly created singleton, so every caller shares the same view references and session
     * fields.
     */
    private static final AddActionSDK ourInstance = new AddActionSDK();

    public static AddActionSDK getInstance() {
        return ourInstance;
    }

    private AddActionSDK() {
    }

    private View mDialog;
    /**
     * Static, but reset to false on each getAddActionView, so every new overlay starts at the
     * large size.
     */
    private static boolean isSmall = false;
    private RoundedImageView mAutoIcon;
    private TextView mTvAutoName;
    private SwipeMenuRecyclerView mIdActionListview;
    private ActionAdapter mActionAdapter;

    /**
     * An empty autoID starts a new shortcut with a fresh ID; otherwise the stored AutoBean with
     * that ID is loaded. It relies on mAutoIcon, mTvAutoName and mIdActionListview already being
     * bound by getAddActionView.
     */
    public void choseAction(String autoID, String name, OnAutoBeanListener listener) {
        // Without overlay permission it warns, opens the permission screen and returns before
        // touching any session state.
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
            return;
        }
        FloatEnum.show(FloatEnum.addActionView);
        show();

        // The passed name survives only for a new shortcut; when editing, it is overwritten by the
        // stored name below.
        mAutoID = autoID;
        mAutoName = name;


        if (TextUtils.isEmpty(autoID)) {
            //添加新的
            mRepeat = 1;
            // New shortcut defaults: a freshly generated ID, manual ("Hand") execution, repeat
            // count 1, no icon and an empty action list.
            mAutoID = TimeUtils.createAutoID();
            mExecuteBean = new ExecuteBean(ExecuteSDK.GroupExecuteType.Hand.toString(), ExecuteSDK.GroupExecuteType.Hand.getName(), "", "", true);
            mAutoIconString = "";
            showListView(new ArrayList<ActionBean>());
        } else {
            //修改
            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
            // Repeat count, name, execute settings, icon and action list all come from the stored
            // bean.
            mRepeat = autoBean.getRepeatNum();
            mAutoName = autoBean.getAutoName();
            mExecuteBean = autoBean.getExecuteBean();
            mAutoIconString = autoBean.getAutoIcon();
            showListView(autoBean.getActionList());
        }

        //初始化数据
        if (TextUtils.isEmpty(mAutoName)) {
            // An empty name from either path becomes a default prefix followed by TimeUtils.day().
            mAutoName = "新捷径" + TimeUtils.day();
        }
        ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
        mTvAutoName.setText(mAutoName);

        mAutoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoUtils.setAutoIcon(mAutoIconString, new AutoUtils.OnIconStringListener() {
                    @Override
                    public void result(String data) {
                        // The picked icon is kept only in mAutoIconString until saveData writes
                        // it.
                        mAutoIconString = data;
                        ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                    }
                });
            }
        });


    }

    /**
     * 获取到添加动作的view
     */
    public View getAddActionView() {
        // Each call replaces mDialog and every bound view field, so earlier adapters and views are
        // no longer referenced here.
        mDialog = View.inflate(MyApp.getContext(), R.layout.dialog_add_quicklist, null);
        final RelativeLayout layout = mDialog.findViewById(R.id.id_main_layout);
        isSmall = false;
        mAutoIcon = mDialog.findViewById(R.id.auto_icon);
        mTvAutoName = mDialog.findViewById(R.id.auto_name);
        final ImageView bt_big = (ImageView) mDialog.findViewById(R.id.bt_big);
        TextView bt_add_action = (TextView) mDialog.findViewById(R.id.bt_add_action);
        LinearLayout bt_exit = (LinearLayout) mDialog.findViewById(R.id.bt_exit);
        LinearLayout bt_play = (LinearLayout) mDialog.findViewById(R.id.bt_play);
        LinearLayout bt_save = (LinearLayout) mDialog.findViewById(R.id.bt_save);
        mIdActionListview = (SwipeMenuRecyclerView) mDialog.findViewById(R.id.id_action_listview);

        bt_add_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addActionMethod();
            }
        });

        //textview修改名称
        mTvAutoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edited name is held in mAutoName and shown at once, but it is stored only
                // when Save is pressed.
                LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, "捷径名称", "输入名称", mAutoName, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String data) {
                        mAutoName = data;
                        mTvAutoName.setText(mAutoName);
                    }
                });
            }
        });

        //执行
        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the actions currently in the adapter, including unsaved edits, not the
                // stored shortcut.
                List<ActionBean> list = mActionAdapter.getData();
                if (list.size() == 0) {
                    ToastUtil.warning("暂无动作可以执行！");
                    return;
                }

                //先隐藏悬浮窗，再执行
                hide();

                // The run needs accessibility if at least one action reports isAs().
                boolean isAs = false;
                //判断一下，是否有需要无障碍的业务，有的话就判断一下权限
                for (ActionBean bean : list) {
                    if (bean.isAs()) {
                        isAs = true;
                        break;
                    }
                }
                //需要无障碍，但是没开
                if (isAs && !ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
                    ToastUtil.warning("请先开启无障碍！");
                    ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                    show();
                    return;
                }

                //启动之前先停止之前的线程
                MyApp.getInstance().stopThread();

                //执行
                ActionAsSDK.getInstance().init(MyApp.getContext());
                // The finish callback re-shows the overlay only if this flag is still true when
                // the run ends, then clears it, so it shows at most once per run. isSuccess is
                // ignored.
                MyApp.needShow = true;
                YYThreadSDK.getInstance().startThread(null, list, new YYThreadSDK.OnFinishListener() {
                    @Override
                    public void reusult(boolean isSuccess) {
                        if (MyApp.needShow) {
                            show();
                            MyApp.needShow = false;
                        }
                    }
                });
            }
        });

        //保存
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveData refuses an empty list, and the same size check keeps the overlay open
                // in that case so the user can add actions.
                saveData();
                //最后，销毁悬浮窗
                if (mActionAdapter.getData().size() > 0) {
                    destroy();
                }
            }
        });

        // Starts at full screen width with a height that wraps the content.
        layout.setLayoutParams(new LinearLayout.LayoutParams(MyApp.mWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        //退出
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the overlay without saving; unsaved changes stay only in the session
                // fields.
                destroy();
            }
        });

        //切换大小
        bt_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between full width and a small box of 3/5 width and 2/5 height,
                // swapping the button image. For example, mWidth 1080 and mHeight 1920 give a 648
                // by 768 box.
                if (!isSmall) {
                    Glide.with(MyApp.getContext()).load(R.drawable.scale_big).into(bt_big);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyApp.mWidth * 3 / 5, MyApp.mHeight * 2 / 5);
                    layout.setLayoutParams(params);
                    isSmall = true;
                } else {
                    Glide.with(MyApp.getContext()).load(R.drawable.scale_small).into(bt_big);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyApp.mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.setLayoutParams(params);
                    isSmall = false;
                }
                if (mActionAdapter != null) {
                    // Redraws the rows after the size change; skipped if no list has been loaded
                    // yet.
                    mActionAdapter.notifyDataSetChanged();
                }
            }
        });

        return mDialog;
    }

    /**
     * 添加子动作
     */
    private void addActionMethod() {
        // The overlay is hidden while the chooser dialog is open and re-shown in the callback
        // whether or not an action was picked.
        hide();
        DialogChoseAction.getInstance().choseAction(MyApp.getContext(), new OnActionBeanListener() {
            @Override
            public void result(boolean isChange, ActionBean bean) {
                if (bean != null) {
                    // A null bean means nothing was picked, so the list is left unchanged.
                    mActionAdapter.addBean(bean);
                }
                //刷新完，显示悬浮
                show();
            }
        });
    }

    /**
     * Session state for the shortcut being edited. choseAction sets it, the name and icon
     * listeners update it, and saveData reads it.
     */
    private int mRepeat;
    private ExecuteBean mExecuteBean;
    private String mAutoName = "";
    private String mAutoID;
    private String mAutoIconString;

    /**
     * 保存
     */
    private void saveData() {
        List<ActionBean> list = mActionAdapter.getData();
        if (list.size() == 0) {
            ToastUtil.err("您还没添加动作哦！");
            return;
        }
        // The AutoBean's accessibility flag is true if any action needs it, matching the check
        // done before play.
        boolean isAs = false;
        //判断是否有需要无障碍的动作
        for (ActionBean bean : list) {
            if (bean.isAs()) {
                isAs = true;
                break;
            }
        }

        // Uses the ID chosen in choseAction, so a shortcut being edited is written under its
        // existing ID. The repeat count and execute settings are carried over unchanged.
        AutoBean autoBean = new AutoBean(null, mAutoID, "", mAutoName, mAutoIconString, "", "666", "", mRepeat, isAs, true, false, TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "", -1, mExecuteBean, null, list, true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);

        ToastUtil.success("保存成功！");

        Intent intent = new Intent(MyApp.getContext(), HomeMainActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(intent);
    }

    private void showListView(List<ActionBean> list) {
        // Each call builds a new adapter around the given list, and Play and Save read their
        // actions from it.
        mActionAdapter = new ActionAdapter(MyApp.getContext(), mIdActionListview, list);
        mIdActionListview.setAdapter(mActionAdapter);
    }


    public void show() {
        // Does nothing until getAddActionView has created mDialog.
        if (mDialog != null) mDialog.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE removes the overlay from layout as well as hiding it.
        if (mDialog != null) mDialog.setVisibility(View.GONE);
    }

    private void destroy() {
        // Only takes the overlay down through FloatEnum; the session fields keep their values
        // until the next choseAction.
        FloatEnum.hide(FloatEnum.addActionView);
    }

}
