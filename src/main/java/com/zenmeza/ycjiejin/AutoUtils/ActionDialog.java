/*
 * Keeps one shared bottom dialog for picking an action to add, with nested picks up to five levels
 * deep. choseAction stores the caller's listener in the slot for its level. On the first call it
 * builds the dialog: group list, action list, search bar and the auto-back checkbox. Later calls
 * only reshow it and rewrite the level digits in the title. showListView fills the action list for
 * a group, and returnData wraps a pick into an ActionBean. result00 hands that bean, or null, to
 * the current level's listener and steps the level down by one. Because the instance is a
 * singleton, the dialog, level counter and listener slots persist between calls until reset.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.ChoseActionBean;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.AutoUtils.Enum.GroupEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Friend.RemoteItemAdapter;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.SetVibraryActivity;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnActionBeanListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All callers share this one instance, so a pick opened from any screen reuses the same dialog and
 * per-level listener slots.
 */
public class ActionDialog {

    private static final String TAG = "ActionDialog";
    /**
     * Created eagerly when the class initializes; the private constructor keeps this the only
     * instance.
     */
    private static final ActionDialog ourInstance = new ActionDialog();
    private Dialog mActionDialog;
    private ChoseActionAdapter mChoseActionAdapter;
    /**
     * Bound to the looper of the thread that first initializes this class; it is only used to
     * delay the over-depth callback in choseAction.
     */
    private Handler mHandler = new Handler();

    private ListView mListView, mGroupListView;
    private ImageView mBtBack;
    private TextView mTitle;
    private AppCompatCheckBox mCheckBack;
    /**
     * Survives hide and reshow, so a reopened dialog returns to the last selected group rather
     * than the first one.
     */
    private GroupEnum mGrouBeanChose;//选中的是哪个分组

    private List<ChoseActionBean> mChoseActionBeanList;//每个分组中的详细条目
    private List<PointBean> mPointBeanList;//变量
    /**
     * Kept between 1 and 5 by choseAction; result00 lowers it by one after each delivered result,
     * so it always points at the innermost pick still waiting.
     */
    private int mNowLevel = 1;//层级
    /**
     * One slot per nesting level, so opening an inner pick does not overwrite the outer caller
     * still waiting; result00 clears each slot after firing it.
     */
    private OnActionBeanListener mActionBeanLevel01, mActionBeanLevel02, mActionBeanLevel03, mActionBeanLevel04, mActionBeanLevel05;//层级
    /**
     * Read and cleared per level by setReult, which dispatches by mNowLevel in the same way as
     * result00.
     */
    private OnDetailBeanListener mOnDetailBeanLevel01, mOnDetailBeanLevel02, mOnDetailBeanLevel03, mOnDetailBeanLevel04, mOnDetailBeanLevel05;//层级
    private RelativeLayout mTopLayout, mSearchLayout;


    public static OnActionListenerRes mOnActionListenerRes;
    private RemoteItemAdapter mRemoteItemAdapter;
    private EditText mSearchEdit;
    private TimerTask mTask;
    private Timer mTimer;
    private TextView mLocation;
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    private String[] signString = {"=", "!="};
    private String mSearchName;

    private ActionDialog() {

    }

    /**
     * 添加动作的回调
     */
    public interface OnActionListenerRes {
        void result(List<ActionBean> mActionBeanList);
    }

    /**
     * Always returns the eagerly created instance.
     */
    public static ActionDialog getInstance() {
        return ourInstance;
    }

    /**
     * 显示
     */
    public boolean show() {
        // Returns true only when a dialog already exists and was hidden and is now shown; returns
        // false if it was never built or is already showing.
        if (mActionDialog != null && !mActionDialog.isShowing()) {
            mActionDialog.show();
        } else {
            return false;
        }
        return true;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Only dismisses; the Dialog object and its views are kept so the next choseAction takes
        // the reshow branch.
        if (mActionDialog != null && mActionDialog.isShowing()) {
            mActionDialog.dismiss();
        }
    }

    /**
     * 隐藏所有窗口
     */
    public void hideAll() {
        // Same check as hide: the dialog is dismissed only if showing, and it is not discarded.
        if (mActionDialog != null && mActionDialog.isShowing()) {
            mActionDialog.dismiss();
        }
    }

    /**
     * 显示所有窗口
     */
    public void showAll() {
        if (mActionDialog != null && !mActionDialog.isShowing()) {
            mActionDialog.show();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Dropping the dialog forces the next choseAction through the first-build branch, which
        // re-finds the views, re-reads the checkbox preference and resets the group to the first
        // visible one.
        if (mActionDialog != null) {
            if (mActionDialog.isShowing()) {
                mActionDialog.dismiss();
            }
            mActionDialog = null;
        }
    }


    /**
     * 弹窗开始
     */
    public void choseAction(final Context context, int level, OnActionBeanListener mOnActionBeanListener) {
        // At depth 6 or more, no dialog is shown and the new listener is not stored. After one
        // second, null goes to the level still held in mNowLevel. Example: a level-5 pick asks for
        // level 6, so the level-5 listener gets null and mNowLevel drops to 4.
        if (level > 5) {//如果层级超过5
            LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "目前最多只能嵌套5层动作！");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    result00(null);
                }
            }, 1000);
        } else {
            // A level below 1 is stored in mNowLevel but matches no slot, so result00 later
            // delivers nothing for it.
            mNowLevel = level;//这是第几层选择动作
            switch (level) {
                case 1:
                    mActionBeanLevel01 = mOnActionBeanListener;
                    break;
                case 2:
                    mActionBeanLevel02 = mOnActionBeanListener;
                    break;
                case 3:
                    mActionBeanLevel03 = mOnActionBeanListener;
                    break;
                case 4:
                    mActionBeanLevel04 = mOnActionBeanListener;
                    break;
                case 5:
                    mActionBeanLevel05 = mOnActionBeanListener;
                    break;
            }
            //第一次弹窗
            if (mActionDialog == null) {
                // The last argument tells the helper whether the context is the application object
                // rather than an activity.
                mActionDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_add_action, context instanceof MyApp);
                //默认选中的是哪个组
                GroupEnum[] mGroupEnums = GroupEnum.values();
                // Only groups whose isShow is true appear. At least one must be visible, or the
                // get(0) default below throws IndexOutOfBoundsException.
                List<GroupEnum> mGroupEnumList = new ArrayList<>();
                for (GroupEnum mGroupEnum : mGroupEnums) {
                    if (mGroupEnum.isShow()) {
                        mGroupEnumList.add(mGroupEnum);
                    }
                }
                // With cancelable off, neither the back key nor an outside touch closes the
                // dialog; only the buttons wired below do.
                mActionDialog.setCancelable(false);
                mTitle = (TextView) mActionDialog.findViewById(R.id.bt_title);
                mBtBack = (ImageView) mActionDialog.findViewById(R.id.id_cancel);
                mCheckBack = (AppCompatCheckBox) mActionDialog.findViewById(R.id.id_check_back);
                mGroupListView = (ListView) mActionDialog.findViewById(R.id.id_group_listview);
                mListView = (ListView) mActionDialog.findViewById(R.id.id_listview);
                TextView mIdSure = (TextView) mActionDialog.findViewById(R.id.tv_sure);
                mSearchEdit = (EditText) mActionDialog.findViewById(R.id.id_search_edit);
                ImageView mIdSearchBack = (ImageView) mActionDialog.findViewById(R.id.id_search_back);
                ImageView mIdSearch = (ImageView) mActionDialog.findViewById(R.id.id_search);
                final ImageView mIdSearchClear = (ImageView) mActionDialog.findViewById(R.id.id_search_clear);
                mTopLayout = (RelativeLayout) mActionDialog.findViewById(R.id.id_top_layout);
                mSearchLayout = (RelativeLayout) mActionDialog.findViewById(R.id.id_search_layout);
                mIdSearchClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSearchEdit.setText("");//清除编辑内容
                    }
                });
                mSearchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Searches every action of every visible group, not just the selected one.
                        // Matching is a case-insensitive substring test: typing "AB" matches a
                        // name "xAbc". Saved automations are not searched, since they come from
                        // the database and not the enum. An empty text puts the selected group's
                        // list back.
                        mSearchName = s.toString();
                        if (TextUtils.isEmpty(mSearchName)) {
                            mIdSearchClear.setVisibility(View.GONE);
                            if (mChoseActionAdapter != null) {
                                mChoseActionAdapter.setData(mChoseActionBeanList, null);
                            }
                        } else {
                            mIdSearchClear.setVisibility(View.VISIBLE);
                            List<ChoseActionBean> mChoseActionList = new ArrayList<ChoseActionBean>();
                            //每个分组中的详细条目
                            ActionEnum[] mActionEnums = ActionEnum.values();
                            for (ActionEnum mActionEnum : mActionEnums) {
                                if (mActionEnum.getGroupType().isShow()) {
                                    String key = mSearchName.toLowerCase();//搜索的key全转成小写
                                    String actionName = mActionEnum.getActionName().toLowerCase();
                                    if (actionName.contains(key) || actionName.equals(key)) {
                                        mChoseActionList.add(new ChoseActionBean(mActionEnum.getGroupType(), mActionEnum, mActionEnum.getActionName(), mActionEnum.getActionRemark(), mActionEnum.getActionImg(), mActionEnum.isAs(), mActionEnum.isVip(), mActionEnum.getAndroidOS(), mActionEnum.isHasDetail()));
                                    }
                                }
                            }
                            if (mChoseActionAdapter != null) {
                                mChoseActionAdapter.setData(mChoseActionList, mSearchName);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Clearing the text first makes the watcher restore the group list before the
                // search bar replaces the header.
                mIdSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //显示搜索view
                        mSearchEdit.setText("");
                        mTopLayout.setVisibility(View.GONE);
                        mSearchLayout.setVisibility(View.VISIBLE);
                        KeyBordUtils.openKeybord(MyApp.getContext(), mSearchEdit);
                    }
                });
                // Reverses the search mode: clears the text, which restores the group list, shows
                // the header again and closes the keyboard.
                mIdSearchBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭搜索view
                        mSearchEdit.setText("");
                        mTopLayout.setVisibility(View.VISIBLE);
                        mSearchLayout.setVisibility(View.GONE);
                        KeyBordUtils.closeKeybord(mSearchEdit);
                    }
                });
                // The action list is filled for the default group before the group list gets its
                // adapter.
                mGrouBeanChose = mGroupEnumList.get(0);//默认选中第一个GroupBean的状态
                showListView(mGrouBeanChose);
                mGroupListView.setAdapter(new GropupAdapter(mGroupEnumList));

                // Back only hides the dialog: the listener for this level stays stored and
                // mNowLevel is unchanged, so nothing is reported to the caller.
                mBtBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//返回
                        hide();
                    }
                });
                // The checked state is set before the listener is attached, so loading the saved
                // value does not write it straight back.
                mCheckBack.setChecked(DataUtil.getAutoBackEdit(MyApp.getContext()));//添加动作的时候 是否自动返回编辑状态
                mCheckBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        DataUtil.setAutoBackEdit(MyApp.getContext(), isChecked);
                    }
                });
                // Hides the dialog and reports null to the current level, then steps the level
                // down like any other delivered result.
                mIdSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hide();
                        result00(null);
                    }
                });
            } else {
                // Only the favourites list is rebuilt on reopen, since favourites can change
                // between picks; other groups keep the list built earlier.
                mActionDialog.show();//显示
                if (mGrouBeanChose.equals(GroupEnum.LOVE)) {//更新我的列表数据
                    showListView(mGrouBeanChose);
                }
                //更改title的层级
                String mSt = mTitle.getText().toString();
                mSt = mSt.replaceAll("1", mNowLevel + "");
                mSt = mSt.replaceAll("2", mNowLevel + "");
                mSt = mSt.replaceAll("3", mNowLevel + "");
                mSt = mSt.replaceAll("4", mNowLevel + "");
                mSt = mSt.replaceAll("5", mNowLevel + "");
                mTitle.setText(mSt);
            }
        }
    }

    /**
     * 显示选中分组中的动作列表
     *
     * @param mGrouBeanChose
     */
    private void showListView(GroupEnum mGrouBeanChose) {
        // Builds a fresh list and adapter each call. The special entries come first: favourites
        // for LOVE, saved automations for AUTO. Then come the enum actions belonging to the group,
        // leaving out AUTO_NAME, the type shared by the saved-automation entries.
        mChoseActionBeanList = new ArrayList<>();
        //每个分组中的详细条目
        ActionEnum[] mActionEnums = ActionEnum.values();
        {
            // Groups other than LOVE and AUTO fall through to the plain listing below.
            switch (mGrouBeanChose) {
                case LOVE:
                    for (ActionEnum mActionEnum : mActionEnums) {
                        //判断是否加入了我的列表
                        if (DataUtil.getLoveAction(MyApp.getContext(), mActionEnum.toString())) {
                            mChoseActionBeanList.add(new ChoseActionBean(mActionEnum.getGroupType(), mActionEnum, mActionEnum.getActionName(), mActionEnum.getActionRemark(), mActionEnum.getActionImg(), mActionEnum.isAs(), mActionEnum.isVip(), mActionEnum.getAndroidOS(), mActionEnum.isHasDetail()));
                        }
                    }
                    break;
                case AUTO:
                    //列出所有自定义动作
                    List<AutoBean> mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
                    if (mAutoBeanList.size() > 0) {
                        for (AutoBean bean : mAutoBeanList) {
                            // Each saved automation becomes an AUTO_NAME entry whose remark holds
                            // its automation ID; returnData reads that ID back from the remark.
                            mChoseActionBeanList.add(new ChoseActionBean(mGrouBeanChose, ActionEnum.AUTO_NAME, bean.getAutoName(), bean.getAutoID(), R.drawable.auto_play, false, true, 26, false));
                        }
                    }
                    break;
            }
            //普通条目
            for (ActionEnum mActionEnum : mActionEnums) {
                if (mActionEnum.getGroupType() == mGrouBeanChose && mActionEnum != ActionEnum.AUTO_NAME) {
                    mChoseActionBeanList.add(new ChoseActionBean(mActionEnum.getGroupType(), mActionEnum, mActionEnum.getActionName(), mActionEnum.getActionRemark(), mActionEnum.getActionImg(), mActionEnum.isAs(), mActionEnum.isVip(), mActionEnum.getAndroidOS(), mActionEnum.isHasDetail()));
                }
            }
        }
        mChoseActionAdapter = new ChoseActionAdapter(mChoseActionBeanList);
        mListView.setAdapter(mChoseActionAdapter);
    }

    /**
     * 跳转到变量设置界面
     */
    private void gotoSetVibrary() {
        // Hides first so the dialog does not cover the new screen. FLAG_ACTIVITY_NEW_TASK is
        // needed because the activity is started from the application context, not from an
        // activity.
        hide();
        ToastUtil.warning("没有满足类型的变量，请先添加一个！");
        Intent mVibraryIntent = new Intent(MyApp.getContext(), SetVibraryActivity.class);
        mVibraryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(mVibraryIntent);
    }

    /**
     * 返回填写了参数的动作
     *
     * @param b
     * @param mDetailBean
     * @param mChoseActionBean
     */
    private void returnData(boolean b, DetailBean mDetailBean, ChoseActionBean mChoseActionBean) {
        // When b is false, null is reported. Otherwise the detail is stored as JSON, and an empty
        // string means there is no detail.
        if (b) {
            ToastUtil.success("添加成功！");
            String actionDetail = "";
            if (mDetailBean != null) {
                actionDetail = new Gson().toJson(mDetailBean);
            }
            //如果是绑定自定义动作
            if (mChoseActionBean.getActionType() == ActionEnum.AUTO_NAME) {
                DetailBean mAutoDetail = new DetailBean();
                mAutoDetail.setAutoID(mChoseActionBean.getActionRemark());
                actionDetail = new Gson().toJson(mAutoDetail);
                LogUtil.d(TAG, "绑定动作：" + actionDetail);
            }
            // The new action gets a fresh ID, the enum constant's name as its type, the automation
            // currently being edited as its owner, the stored default delay and the current time.
            result00(new ActionBean(TimeUtils.createActionID(), mChoseActionBean.getActionType().toString(), mChoseActionBean.getActionName(), "", ActionData.mNowAddAutoID, DataUtil.getNormalDelayTime(MyApp.getContext()), false, 0, TimeUtils.getCurrentTime(), true, mChoseActionBean.isAs(), actionDetail, ""));
        } else {
            result00(null);
        }
    }

    /**
     * 把选中的动作交给当前层级的回调，并退回上一层级
     *
     * @param mActionBean
     */
    private void result00(ActionBean mActionBean) {
        // Fires and clears the current level's listener, then steps mNowLevel down by one; level 1
        // stays at 1. Example: at level 3, listener 3 gets the bean, its slot is nulled and
        // mNowLevel becomes 2, so the next result goes to level 2. The level drops even if the
        // slot was already empty.
        switch (mNowLevel) {
            case 1:
                if (mActionBeanLevel01 != null) {
                    mActionBeanLevel01.result(mActionBean);
                    mActionBeanLevel01 = null;
                }
                break;
            case 2:
                if (mActionBeanLevel02 != null) {
                    mActionBeanLevel02.result(mActionBean);
                    mActionBeanLevel02 = null;
                }
                mNowLevel = 1;
                break;
            case 3:
                if (mActionBeanLevel03 != null) {
                    mActionBeanLevel03.result(mActionBean);
                    mActionBeanLevel03 = null;
                }
                mNowLevel = 2;
                break;
            case 4:
                if (mActionBeanLevel04 != null) {
                    mActionBeanLevel04.result(mActionBean);
                    mActionBeanLevel04 = null;
                }
                mNowLevel = 3;
                break;
            case 5:
                if (mActionBeanLevel05 != null) {
                    mActionBeanLevel05.result(mActionBean);
                    mActionBeanLevel05 = null;
                }
                mNowLevel = 4;
                break;
        }
    }

    /**
     * 这是更新数据
     *
     * @param b
     * @param detailBean
     */
    private void setReult(boolean b, DetailBean detailBean) {
        // Dispatches a detail result to the current level's detail listener and clears that slot;
        // unlike result00, it leaves mNowLevel unchanged.
        switch (mNowLevel) {
            case 1:
                if (mOnDetailBeanLevel01 != null) {
                    mOnDetailBeanLevel01.result(b, detailBean);
                    mOnDetailBeanLevel01 = null;
                }
                break;
            case 2:
                if (mOnDetailBeanLevel02 != null) {
                    mOnDetailBeanLevel02.result(b, detailBean);
                    mOnDetailBeanLevel02 = null;
                }
                break;
            case 3:
                if (mOnDetailBeanLevel03 != null) {
                    mOnDetailBeanLevel03.result(b, detailBean);
                    mOnDetailBeanLevel03 = null;
                }
                break;
            case 4:
                if (mOnDetailBeanLevel04 != null) {
                    mOnDetailBeanLevel04.result(b, detailBean);
                    mOnDetailBeanLevel04 = null;
                }
                break;
            case 5:
                if (mOnDetailBeanLevel05 != null) {
                    mOnDetailBeanLevel05.result(b, detailBean);
                    mOnDetailBeanLevel05 = null;
                }
                break;
        }
    }
}
