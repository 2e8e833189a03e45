/*
 * Keeps one shared bottom dialog for picking an action to add, with nested picks up to five levels
 * deep. choseAction stores the caller's listener in the slot for its level. On the first call it
 * builds the dialog: group list, action list, search bar and the auto-back checkbox. Later calls
 * only reshow it and rewrite the level digits in the title. showListView fills the action list for
 * a group, and returnData wraps a pick into an ActionBean. result00 hands that bean, or null, to
 * the current level's listener and steps the level down by one. Because the instance is a
 * singleton, the dialog, level counter and listener slots persist between calls until reset.
 */
package com.zenmeza.ycjiejin.ActionSDK;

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
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ChoseActionBean;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.Enum.GroupEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Design.DesignVibraryActivity;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.imp.OnActionBeanListener;
import com.zenmeza.ycjiejin.imp.OnDetailBeanListener;
import com.zenmeza.ycjiejin.imp.OnDialogShowListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;
import android.graphics.Rect;
import android.text.InputType;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.zenmeza.ycjiejin.Bean.ResloveViewBean;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.YYSDK;
import org.greenrobot.eventbus.EventBus;
import android.view.MotionEvent;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.UI.View.ChosePathView;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.View.PointChoseView;
import com.zenmeza.ycjiejin.View.PointView;
import com.zenmeza.ycjiejin.View.SwipeView;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.FormAdapter;
import com.zenmeza.ycjiejin.UI.View.MyListView;
import com.zenmeza.ycjiejin.Util.FileUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.UserNameAdapter;
import com.zenmeza.ycjiejin.Bean.TextUserName;
import com.zenmeza.ycjiejin.View.MyTitleView;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import android.widget.NumberPicker;
import com.zenmeza.ycjiejin.Bean.DialogBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ChoseGotoActionAdapter;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.SwitchActionAdapter;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.UserChoseAdapter;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ColorAdapter;
import android.widget.SeekBar;
import com.zenmeza.ycjiejin.View.TextConfigNumberPicker;
import android.os.Build;
import android.view.WindowManager;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.zenmeza.ycjiejin.Design.DesiginLoveListActivity;

/**
 * All callers share this one instance, so a pick opened from any screen reuses the same dialog and
 * per-level listener slots.
 */
public class EditAction {

    private static final String TAG = "ActionDialog";
    /**
     * Created eagerly when the class initializes; the private constructor keeps this the only
     * instance.
     */
    private static final EditAction ourInstance = new EditAction();
    /**
     * The wait-for-app branch dismisses this dialog when permission is missing. It is only read in
     * this code, so it must be assigned before choseActionType reaches that branch.
     */
    private Dialog mActionDialog;
    private ChoseActionAdapter mChoseActionAdapter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this object. The delayed runnables below show the dialog and set text, so that thread
     * must be the UI thread.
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
    /**
     * Latest points reported by PointChoseView. addPointListView replaces it with a new empty list
     * on every open, so confirming before any point is placed returns an empty list.
     */
    private List<PointBean>mPointBeanList;
    /**
     * Nesting depth of the dialog being edited. Add buttons request child actions at mNowLevel +
     * 1, while catalog item clicks pass mNowLevel unchanged. For example, at level 1 any action
     * added to a branch is chosen at level 2.
     */
    private int mNowLevel = 1;//第一层
    /**
     * One slot per nesting level, so opening an inner pick does not overwrite the outer caller
     * still waiting; result00 clears each slot after firing it.
     */
    private OnActionBeanListener mActionBeanLevel01, mActionBeanLevel02, mActionBeanLevel03, mActionBeanLevel04, mActionBeanLevel05;//层级
    /**
     * One listener slot for each nesting level from 1 to 5, filled by choseActionType from its
     * level argument. A slot keeps its listener until another call with the same level overwrites
     * it.
     */
    private OnDetailBeanListener mOnDetailBeanLevel01, mOnDetailBeanLevel02, mOnDetailBeanLevel03, mOnDetailBeanLevel04, mOnDetailBeanLevel05;
    private RelativeLayout mTopLayout, mSearchLayout;
    //侦听器接口，得到结果
    public static OnActionListenerRes mOnActionListenerRes;
    private EditText mSearchEdit;
    private TimerTask mTask;

    /**
     * The one repeat timer and its task, shared by every arrow of the point overlay through
     * setTouch and stopTimer.
     */
    private Timer mTimer;

    /**
     * Coordinate label of the point overlay, reassigned on every addPointView call, so live
     * updates always go to the overlay opened most recently.
     */
    private TextView mLocation;
    /**
     * The NumberPicker position is the array index, so value 3 shows and means ">=". Both switch
     * statements in buttomTextBigger hard-code this same index-to-sign mapping and must change
     * together with this array.
     */
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    /**
     * These are the comparison signs a while condition can use. Numeric variables (int, float) get
     * all six signs from signArray, while string and boolean variables get only equality and
     * inequality from signString. A picker position is used directly as an index, so position 3 on
     * a numeric variable tags ">=". Reordering either array changes which sign appears first and
     * which default sign is tagged when a variable is picked.
     */
    private String[] signString = {"=", "!="};

    /**
     * Belongs to the outer dialog, not the adapter. ChoseActionAdapter.setData writes it and
     * getView reads it to highlight matches in action names.
     */
    private String mSearchName;//搜索关键字
    private OnDialogShowListener mOnDialogShowListener;//调用者的弹窗，选取屏幕时隐藏
    private boolean mListShown;//选取屏幕前动作列表是否显示

    private EditAction() {

    }

    /**
     * Delivers the selectable action list to the goto editor. buttomLogicGoto stores one instance
     * in the static mOnActionListenerRes, so it is shared by the whole process and each new goto
     * dialog replaces the previous one's listener.
     */
    public interface OnActionListenerRes
    {
        /**
         * Receives the actions the goto target may be chosen from; buttomLogicGoto's
         * implementation hands the list straight to its adapter's setData.
         */
        void result(List<ActionBean> actionBeanList);
    }

    /**
     * Always returns the eagerly created instance.
     */
    public static EditAction getInstance() {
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
        if (mOnDialogShowListener != null) mOnDialogShowListener.showDialog(false);
    }

    /**
     * 显示所有窗口
     */
    public void showAll() {
        if (mActionDialog != null && !mActionDialog.isShowing()) {
            mActionDialog.show();
        }
        if (mOnDialogShowListener != null) mOnDialogShowListener.showDialog(true);
    }

    /**
     * Steps the pickers aside while a place is picked on the screen (hideAll), noting whether this
     * level's action list was showing.
     */
    private void hideForScreen() {
        mListShown = mActionDialog != null && mActionDialog.isShowing();
        hideAll();
    }

    /**
     * Brings back what hideForScreen hid.
     */
    private void showAfterScreen() {
        if (mListShown) mActionDialog.show();
        if (mOnDialogShowListener != null) mOnDialogShowListener.showDialog(true);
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
                mActionDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_add_action);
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
        Intent mVibraryIntent = new Intent(MyApp.getContext(), DesignVibraryActivity.class);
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
            result00(new ActionBean(TimeUtils.createActionID(), mChoseActionBean.getActionType().toString(), mChoseActionBean.getActionName(), "", null, DataUtil.getNormalDelayTime(MyApp.getContext()), false, 0, TimeUtils.getCurrentTime(), true, mChoseActionBean.isAs(), actionDetail, ""));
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
                    mActionBeanLevel01.result(mActionBean != null, mActionBean);
                    mActionBeanLevel01 = null;
                }
                break;
            case 2:
                if (mActionBeanLevel02 != null) {
                    mActionBeanLevel02.result(mActionBean != null, mActionBean);
                    mActionBeanLevel02 = null;
                }
                mNowLevel = 1;
                break;
            case 3:
                if (mActionBeanLevel03 != null) {
                    mActionBeanLevel03.result(mActionBean != null, mActionBean);
                    mActionBeanLevel03 = null;
                }
                mNowLevel = 2;
                break;
            case 4:
                if (mActionBeanLevel04 != null) {
                    mActionBeanLevel04.result(mActionBean != null, mActionBean);
                    mActionBeanLevel04 = null;
                }
                mNowLevel = 3;
                break;
            case 5:
                if (mActionBeanLevel05 != null) {
                    mActionBeanLevel05.result(mActionBean != null, mActionBean);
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

    /*
     * Turns an action type the user picked into a configured DetailBean. It does this by opening the
     * editor that suits that action and passing the editor's outcome on to the listener. choseActionType
     * is the single entry point. It first stores the caller's listener in one of five level slots. A
     * large switch then groups related ActionEnum values, derives titles, units and feature flags for
     * each group, and opens the matching buttom editor, a chooser (apps, images, files, automations)
     * or a floating picker. A null detailBean00 means a new action and a non-null one brings existing
     * settings into the editor; every path answers asynchronously through anonymous listeners.
     */
    /**
     * Instance state is only the dialog handle and five listener slots written by choseActionType.
     * Every other value lives inside a single call and its callbacks.
     */

    /**
     * Callback for a single screen coordinate. addPointView reports the picked position through
     * it, and the click case stores x and y as PointX0 and PointY0.
     */
    public interface OnPointListener {
        void result(int x, int y);
    }

    /**
     * Entry for the screens and adapters: opens the editor for one action at the current level.
     * onDialogShowListener (may be null) is told to hide the caller's dialog while a screen picker
     * runs and to show it again afterwards.
     */
    public void choseActionType(Context context, ActionEnum action, DetailBean detailBean, OnDetailBeanListener detailBeanListener, OnDialogShowListener onDialogShowListener) {
        mOnDialogShowListener = onDialogShowListener;
        choseActionType(action, detailBean, mNowLevel, detailBeanListener);
    }

    //选择了操作类型
    public void choseActionType(final ActionEnum action, final DetailBean detailBean00, int level, OnDetailBeanListener detailBeanListener) {
        // The listener is stored before any editor opens, so it is in place when an asynchronous
        // result arrives. A level outside 1..5 matches no case, stores nothing and leaves every
        // slot unchanged. For example, level 2 replaces only the level-2 slot and keeps the
        // level-1 listener.
        switch (level) {
            case 1:
                mOnDetailBeanLevel01 = detailBeanListener;
                break;
            case 2:
                mOnDetailBeanLevel02 = detailBeanListener;
                break;
            case 3:
                mOnDetailBeanLevel03 = detailBeanListener;
                break;
            case 4:
                mOnDetailBeanLevel04 = detailBeanListener;
                break;
            case 5:
                mOnDetailBeanLevel05 = detailBeanListener;
                break;
        }
        // Actions that share an editor are stacked as fall-through labels. An inner switch on the
        // same action then fills in what differs between them, starting from defaults that some
        // labels keep unchanged.
        switch (action) {
            // Clicking all controls that carry an ID uses the all-ID picker restricted to HAS_ID.
            // Like most cases below, it drops the editor's ok flag, so the listener always receives
            // true.
            case VIEW_CLICK_ALL_ID:
                buttomViewClickIDAll(detailBean00, NoteInfoViewSDK.FindViewType.HAS_ID, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case ACTION_CLICK_PLUS:
            case ACTION_LONG_CLICK:
                // This duration is read only when an existing action is edited. The new-action
                // branch picks 50 or 2000 again from the action instead of reading this variable.
                // Example: ACTION_LONG_CLICK yields 2000, and ACTION_CLICK_PLUS keeps 50.
                int druation = 50;
                switch (action) {
                    case ACTION_LONG_CLICK:
                        druation = 2000;
                        break;
                }
                // A null detailBean00 marks a new click. A floating point picker opens at 0,0, and
                // the chosen x and y become a fresh bean with one repeat. Editing goes through
                // buttomPoint with the existing bean instead.
                if (detailBean00 == null) {
                    addPointView(0, 0, new OnPointListener() {
                        @Override
                        public void result(int x, int y) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setPointX0(x);
                            detailBean.setPointY0(y);
                            detailBean.setRepeat(1);
                            if (action.equals(ActionEnum.ACTION_CLICK_PLUS)) {
                                detailBean.setDruation(50);
                            } else {
                                detailBean.setDruation(2000);
                            }
                            detailBeanListener.result(true, detailBean);
                        }
                    });
                } else {
                    buttomPoint(detailBean00, druation, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean ok, DetailBean detailBean) {
                            detailBeanListener.result(true, detailBean);
                        }
                    });
                }
                break;
            // The actions that take a single numeric value share one progress editor and differ
            // only in its title and unit.
            case TIP_VIBRARY:
            case SYSTEM_VOLUME_NUM:
            case SYSTEM_SCREEN_NUM:
                // The defaults match the volume case, and right holds the unit shown beside the
                // number. For example, SYSTEM_SCREEN_NUM ends with the brightness title and "%",
                // while TIP_VIBRARY ends with the vibration title and a seconds unit.
                String centerValue = "设置音量大小";
                String right = "";
                switch (action) {
                    case SYSTEM_VOLUME_NUM:
                        centerValue = "设置音量大小";
                        right = "%";
                        break;
                    case SYSTEM_SCREEN_NUM:
                        centerValue = "设置屏幕亮度";
                        right = "%";
                        break;
                    case TIP_VIBRARY:
                        centerValue = "设置手机震动时间";
                        right = "秒";
                        break;
                }
                // Unlike most cases, ok is passed on unchanged here. An editor that reports false
                // therefore reaches the listener as false rather than true.
                buttomProgress(detailBean00, centerValue, right, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case TIP_SPEAK:
            case TOOL_WEB:
            case TOOL_CALL:
            case TOOL_SYS_INTENT:
            case TOOL_URL_SCHEME:
            case TOOL_QQ:
                // centerHint is the input prompt, and toolType selects what kind of input the text
                // editor expects. For example, TOOL_CALL ends with the phone prompt and toolType
                // 3, while TOOL_WEB keeps type 1 and changes only the prompt.
                String centerHint = "请输入";
                int toolType = 1;//1、文字  2、QQ   3、手机号码
                switch (action) {
                    case TIP_SPEAK:
                        centerHint = "请输入要播报的内容";
                        break;
                    case TOOL_WEB:
                        centerHint = "请输入要打开的网页";
                        break;
                    case TOOL_CALL:
                        centerHint = "请输入手机号码";
                        toolType = 3;
                        break;
                    case TOOL_SYS_INTENT:
                        centerHint = "请输入intent";
                        break;
                    case TOOL_URL_SCHEME:
                        centerHint = "请输入URL Scheme";
                        break;
                    case TOOL_QQ:
                        centerHint = "请输入QQ号码";
                        toolType = 2;
                        break;
                }
                // The action's display name serves as the editor title. Every tool in this group
                // therefore opens the same editor, varied only by title, hint and toolType.
                buttomToolText(detailBean00, action.getActionName(), toolType, centerHint, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TOOL_WX_XIAO:
            case TOOL_ZFB_XIAO:
                // A mini program is kept as a display name (name) and its ID (text), the two
                // fields the runner and AutoUtils.getRemark read.
                String xiaoName = "", xiaoID = "";
                if (detailBean00 != null) {
                    xiaoName = detailBean00.getName();
                    xiaoID = detailBean00.getText();
                }
                LayoutDialogUtil.getInstance().editTwo(MyApp.getContext(), action.getActionName(), "请输入小程序名称", "请输入小程序ID", xiaoName, xiaoID, 1, 1, new LayoutDialogUtil.EditUserNameMethod() {
                    @Override
                    public void edit(String name, String id) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setName(name);
                        detailBean.setText(id);
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            // The flag passed to buttomCopyText is false only here. TEXT_COPY_TO_VIBRARY and
            // VIBRARY_SET_RECT call the same editor with true.
            case TOOL_COPY_RECT_ONE:
                buttomCopyText(detailBean00, false, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TOOL_AUTO_USER:
                // All stored automations are loaded from the database before the chooser opens.
                // The picked beans are reduced to their IDs in the order the chooser returns them,
                // so the resulting DetailBean carries only the ID list. If the chooser returns an
                // empty list, the bean holds an empty list.
                List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
                LayoutDialogUtil.getInstance().choseAutoList(MyApp.getContext(), "请选择要导入的自动化", mList, 9999, new LayoutDialogUtil.onAutoListListener() {
                    @Override
                    public void result(List<AutoBean> data) {
                        List<String> mAutoID = new ArrayList<>();
                        for (AutoBean mBean : data) {
                            mAutoID.add(mBean.getAutoID());
                        }
                        DetailBean detailBean = new DetailBean();
                        detailBean.setAutoList(mAutoID);
                        detailBeanListener.result(true, detailBean);
                    }
                });

                break;
            case TIP_TOAST:
                // The label opens an editor that takes four mode captions. The inner switch
                // fills the title, the prompt and the four captions; for example, TIP_TOAST gives
                // plain, warning, error and success reminder captions. The label sets every
                // string, so the empty defaults never reach the editor.
                String mLogMore = "";
                String logTip = "";
                String modeV = "";
                String modeW = "";
                String modeE = "";
                String modeS = "";
                switch (action) {
                    case TIP_TOAST:
                        mLogMore = "Toast提醒";
                        logTip = "请输入要提醒的内容";
                        modeV = "普通提醒";
                        modeW = "警告提醒";
                        modeE = "错误提醒";
                        modeS = "成功提醒";
                        break;
                }
                buttomLogAndToast(detailBean00, mLogMore, logTip, modeV, modeW, modeE, modeS, new OnDetailBeanListener() {

                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET_FAN:
            case VIBRARY_SET_DES1:
            case VIBRARY_SET_ADD1:
                String name = action.getActionName();
                // type names the kind of variable being changed. VIBRARY_SET_ADD1 and
                // VIBRARY_SET_DES1 pass "int", and VIBRARY_SET_FAN passes "boolean", all through
                // the same editor titled with the action name.
                String type = "int";
                switch (action) {
                    case VIBRARY_SET_ADD1:
                        type = "int";
                        break;
                    case VIBRARY_SET_DES1:
                        type = "int";
                        break;
                    case VIBRARY_SET_FAN:
                        type = "boolean";
                        break;
                }
                buttomVibrarySetAdd1(detailBean00, name, type, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_COPY_TO_VIBRARY:
                buttomCopyText(detailBean00, true, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET:
                buttomVibrarySet(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            // Uses the same true flag as the other variable-copy cases, but goes through
            // buttomCopyRedText instead of buttomCopyText.
            case VIBRARY_SET_RED:
                buttomCopyRedText(detailBean00, true, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET_RECT:
                buttomCopyText(detailBean00, true, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET_HTTP:
                buttomVibrarySetHttp(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_VIBRARY:
                buttomInputVibrary(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_CLICK_VIBRARY:
                buttomClickVibrary(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            // Comparing two variables reuses the if-condition editor. Only the title passed here
            // separates it from LOGIC_IF further down.
            case VIBRARY_JUDGE:
                buttomLogicIf(detailBean00, "比较两个变量", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_IF:
                buttomJudgeText(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_WAIT:
                buttomWaitext(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_BIGGER:
                buttomTextBigger(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_REGEX:
                buttomTextRegex(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_CLICK_ALL:
            case TEXT_CLICK:
                // error starts true and wait starts false. TEXT_CLICK ends with wait true and
                // error true, and TEXT_CLICK_ALL ends with wait false and error false. buttomText
                // receives the pair as wait, then error.
                boolean error = true;
                boolean wait = false;
                switch (action) {
                    case TEXT_CLICK:
                        wait = true;
                        break;
                    case TEXT_CLICK_ALL:
                        error = false;
                        break;
                }
                buttomText(detailBean00, wait, error, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT:
                buttomInput(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_HTTP:
                buttomInputHttp(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_FROM:
            case TEXT_INPUT_LIBRARY:
            case TEXT_INPUT_LIBRARY_RANDOM:
                // Three text-input sources share buttomInputForm and are told apart only by the
                // title. For example, TEXT_INPUT_LIBRARY_RANDOM passes the random text library
                // title.
                String title = "表单属性";
                switch (action) {
                    case TEXT_INPUT_FROM:
                        title = "表单属性";
                        break;
                    case TEXT_INPUT_LIBRARY:
                        title = "顺序文本库";
                        break;
                    case TEXT_INPUT_LIBRARY_RANDOM:
                        title = "随机文本库";
                        break;
                }
                buttomInputForm(detailBean00, title, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_LIBRARY_USERNAME:
                buttomInputUserName(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case APP_CLOSE:
            case APP_MANAGER:
            case APP_UNINSTALL:
            case APP_OPEN_NEW:
            case APP_OPEN:
                // All five app actions open the same installed-app chooser and store only the
                // package name and app name. When ok is false, no bean is built and the listener is
                // not called. detailBean00 is not consulted, so editing starts from an empty
                // choice.
                YYSDK.getInstance().choseAPP(MyApp.getContext(), "请选择一个应用", new YYSDK.OnAppChoseListener() {
                    @Override
                    public void result(boolean ok, AppBean bean) {
                        if (ok) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setPackName(bean.getPackageName());
                            detailBean.setAppName(bean.getAppName());
                            detailBeanListener.result(true, detailBean);
                        }
                    }
                });
                break;
            case LOGIC_DELAY:
                // A delay is configured in its own random-time editor, seeded with the existing
                // bean when one is being edited.
                buttomRandomTime(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case LOGIC_IF:
                buttomLogicIf(detailBean00, "if条件判断", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            // Both loop kinds open buttomLogicFor with the same arguments. Nothing passed here
            // tells the editor which of the two was picked.
            case LOGIC_FOR_RANDOM:
            case LOGIC_FOR:
                buttomLogicFor(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case LOGIC_WHILE:
                buttomLogicWhile(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case LOGIC_SWITCH:
                buttomLogicSwitch(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            // The system toggles share buttomSwitch with an on caption and an off caption, and,
            // like the progress editor, pass ok on as received. detailBean00 is not passed, so
            // these editors never see an earlier setting.
            case SYSTEM_WIFI:
                buttomSwitch("打开wifi", "关闭wifi", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_BLUE:
                buttomSwitch("打开蓝牙", "关闭蓝牙", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_LIGHT:
                buttomSwitch("打开手电筒", "关闭手电筒", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_GPS:
                buttomSwitch("打开GPS", "关闭GPS", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_GPRS:
                buttomSwitch("打开数据", "关闭数据", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_FLY:
                buttomSwitch("打开飞行模式", "关闭飞行模式", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_NFC:
                buttomSwitch("打开NFC", "关闭NFC", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_NOTC:
                buttomSwitch("打开通知栏", "关闭通知栏", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(ok, detailBean);
                    }
                });
                break;
            case VIEW_CLICK_ID:
            case VIEW_FIND_TEXT:
            case VIEW_FIND_ACTIVITY:
            case VIEW_FIND_PACKNAME:
            case VIEW_WAIT_ACTIVITY:
            case VIEW_WAIT_PACKNAME:
            case VIEW_LONG_CLICK_ID:
            case VIEW_CHECKED:
            case VIEW_UNCHECKED:
            case VIEW_WAIT_ID_CLICK://等待ID出现后点击
            case VIEW_FIND_CHECK://查找选择框
            case VIEW_WAIT_ID_IF:
            case VIEW_INPUT:
            case VIEW_WAIT_ID_TEXT:
            case VIEW_LISTVIEW:
                // Defaults for the view-based group: any control can be picked, a duration field
                // is shown, and plain text input is used. Trace for VIEW_WAIT_ID_TEXT: only
                // controls with an ID, key field shown with the ID-content prompt, wait shown, and
                // both outcome lists shown with wait-specific captions. The duration field stays
                // visible and the offset stays hidden.
                NoteInfoViewSDK.FindViewType mViewType = NoteInfoViewSDK.FindViewType.ALL;
                int mDuration = 50;
                String keyHint = "请输入";
                String keyTip = "请输入";
                boolean chooseView = true;
                boolean showDuration = true;
                boolean showOffset = false;
                boolean showKey = false;
                boolean checkMode = false;
                boolean showWait = false;
                boolean showEnable = false;
                boolean showDisable = false;
                int inputType = InputType.TYPE_CLASS_TEXT;
                String tipEnable = "请选择满足条件后要执行的动作";
                String tipDisable = "请选择不满足后要执行的动作";
                switch (action) {
                    // List traversal asks for an item count instead of text. The key field
                    // therefore switches to numeric input with the decimal flag, and only the
                    // per-item action list is offered.
                    case VIEW_LISTVIEW:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_LISTVIEW;
                        showDuration = false;
                        showKey = true;
                        showEnable = true;
                        tipEnable = "每一条目要执行的动作列表";
                        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        keyHint = "请输入遍历的条目数量";
                        keyTip = "要遍历的条目数量";
                        break;
                    case VIEW_INPUT:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_INPUT;
                        showKey = true;
                        keyHint = "请输入内容";
                        keyTip = "要输入的内容";
                        break;
                    // A long click raises the duration from 50 to 2000 and leaves the offset
                    // hidden. A plain ID click keeps 50 and shows the offset field.
                    case VIEW_LONG_CLICK_ID:
                    case VIEW_CLICK_ID:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        if (action.equals(ActionEnum.VIEW_LONG_CLICK_ID)) {
                            mDuration = 2000;
                        } else {
                            showOffset = true;
                        }
                        break;
                    case VIEW_UNCHECKED:
                    case VIEW_CHECKED:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        break;
                    // Finding a checkbox uses check mode and hides the duration field, which the
                    // checked and unchecked actions above keep.
                    case VIEW_FIND_CHECK:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        showDuration = false;
                        checkMode = true;
                        break;
                    case VIEW_WAIT_ID_CLICK:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showOffset = true;
                        showWait = true;
                        break;
                    case VIEW_FIND_TEXT:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showDuration = false;
                        showKey = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入控件文字";
                        keyTip = "如果控件文字为";
                        break;
                    // Package and activity checks do not pick a control on screen (chooseView
                    // false). Their target comes from the typed key, with both outcome lists
                    // enabled.
                    case VIEW_FIND_PACKNAME:
                        chooseView = false;
                        showKey = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入判断的包名";
                        keyTip = "要判断的包名";
                        break;
                    case VIEW_FIND_ACTIVITY:
                        chooseView = false;
                        showKey = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入判断的页面";
                        keyTip = "要判断的页面";
                        break;
                    case VIEW_WAIT_PACKNAME:
                        chooseView = false;
                        showKey = true;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入等待的APP包名";
                        keyTip = "要等待的APP包名";
                        tipEnable = "目标APP打开后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                    case VIEW_WAIT_ACTIVITY:
                        chooseView = false;
                        showKey = true;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入等待的页面名称";
                        keyTip = "要等待的页面名称";
                        tipEnable = "目标页面打开后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                    case VIEW_WAIT_ID_IF:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        tipEnable = "目标ID出现后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                    case VIEW_WAIT_ID_TEXT:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showKey = true;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入等待ID的内容为";
                        keyTip = "要等待ID的内容为";
                        tipEnable = "目标ID的内容出现后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                }

                // toast stays null for every label except the two wait-for-app cases. Those get a
                // choose word or a fetch word, which is passed on to the editor.
                String toast = null;
                if (action.equals(ActionEnum.VIEW_WAIT_PACKNAME) || action.equals(ActionEnum.VIEW_WAIT_ACTIVITY)) {
                    // Waiting for an app or a page needs the app-usage permission. Without it, the
                    // action dialog is dismissed, an error toast is shown, the permission settings
                    // open and the method returns. No editor opens and the listener is not called for
                    // this choice.
                    if (!YYPerUtils.hasAPPUse(MyApp.getContext())) {
                        hideAll();
                        ToastUtil.err("需要应用使用情况权限哦！");
                        YYPerUtils.openAPPUse(MyApp.getContext());
                        return;
                    }
                    toast = null;
                    if (action.equals(ActionEnum.VIEW_WAIT_PACKNAME)) {
                        toast = "选择";
                    }
                    if (action.equals(ActionEnum.VIEW_WAIT_ACTIVITY)) {
                        toast = "获取";
                    }
                }
                // All the computed flags go into one call, with each tip placed next to its show
                // flag. Reordering these positional arguments would silently pair captions with
                // the wrong flags.
                buttomViewClickID(detailBean00, chooseView, showDuration, mViewType, mDuration, showOffset, showKey, keyTip, keyHint, inputType, checkMode, showWait,
                        showEnable, tipEnable, showDisable, tipDisable, toast, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean ok, DetailBean detailBean) {
                                detailBeanListener.result(true, detailBean);
                            }
                        });
                break;
            case IMG_CLICK:
            case IMG_CLICK_ALL:
            case IMG_DRAP:
            case IMG_IF:
            case IMG_WAIT:
                // IMG_CLICK_ALL matches no inner case, so it keeps all four flags false and both
                // tips empty. IMG_WAIT sets imgIf as well as imgWait, so waiting for an image also
                // shows the two outcome lists, with found and timeout captions.
                String imgName = action.getActionName();
                boolean imgClick = false;
                boolean imgDrap = false;
                boolean imgIf = false;
                boolean imgWait = false;
                String imgTipEnable = "";
                String imgTipDisable = "";
                switch (action) {
                    case IMG_CLICK:
                        imgClick = true;
                        break;
                    case IMG_DRAP:
                        imgDrap = true;
                        break;
                    case IMG_IF:
                        imgIf = true;
                        imgTipEnable = "条件满足后要执行的动作";
                        imgTipDisable = "条件不满足要执行的动作";
                        break;
                    case IMG_WAIT:
                        imgIf = true;
                        imgWait = true;
                        imgTipEnable = "发现目标图片后要执行的动作";
                        imgTipDisable = "超时后要执行的动作";
                        break;
                }
                buttomImg(detailBean00, imgName, imgClick, imgDrap, imgIf, imgTipEnable, imgTipDisable, imgWait, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case IMG_COLOR_IF:
            case IMG_COLOR_WAIT:
                // Only IMG_COLOR_WAIT sets colorWait. IMG_COLOR_IF opens the same color editor
                // without the wait option.
                boolean colorWait = false;
                switch (action) {
                    case IMG_COLOR_WAIT:
                        colorWait = true;
                        break;
                }
                buttomColor(detailBean00, colorWait, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TIME_LOCAL:
            case TIME_BEIJIN:
            case TIME_LOCAL_WAIT:
            case TIME_BEIJIN_WAIT:
                // Local and Beijing variants differ here only by the action name passed as the
                // title. timeShow is true in every branch. The start labels set timeStart and the
                // wait labels set timeWait, never both.
                String timeName = action.getActionName();
                String timeTitle = "设置时间起点";
                boolean timeShow = true;
                boolean timeStart = false;
                boolean timeWait = false;
                switch (action) {
                    case TIME_LOCAL:
                    case TIME_BEIJIN:
                        timeTitle = "设置时间起点";
                        timeStart = true;
                        break;
                    case TIME_LOCAL_WAIT:
                    case TIME_BEIJIN_WAIT:
                        timeTitle = "设置等待到达的时间";
                        timeWait = true;
                        break;
                }
                buttomTime(detailBean00, timeName, timeShow, timeTitle, timeStart, timeWait, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case TIP_DIALOG_IMG_ONE:
                // At most one picture is requested, and only the path of the first entry is kept
                // as the bean's text. When ok is false, nothing is reported.
                YYImgSDK.getInstance(MyApp.getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean ok, String msg, List<ImageBean> list) {
                        if (ok) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setText(list.get(0).getImagePath());
                            detailBeanListener.result(true, detailBean);
                        }
                    }
                });
                break;
            case TIP_MUSIC:
                // Picks one file filtered by the mp3 extension and stores its path as the text. A
                // pick that reports false produces no result.
                YYPickSDK.getInstance(MyApp.getContext()).choseFile("mp3", 1, false, new YYPickSDK.OnPickListener() {
                    @Override
                    public void result(boolean ok, String msg, List<String> data) {
                        if (ok) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setText(data.get(0));
                            detailBeanListener.result(true, detailBean);
                        }
                    }
                });
                break;
            case USER_INPUT:
                // A help text is shown first, and the input editor opens from its callback. The ok
                // flag of that callback is ignored, so any reply from the help leads on to the
                // editor.
                showHelp(action, "执行此动作，会弹框让用户输入内容，此内容会赋值给指定的变量。\n我们可以配合动作：文字相关——输入指定变量文字，来实现动态输入"
                        , new OnBasicListener() {
                            @Override
                            public void result(boolean ok, String msg) {
                                buttomDialogInput(detailBean00, new OnDetailBeanListener() {
                                    @Override
                                    public void result(boolean ok, DetailBean detailBean) {
                                        detailBeanListener.result(true, detailBean);
                                    }
                                });
                            }
                        });

                break;
            case USER_CHOSE:
                // Same two-step pattern as USER_INPUT: help first, then the choice editor,
                // whatever the help reports.
                showHelp(action, "执行此动作，会弹框让选择任意菜单，可实现点击某个菜单，然后执行指定动作，类似switch case", new OnBasicListener() {
                    @Override
                    public void result(boolean ok, String text) {
                        buttomDialogChose(detailBean00, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean ok, DetailBean detailBean) {
                                detailBeanListener.result(true, detailBean);
                            }
                        });
                    }
                });
                break;
            case USER_SURE:
                // The confirmation dialog opens straight away, without the help step used by the
                // input and choice actions.
                buttomDialogSure(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case VIEW_ALL:
                // Inspecting all controls works by posting a ResloveViewBean on EventBus rather
                // than opening an editor, and this case never calls the listener. The explanatory help
                // appears only for a new action; editing posts the event at once.
                if (detailBean00 == null) {
                    showHelp(action, "1.点击确定后将会显示所有可见控件;\n\n2.点击任一控件可以查看到具体属性;\n\n3.点击手机返回按钮可以退出;"
                            , new OnBasicListener() {
                                @Override
                                public void result(boolean ok, String text) {
                                    EventBus.getDefault().post(new ResloveViewBean(true));
                                }
                            });
                } else {
                    EventBus.getDefault().post(new ResloveViewBean(true));
                }
                break;
            case ACTION_SWIPE:
            case ACTION_DRAP:
                // Swipes and drags are handed to swip with the bean as it is. No listener is
                // passed from here, so any result has to come from inside swip.
                swip(detailBean00);
                break;
            case ACTION_CLICK_RECT:
                buttomPointRect(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case ACTION_CLICK_POINTS:
                // For a new point list, the listener is registered through addPointListView before
                // the floating pointListView is shown. The collected points then feed
                // buttomPointList, whose result goes to the listener. Editing skips the floating
                // picker and opens buttomPointList directly.
                if (detailBean00 == null) {
                    addPointListView(new OnDetailBeanListener() {
                        @Override
                        public void result(boolean ok, DetailBean detailBean) {
                            buttomPointList(detailBean, new OnDetailBeanListener() {
                                @Override
                                public void result(boolean ok, DetailBean detailBean) {
                                    detailBeanListener.result(true, detailBean);
                                }
                            });
                        }
                    });
                    FloatEnum.show(FloatEnum.pointListView);

                } else {
                    buttomPointList(detailBean00, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean ok, DetailBean detailBean) {
                            detailBeanListener.result(true, detailBean);
                        }
                    });
                }
                break;
            case ACTION_SWIPE_PATH:
                // Path swipes always go through addPathView, for new and edited actions alike, and
                // the bean is passed so an existing path is available to it.
                addPathView(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        detailBeanListener.result(true, detailBean);
                    }
                });
                break;
            case ACTION_SWIPE_BIG:
            case ACTION_SWIPE_SMALL:
                // A new zoom region shows help first and then the region picker. Inside that
                // callback detailBean00 is still null, so rect stays null and the picker starts
                // without a preset region.
                if (detailBean00 == null) {
                    showHelp(action, "请拖动选择您要放大或缩小的区域，然后点击完成即可", new OnBasicListener() {
                        @Override
                        public void result(boolean ok, String text) {
                            Rect rect = null;
                            if (detailBean00 != null) {
                                rect = detailBean00.getRect();
                            }
                            YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                                @Override
                                public void result(boolean ok, Rect rect) {
                                    DetailBean detailBean = new DetailBean();
                                    detailBean.setRect(rect);
                                    detailBeanListener.result(true, detailBean);
                                }
                            });
                        }
                    });
                } else {
                    // Editing passes the previous rect as the starting region. It hides the
                    // floating views before the picker opens and shows them again when the picker
                    // reports back. The picker's ok flag is not checked, so the returned rect is
                    // stored whatever it reports.
                    Rect rect = null;
                    if (detailBean00 != null) {
                        rect = detailBean00.getRect();
                    }
                    hideAll();
                    YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                        @Override
                        public void result(boolean ok, Rect rect) {
                            showAll();
                            DetailBean detailBean = new DetailBean();
                            detailBean.setRect(rect);
                            detailBeanListener.result(true, detailBean);
                        }
                    });
                }
                break;
        }
    }

    /*
     * Builds the editors for automation action details: single tap points, point lists, drawn paths,
     * swipes and random time ranges. Picking on screen happens in floating overlays shown through
     * FloatEnum. Typing values happens in bottom dialogs from LayoutDialogUtil, and some of these hand
     * off to an overlay and then reopen with its result. On confirm, every y coordinate taken from an
     * overlay view gets the status bar height added. The values are packed into a DetailBean or passed
     * to a point callback, while cancel hides the overlay and calls setReult(false, null). The fields
     * mLocation and mPointBeanList and the mTimer/mTask pair are shared across these callbacks, one
     * set per instance, so only one editor of each kind should be open at a time.
     */

    /**
     * Start and end of a swipe in screen coordinates, with both y values already shifted by the
     * status bar height.
     */
    public interface OnSwipListener {
        void result(int x0, int y0, int x1, int y1);
    }

    /**
     * Callback handed to editXY by buttomPointList; it receives the typed x and y of one new
     * point.
     */
    public interface EditMethodXY {
        void edit(int x, int y);
    }

    /**
     * Shows an explanation dialog for an action until its per-action flag is set, keyed by
     * action.toString(). Either way the listener gets (true, ""), so the caller always continues
     * whichever button is pressed.
     */
    private void showHelp(ActionEnum action, String message, final OnBasicListener listener) {
        if (DataUtil.getHasShowActionTip(MyApp.getContext(), action.toString())) {
            if (listener != null) {
                listener.result(true, "");
            }
        } else {
            // A false result persists the flag, so this action's tip is skipped from then on. A
            // true result leaves it unset, so the tip appears again next time.
            LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "说明", message, false, false, "不再提示", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                @Override
                public void result(boolean state) {
                    if (!state) {
                        DataUtil.setHasShowActionTip(MyApp.getContext(), action.toString(), true);
                    }
                    if (listener != null) {
                        listener.result(true, "");
                    }
                }
            });
        }
    }

    /**
     * A null detailBean means a new swipe. The endpoints are first picked on the overlay starting
     * from (0,0,0,0), then a bean with repeat 1 and duration 300 is opened in buttomSwipe for fine
     * tuning. A non-null bean goes straight to buttomSwipe. The inner detailBean variables shadow
     * the parameter.
     */
    private void swip(DetailBean detailBean) {
        if (detailBean == null) {
            //一定是没有X0
            addSwipeView(0, 0, 0, 0, new OnSwipListener() {
                @Override
                public void result(int x0, int y0, int x1, int y1) {
                    DetailBean detailBean = new DetailBean();
                    detailBean.setPointX0(x0);
                    detailBean.setPointY0(y0);
                    detailBean.setPointX1(x1);
                    detailBean.setPointY1(y1);
                    detailBean.setRepeat(1);
                    detailBean.setDruation(300);
                    // The state reported by buttomSwipe is not consulted; setReult always receives
                    // true here.
                    buttomSwipe(detailBean, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean state, DetailBean detailBean) {
                            setReult(true, detailBean);
                        }
                    });
                }
            });
        } else {
            buttomSwipe(detailBean, new OnDetailBeanListener() {
                @Override
                public void result(boolean state, DetailBean detailBean) {
                    setReult(true, detailBean);
                }
            });
        }
    }

    /**
     * Point picker overlay with PointView starting at (x, y). The result is the view's centre plus
     * the status bar height, e.g. centre (540, 900) with a 72 px bar gives (540, 972). Any
     * exception while wiring is printed and swallowed, and the listener is then never called.
     */
    private void addPointView(int x, int y, final OnPointListener listener) {
        try {
            hideForScreen();
            FloatEnum.show(FloatEnum.pointPlusView);
            View floatView = FloatEnum.pointPlusView.getView();
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            mLocation = (TextView) floatView.findViewById(R.id.id_location);
            ImageView left = (ImageView) floatView.findViewById(R.id.id_left);
            ImageView right = (ImageView) floatView.findViewById(R.id.id_right);
            ImageView up = (ImageView) floatView.findViewById(R.id.id_up);
            ImageView down = (ImageView) floatView.findViewById(R.id.id_down);
            final PointView pointView = (PointView) floatView.findViewById(R.id.id_pointview);
            pointView.setLocation(x, y);
            // Live label while dragging, showing the same shifted y that confirming will return,
            // so what the user reads matches the result.
            pointView.setOnLocationListener(new PointView.onLocationListener() {
                @Override
                public void result(int x, int y) {
                    int ydata = y;
                    // The status bar height is added in either orientation, so rotation does not
                    // change the offset applied.
                    if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                        ydata += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    } else {
                        ydata += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    }
                    mLocation.setText("X=" + x + "," + "Y=" + ydata);
                }
            });
            // Each arrow nudges the point through setTouch, which repeats for as long as the arrow
            // is held.
            setTouch(left, "left", pointView);
            setTouch(right, "right", pointView);
            setTouch(up, "up", pointView);
            setTouch(down, "down", pointView);
            // Cancel reports failure through setReult and never calls the listener, so a dialog
            // dismissed before opening this overlay is not reopened by it.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.pointPlusView);
                    showAfterScreen();
                    setReult(false, null);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Vibrates before hiding and reading the centre; the offset below mirrors the
                    // live label.
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.pointPlusView);
                    showAfterScreen();
                    int resultX = pointView.getCententX();
                    int resultY = pointView.getCententY();
                    if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                        resultY += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    } else {
                        resultY += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    }
                    if (listener != null) {
                        listener.result(resultX, resultY);
                    }
                }
            });
            FloatEnum.show(FloatEnum.pointPlusView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A press applies one step at once through PointView.change(tag), then repeats it every 20 ms
     * until ACTION_UP or ACTION_CANCEL. Returning true consumes the event, so the view keeps
     * receiving the rest of the gesture including ACTION_UP.
     */
    private void setTouch(View view, final String tag, final PointView pointView) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pointView.change(tag);
                        // Any running repeat is cancelled first, so at most one timer exists even
                        // when a second arrow is pressed before the first is released.
                        stopTimer();
                        mTimer = new Timer();
                        mTask = new TimerTask() {
                            public void run() {
                                pointView.change(tag);
                            }
                        };
                        // 20 ms initial delay and 20 ms period: after the immediate step, about 50
                        // further steps per second while held.
                        mTimer.schedule(mTask, 20, 20);// 加载计时器
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopTimer();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Cancels the task and the timer and nulls both, so calling it again or with nothing scheduled
     * does nothing.
     */
    private void stopTimer() {
        try {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overlay for placing several points. The count label and the hint follow each list
     * PointChoseView reports. Confirming shifts every point by the status bar height and returns a
     * DetailBean with only the point list set. Unlike the other overlays, FloatEnum.show is called
     * once, before wiring.
     */
    private void addPointListView(final OnDetailBeanListener listener) {
        try {
            mPointBeanList=new ArrayList<>();
            hideForScreen();
            FloatEnum.show(FloatEnum.pointListView);
            View floatView = FloatEnum.pointListView.getView();
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            final TextView tip = (TextView) floatView.findViewById(R.id.id_tip);
            final TextView num = (TextView) floatView.findViewById(R.id.id_num);
            ImageView des = (ImageView) floatView.findViewById(R.id.id_des);
            ImageView reset = (ImageView) floatView.findViewById(R.id.id_reset);
            final PointChoseView pointChoseView = (PointChoseView) floatView.findViewById(R.id.id_pointchoseview);
            // The hint is shown only while the list is empty, and the counter shows the size, e.g.
            // "3" after three points.
            pointChoseView.setOnPointListListener(new PointChoseView.onPointListListener() {
                @Override
                public void result(List<PointBean> list) {
                    mPointBeanList=list;
                    if (mPointBeanList.size() > 0) {
                        tip.setVisibility(View.GONE);
                    } else {
                        tip.setVisibility(View.VISIBLE);
                    }
                    num.setText(""+mPointBeanList.size());
                }
            });
            des.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pointChoseView.desPoint();
                }
            });
            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pointChoseView.resetPoint();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.pointListView);
                    showAfterScreen();
                    setReult(false, null);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.pointListView);
                    showAfterScreen();
                    // Builds new PointBeans instead of altering the reported ones, e.g. (100, 200)
                    // with a 72 px bar becomes (100, 272).
                    List<PointBean> resultList=new ArrayList<>();
                    for (PointBean bean:mPointBeanList){
                        int x=bean.getX();
                        int y=bean.getY();
                        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())){
                            y+=StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        }else {
                            y+=StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        }
                        resultList.add(new PointBean(x,y));
                    }
                    DetailBean detailBean=new DetailBean();
                    detailBean.setPointBeanList(resultList);
                    listener.result(true,detailBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Path drawing overlay. A non-null detailBean preloads its points and duration into
     * ChosePathView, hides the hint and shows the duration; null starts empty with the hint
     * visible.
     */
    private void addPathView(DetailBean detailBean,final OnDetailBeanListener listener) {
        try {
            hideForScreen();
            FloatEnum.show(FloatEnum.pathPlus);
            View floatView = FloatEnum.pathPlus.getView();
            final TextView tip = (TextView) floatView.findViewById(R.id.id_tip);
            final TextView pathTime = (TextView) floatView.findViewById(R.id.id_time);
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            ImageView reset = (ImageView) floatView.findViewById(R.id.id_reset);
            final ChosePathView chosePathView = (ChosePathView) floatView.findViewById(R.id.id_path_view);
            if (detailBean!=null){
                tip.setVisibility(View.GONE);
                chosePathView.setPointList(detailBean.getPointBeanList());
                chosePathView.setDuration(detailBean.getDruation());
                pathTime.setText(""+detailBean.getDruation());
            }
            // A null or empty path shows the hint and clears the time label; otherwise the label
            // shows the time reported with the list.
            chosePathView.setOnPathListener(new ChosePathView.onPathListener() {
                @Override
                public void result(List<PointBean> list,int time) {
                    if (list == null) {
                        tip.setVisibility(View.VISIBLE);
                        pathTime.setText("");
                    } else {
                        if (list.size() == 0) {
                            tip.setVisibility(View.VISIBLE);
                            pathTime.setText("");
                        } else {
                            tip.setVisibility(View.GONE);
                            pathTime.setText(""+time);
                        }
                    }
                }
            });
            // The hint is shown at once on reset, without waiting for a path callback.
            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tip.setVisibility(View.VISIBLE);
                    chosePathView.resetPath();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.pathPlus);
                    showAfterScreen();
                    setReult(false,null);
                }
            });
            // Each point's y is shifted by the status bar height, logged before and after, and the
            // duration is read back from chosePathView rather than from the label.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.pathPlus);
                    showAfterScreen();
                    List<PointBean> list = chosePathView.getPointList();
                    List<PointBean> resutl=new ArrayList<>();
                    for (PointBean bean:list){
                        LogUtil.d("ActionDialog","beangetY():"+bean.getY());
                        int pointY=bean.getY()+StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        LogUtil.d("ActionDialog","beangetY():"+pointY);
                        resutl.add(new PointBean(bean.getX(),pointY));
                    }
                    DetailBean bean=new DetailBean();
                    bean.setPointBeanList(resutl);
                    bean.setDruation(chosePathView.getDuration());
                    listener.result(true,bean);
                }
            });
            FloatEnum.show(FloatEnum.pathPlus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swipe overlay seeded with both endpoints. Arrow clicks move it one SwipeView.change step per
     * click, with no hold repeat. Confirming shifts both y values, e.g. (100,800)->(100,300) with
     * a 72 px bar yields (100,872,100,372). The listener is called without a null check; swip
     * always passes one.
     */
    private void addSwipeView(int x0, int y0, int x1, int y1, OnSwipListener listener) {
        try {
            hideForScreen();
            FloatEnum.show(FloatEnum.swipPlus);
            View floatView = FloatEnum.swipPlus.getView();
            final TextView cancel = (TextView) floatView.findViewById(R.id.id_cancel);
            final TextView sure = (TextView) floatView.findViewById(R.id.id_sure);
            ImageView left = (ImageView) floatView.findViewById(R.id.id_left);
            ImageView right = (ImageView) floatView.findViewById(R.id.id_right);
            ImageView up = (ImageView) floatView.findViewById(R.id.id_up);
            ImageView down = (ImageView) floatView.findViewById(R.id.id_down);
            final SwipeView swipeView = (SwipeView) floatView.findViewById(R.id.id_swipe_view);
            swipeView.setData(x0, y0, x1, y1);
            setClick(left, "left", swipeView);
            setClick(right, "right", swipeView);
            setClick(up, "up", swipeView);
            setClick(down, "down", swipeView);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatEnum.hide(FloatEnum.swipPlus);
                    showAfterScreen();
                    setReult(false, null);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    FloatEnum.hide(FloatEnum.swipPlus);
                    showAfterScreen();
                    int resultX0 = swipeView.getCententX0();
                    int resultX1 = swipeView.getCententX1();
                    int resultY0 = swipeView.getCententY0();
                    int resultY1 = swipeView.getCententY1();
                    // Unlike the point editors, no orientation check is made; both y values are
                    // always shifted.
                    resultY0 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    resultY1 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    listener.result(resultX0, resultY0, resultX1, resultY1);
                }
            });
            FloatEnum.show(FloatEnum.swipPlus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One step per click; contrast setTouch, which repeats while the button is held.
     */
    private void setClick(ImageView view, final String tag, final SwipeView swipeView) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeView.change(tag);
            }
        });
    }

    /**
     * Bottom dialog for a minimum and maximum, prefilled from detailBean when present. Confirm is
     * blocked while checkEmpty reports an empty field. The result is a new DetailBean carrying
     * only minNum and maxNum.
     */
    public void buttomRandomTime(final DetailBean detailBean, final OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_random_time);
        final EditText min = (EditText) dialog.findViewById(R.id.edit_min);
        final EditText max = (EditText) dialog.findViewById(R.id.edit_max);
        if (detailBean!=null){
            fillValue(min,""+detailBean.getMinNum());
            fillValue(max,""+detailBean.getMaxNum());
        }
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                if (checkEmpty(min,max)) {
                    return;
                }
                dialog.dismiss();
                DetailBean bean=new DetailBean();
                bean.setMinNum(getIntValue(min));
                bean.setMaxNum(getIntValue(max));
                listener.result(true,bean);
            }
        });
    }



    /**
     * Bottom dialog for one tap. An existing bean fills all six fields, while a new one only
     * pre-sets the press duration to defaultPress. The result carries point, repeat, duration and
     * offsets.
     */
    public void buttomPoint(DetailBean detailBean, int defaultPress, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_point);
        final EditText pointX = (EditText) dialog.findViewById(R.id.point_x);
        final EditText pointY = (EditText) dialog.findViewById(R.id.point_y);
        final EditText repeat = (EditText) dialog.findViewById(R.id.edit_repeat);
        final EditText druation = (EditText) dialog.findViewById(R.id.edit_press);
        final EditText offsetX = (EditText) dialog.findViewById(R.id.offset_x);
        final EditText offsetY = (EditText) dialog.findViewById(R.id.offset_y);
        TextView chooseTv = (TextView) dialog.findViewById(R.id.chose_point);
        if (detailBean!=null){
            fillValue(pointX,""+detailBean.getPointX0());
            fillValue(pointY,""+detailBean.getPointY0());
            fillValue(repeat,""+detailBean.getRepeat());
            fillValue(druation,""+detailBean.getDruation());
            fillValue(offsetX,""+detailBean.getOffsetX());
            fillValue(offsetY,""+detailBean.getOffsetY());
        }else {
            druation.setText(""+defaultPress);
        }
        // Picking on screen dismisses this dialog, opens the point overlay at the currently typed
        // coordinates, and on confirm reshows the dialog with the picked values written into the x
        // and y fields.
        chooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addPointView(getIntValue(pointX), getIntValue(pointY), new OnPointListener() {
                    @Override
                    public void result(int x, int y) {
                        dialog.show();
                        pointX.setText(x + "");
                        pointY.setText(y + "");
                    }
                });

            }
        });
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // All six fields must be non-empty before the dialog closes; otherwise the click
                // is ignored and the dialog stays open.
                if (checkEmpty(pointX, pointY,repeat,offsetX,offsetY,druation)) {
                    return;
                }
                dialog.dismiss();
                DetailBean bean=new DetailBean();
                bean.setPointX0(getIntValue(pointX));
                bean.setPointY0(getIntValue(pointY));
                bean.setRepeat(getIntValue(repeat));
                bean.setDruation(getIntValue(druation));
                bean.setOffsetX(getIntValue(offsetX));
                bean.setOffsetY(getIntValue(offsetY));
                listener.result(true,bean);
            }
        });
    }

    /**
     * Bottom dialog listing points through PointListAdapter, starting from the bean's list or an
     * empty one. Add closes the dialog, asks editXY for a point with empty defaults, then reopens
     * and appends it.
     */
    public void buttomPointList(DetailBean detailBean, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_pointlist);
        ListView listView = (ListView) dialog.findViewById(R.id.id_listview);
        TextView add = (TextView) dialog.findViewById(R.id.id_add);
        List<PointBean> list=new ArrayList<PointBean>();
        if (detailBean!=null){
            list=detailBean.getPointBeanList();
        }
        final PointListAdapter adapter = new PointListAdapter(list);
        listView.setAdapter(adapter);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                editXY(MyApp.getContext(), R.layout.dialog_editxy_layout, "", "", new EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        dialog.show();
                        adapter.addPoint(new PointBean(x, y));
                    }
                });
            }
        });
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // No check is made here, so an empty adapter list is returned as it is with state
                // true.
                dialog.dismiss();
                List<PointBean> result=adapter.getPointList();
                DetailBean bean=new DetailBean();
                bean.setPointBeanList(result);
                listener.result(true,bean);
            }
        });
    }

    /*
     * Builds bottom-sheet dialogs for editing the parameters of one automation step. The steps covered
     * are a screen region with repeat count and press time, a swipe's endpoints, a text target with
     * optional limits, and variable assignment, HTTP request and operation steps. Each method inflates
     * a layout through LayoutDialogUtil and pre-fills the fields from the passed DetailBean when one
     * is given. Picks that live only while the dialog is open, such as a Rect or a VibraryBean, are
     * kept in view tags so they survive while the dialog is hidden for a picker. A picker (the region
     * SDK, the swipe overlay or the variable list) hides or dismisses the dialog and shows the same
     * Dialog instance again from its callback. Only a confirm that passes validation calls
     * OnDetailBeanListener, always with a newly built bean; cancel just dismisses.
     */
    /**
     * The class holds no fields, so every method builds its own dialog and calls do not affect each
     * other.
     */

    /**
     * 坐标选区
     *
     * @param detailBean
     * @param onDetailBeanListener
     */
    public void buttomPointRect(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_point_rect);
        // rectValue both shows the region as text and keeps the picked Rect in its tag; confirm
        // reads only the tag, so the tag is the single record of the region.
        final TextView rectValue = dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {//操作此区域
            @Override
            public void onClick(View v) {
                // The overlay views are hidden and the dialog dismissed before the region picker
                // opens; the picker callback shows both again whether or not a region came back.
                hideAll();
                dialog.dismiss();
                // The picker is seeded with the saved rect of the bean being edited, otherwise
                // with the last rect picked in this dialog, which is null on the first pick.
                Rect rect = null;
                if (detailBean != null) {
                    rect = detailBean.getRect();
                } else {
                    rect = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean success, Rect rect) {
                        showAll();
                        dialog.show();
                        // A returned rect is shown as "(left,top,right,bottom)", e.g.
                        // "(10,20,300,400)"; a null result also clears the tag, so a later confirm
                        // saves a null region.
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });
        // Only an edited step restores its region; a new step keeps the layout's default label and
        // a null tag.
        if (detailBean != null) {
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            } else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
        }

        final EditText repeat = dialog.findViewById(R.id.edit_repeat);//循环
        final EditText press = dialog.findViewById(R.id.edit_press);//长按时长

        if (detailBean != null) {
            // Numbers are turned into text by concatenation, e.g. repeat 3 becomes "3".
            fillValue(repeat, detailBean.getRepeat() + "");
            fillValue(press, detailBean.getDruation() + "");
        }

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // A true result from checkEmpty means a field is blank; the method returns before
                // dismissing, so the dialog stays open. The region itself is not checked, and a
                // null tag is passed on as a null rect.
                if (checkEmpty(repeat, press)) {
                    return;
                }
                dialog.dismiss();
                // A new bean is built instead of changing the passed one, so the caller receives
                // only the fields this dialog edits.
                DetailBean detailBean = new DetailBean();
                detailBean.setRect((Rect) rectValue.getTag());
                detailBean.setRepeat(getIntValue(repeat));
                detailBean.setDruation(getIntValue(press));
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * Edits a swipe step: start and end coordinates, repeat count, duration and X/Y offsets.
     */
    public void buttomSwipe(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_swipe);
        final EditText swipeX0 = dialog.findViewById(R.id.swipex0);//滑动x0
        final EditText swipeY0 = dialog.findViewById(R.id.swipey0);//滑动y0
        final EditText swipeX1 = dialog.findViewById(R.id.swipex1);//滑动x1
        final EditText swipeY1 = dialog.findViewById(R.id.swipey1);//滑动y1
        final EditText swipeRepeat = dialog.findViewById(R.id.swipe_repeat);//循环
        final EditText swipeTime = dialog.findViewById(R.id.swipe_time);//滑动时长
        final EditText swipeOffsetX = dialog.findViewById(R.id.swipe_offset_x);//偏移x
        final EditText swipeOffsetY = dialog.findViewById(R.id.swipe_offset_y);//偏移y
        final TextView chooseButton = dialog.findViewById(R.id.id_chose);

        if (detailBean != null) {
            fillValue(swipeX0, detailBean.getPointX0() + "");
            fillValue(swipeY0, detailBean.getPointY0() + "");
            fillValue(swipeX1, detailBean.getPointX1() + "");
            fillValue(swipeY1, detailBean.getPointY1() + "");
            fillValue(swipeRepeat, detailBean.getRepeat() + "");
            fillValue(swipeTime, detailBean.getDruation() + "");
            fillValue(swipeOffsetX, detailBean.getOffsetX() + "");
            fillValue(swipeOffsetY, detailBean.getOffsetY() + "");
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide, not dismiss, keeps the dialog while the swipe overlay is up; the overlay
                // is seeded with getIntValue of whatever the four coordinate fields currently
                // hold.
                dialog.hide();
                addSwipeView(getIntValue(swipeX0), getIntValue(swipeY0), getIntValue(swipeX1), getIntValue(swipeY1), new OnSwipListener() {
                    @Override
                    public void result(int x0, int y0, int x1, int y1) {
                        // Only the four coordinates are replaced; repeat, duration and offsets
                        // keep what the user typed.
                        dialog.show();
                        swipeX0.setText(x0 + "");
                        swipeY0.setText(y0 + "");
                        swipeX1.setText(x1 + "");
                        swipeY1.setText(y1 + "");
                    }
                });

            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // All eight fields must be non-empty for a result to be delivered.
                if (checkEmpty(swipeX0, swipeY0, swipeX1, swipeY1, swipeRepeat, swipeTime, swipeOffsetX, swipeOffsetY)) {
                    return;
                }
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                detailBean.setPointX0(getIntValue(swipeX0));
                detailBean.setPointY0(getIntValue(swipeY0));
                detailBean.setPointX1(getIntValue(swipeX1));
                detailBean.setPointY1(getIntValue(swipeY1));
                detailBean.setRepeat(getIntValue(swipeRepeat));
                detailBean.setDruation(getIntValue(swipeTime));
                detailBean.setOffsetX(getIntValue(swipeOffsetX));
                detailBean.setOffsetY(getIntValue(swipeOffsetY));
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * isLimit shows the limit section (spinner, region picker, index box) and IsShowPoint shows
     * repeat, time and offsets; the same flags decide which fields are validated and copied on
     * confirm.
     */
    public void buttomText(DetailBean detailBean, boolean isLimit, final boolean IsShowPoint, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text);
        final EditText text = dialog.findViewById(R.id.text);//文字
        final CheckBox ocrCheckBox = dialog.findViewById(R.id.text_ocr_checkbox);//文字识别
        final EditText textRepeat = dialog.findViewById(R.id.text_repeat);//循环
        final EditText textTime = dialog.findViewById(R.id.text_time);//长按时长
        final EditText offsetXEdit = dialog.findViewById(R.id.text_offset_x);//偏移x
        final EditText offsetYEdit = dialog.findViewById(R.id.text_offset_y);//偏移y

        LinearLayout pointLayout = dialog.findViewById(R.id.id_showpoint_layout);
        pointLayout.setVisibility((IsShowPoint) ? View.VISIBLE : View.GONE);

        /*限制识别相关*/
        LinearLayout limitSelect = dialog.findViewById(R.id.id_limit_layout);
        limitSelect.setVisibility((isLimit) ? View.VISIBLE : View.GONE);
        final LinearLayout limitLayout = dialog.findViewById(R.id.id_limit_value_layout);//隐藏布局
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);//选择spinner
        final EditText limitEdit = dialog.findViewById(R.id.limit_edit);
        final TextView rectValue = dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = dialog.findViewById(R.id.limit_rect_edit);

        // Limit fields are restored only when editing with the limit section in use; the saved
        // viewLimitType is used directly as the spinner position, so it must be 0, 1 or 2.
        if (detailBean != null && isLimit) {
            fillValue(limitEdit, "" + detailBean.getViewLimitValue());
            int viewLimitType = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            } else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            spinner.setSelection(viewLimitType);
        }

        // Same region-picking flow as in buttomPointRect, writing into this dialog's rectValue
        // tag.
        rectEdit.setOnClickListener(new View.OnClickListener() {//操作此区域
            @Override
            public void onClick(View v) {
                hideAll();
                dialog.dismiss();
                Rect rect = null;
                if (detailBean != null) {
                    rect = detailBean.getRect();
                } else {
                    rect = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean success, Rect rect) {
                        showAll();
                        dialog.show();
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });


        // Spinner position equals the stored limit type: 0 means no limit and hides the section, 1
        // means a region and shows the region label and chooser, 2 means an index and shows the
        // number box.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        limitLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.GONE);
                        rectValue.setVisibility(View.VISIBLE);
                        rectEdit.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag, so switching back to position 1 shows
                        // the region picked earlier.
                        Rect rect = (Rect) rectValue.getTag();
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                        }
                        break;
                    case 2:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.VISIBLE);
                        rectValue.setVisibility(View.GONE);
                        rectEdit.setVisibility(View.GONE);
                        limitEdit.setHint("请输入为第几个文字");//限制识别为第几个文字时显示输入框
                        // The index box accepts digits with a decimal flag; confirm stores its
                        // trimmed text as a string, not a number.
                        limitEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Attaches the VIP gate to the OCR checkbox before any saved OCR state is applied.
        checkOcrVIP(dialog, ocrCheckBox);

        // Text, OCR and the point fields are restored only when IsShowPoint is true, so with
        // IsShowPoint false the text field starts empty even when editing.
        if (detailBean != null && IsShowPoint) {
            fillValue(text, detailBean.getText() + "");
            ocrCheckBox.setChecked(detailBean.isOCR());
            fillValue(textRepeat, detailBean.getRepeat() + "");
            fillValue(textTime, detailBean.getDruation() + "");
            fillValue(offsetXEdit, detailBean.getOffsetX() + "");
            fillValue(offsetYEdit, detailBean.getOffsetY() + "");
        }

        // The keyboard is opened on the text field as soon as the dialog is built.
        KeyBordUtils.openKeybord(MyApp.getContext(), text);

        final MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation, so it closes even when a blank field
                // keeps the dialog open.
                inputMethodManager.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // The text is always required.
                if (checkEmpty(text)) {
                    return;
                }
                // The point fields are required only when their section is visible; hidden fields
                // are neither checked nor copied.
                if (IsShowPoint && checkEmpty(textRepeat, textTime, offsetXEdit, offsetYEdit)) {
                    return;
                }
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                // The limit type, value and rect are all copied regardless of the spinner
                // position, e.g. position 2 with "3" typed saves type 2, value "3", plus any rect
                // picked earlier.
                if (isLimit) {
                    detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                    detailBean.setViewLimitValue(limitEdit.getText().toString().trim() + "");
                    detailBean.setRect((Rect) rectValue.getTag());
                }
                detailBean.setText(getStrValue(text));
                // The OCR flag is copied even when the point section is hidden.
                detailBean.setOCR(ocrCheckBox.isChecked());
                if (IsShowPoint) {
                    detailBean.setRepeat(getIntValue(textRepeat));
                    detailBean.setDruation(getIntValue(textTime));
                    detailBean.setOffsetX(getIntValue(offsetXEdit));
                    detailBean.setOffsetY(getIntValue(offsetYEdit));
                }

                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * For a user without VIP, a click on the checkbox unchecks it at once and opens the VIP
     * prompt; if that prompt reports success the edit dialog is dismissed. For VIP users the
     * listener does nothing, so the box toggles normally.
     */
    private void checkOcrVIP(final Dialog dialog, final CheckBox ocrCheckBox) {
        ocrCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataUtil.getVip(MyApp.getContext())) {
                    ocrCheckBox.setChecked(false);
                    LayoutDialogUtil.checkVIP(MyApp.getContext(), new OnBasicListener() {
                        @Override
                        public void result(boolean success, String msg) {
                            if (success) {
                                dialog.dismiss();
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * value 设置
     *
     * @param detailBean
     * @param onDetailBeanListener
     */
    public void buttomVibrarySet(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        // Edits a variable-assignment step: the text value and the target variable.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_vibrary_set);
        final EditText editText = dialog.findViewById(R.id.edit_text);

        if (detailBean != null) {
            fillValue(editText, detailBean.getText() + "");
        }

        final TextView vibrary01 = dialog.findViewById(R.id.id_vibrary01);
        TextView chooseButton = dialog.findViewById(R.id.id_chose01);

        // When editing, the bean is expected to carry a variable, since its name is read without a
        // null check.
        if (detailBean != null) {
            final VibraryBean vibraryBean = detailBean.getVibrary01();
            vibrary01.setText(vibraryBean.getVibraryName());
            vibrary01.setTag(vibraryBean);
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before variables are loaded; with none saved,
                // gotoSetVibrary runs and this dialog is not shown again, so the edit ends without
                // a result.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean success, VibraryBean vibraryBean) {
                        // The dialog is shown again whatever the picker returns; only a successful
                        // pick replaces the name and tag.
                        dialog.show();
                        if (success) {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                if (checkEmpty(editText)) {
                    return;
                }

                // The tag is the only record of the chosen variable; null means nothing was picked
                // now and none was restored from the bean.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量不能为空!");
                    return;
                }
                dialog.dismiss();
                // The result carries only the variable and the text.
                DetailBean detailBean = new DetailBean();
                detailBean.setVibrary01(vibraryBean01);
                detailBean.setText(getStrValue(editText));
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * 发送请求
     *
     * @param detailBean
     * @param onDetailBeanListener
     */
    public void buttomVibrarySetHttp(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        // Edits a request step: the text field, a variable and GET or POST, chosen by the two
        // radio buttons bt1 and button1.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_vibrary_set_http);
        final EditText editText = dialog.findViewById(R.id.text);
        final RadioButton bt1 = dialog.findViewById(R.id.id_bt1);//get
        final RadioButton button1 = dialog.findViewById(R.id.id_bt2);//post

        if (detailBean != null) {
            fillValue(editText, detailBean.getText() + "");
            // Both buttons are set from isPost, so exactly one of them starts checked when
            // editing.
            bt1.setChecked(!detailBean.isPost());
            button1.setChecked(detailBean.isPost());
        }

        final TextView vibrary01 = dialog.findViewById(R.id.id_vibrary01);
        TextView chooseButton = dialog.findViewById(R.id.id_chose01);

        if (detailBean != null) {
            final VibraryBean vibraryBean = detailBean.getVibrary01();
            vibrary01.setText(vibraryBean.getVibraryName());
            vibrary01.setTag(vibraryBean);
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The same variable-picking flow as in buttomVibrarySet, over all saved variables.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean success, VibraryBean vibraryBean) {
                        dialog.show();
                        if (success) {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                if (checkEmpty(editText)) {
                    return;
                }

                // A variable is required as well as the text; a missing one shows a warning toast
                // and keeps the dialog open.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量不能为空!");
                    return;
                }

                dialog.dismiss();
                DetailBean detailBean = new DetailBean();

                detailBean.setVibrary01(vibraryBean01);
                detailBean.setText(getStrValue(editText));
                // POST is saved as "GET not checked", so if neither button is checked the step is
                // saved as POST.
                detailBean.setPost(!bt1.isChecked());
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * 运算
     * @param detailBean
     * @param title
     * @param vibraryType
     * @param onDetailBeanListener
     */
    public void buttomVibrarySetAdd1(DetailBean detailBean, String title, final String vibraryType, final OnDetailBeanListener onDetailBeanListener) {
        // Edits an operation step: the button bar shows the given title, and only variables of
        // vibraryType can be picked.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_vibrary_add1);

        final TextView vibrary01 = dialog.findViewById(R.id.id_vibrary01);
        TextView chooseButton = dialog.findViewById(R.id.id_chose01);

        if (detailBean != null) {
            final VibraryBean vibraryBean = detailBean.getVibrary01();
            vibrary01.setText(vibraryBean.getVibraryName());
            vibrary01.setTag(vibraryBean);
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The list is filtered by vibraryType; when no variable of that type exists the
                // flow goes to gotoSetVibrary, even if variables of other types are saved.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchByType(vibraryType);
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean success, VibraryBean vibraryBean) {
                        dialog.show();
                        if (success) {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        // The caller's title replaces the button bar title, so one layout serves every operation
        // kind.
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {

                // This dialog has no text field, so the variable is the only required input.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量不能为空!");
                    return;
                }
                dialog.dismiss();
                // The result holds only the chosen variable; the operation kind is known to the
                // caller, not stored here.
                DetailBean detailBean = new DetailBean();
                detailBean.setVibrary01(vibraryBean01);

                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /*
     * Builds the editing dialogs for automation action parameters. Each public method either inflates
     * a bottom dialog or hands off to a LayoutDialogUtil editor. When a saved DetailBean is passed in,
     * it fills the widgets from it. On confirm it builds a new DetailBean from the widgets and reports
     * it through the listener with true. The chosen variable and region live in view tags, not in
     * fields, and confirm reads them back from there. Any nested picker first dismisses the dialog and
     * shows it again from its own callback. Cancel only dismisses, and the listener is not called.
     */
    /**
     * Instances hold no fields. All per-dialog state lives in the final locals captured by the
     * listeners and in view tags, so one instance can serve any number of dialogs.
     */

    /**
     * A null detailBean opens an empty dialog for a new action, and a non-null one is prefilled
     * for editing. withVibrary shows the variable row and also makes it mandatory on confirm. The
     * result carries the variable (only when withVibrary), the selected region (which may be null)
     * and the OCR flag.
     */
    public void buttomCopyText(DetailBean detailBean,boolean withVibrary, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_copy);

        final CheckBox ocrCheckBox = (CheckBox) dialog.findViewById(R.id.text_ocr_checkbox);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.id_vibrary_layout);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);

        // When withVibrary is false the whole row is GONE, and any tag it holds is ignored on
        // confirm.
        if(withVibrary){
            layout.setVisibility(View.VISIBLE);
            if(detailBean!=null){
                VibraryBean bean= detailBean.getVibrary01();
                vibrary01.setText(bean.getVibraryName());
                // The tag, not the displayed name, is what onSureClick reads back. A VibraryBean
                // must therefore always be stored here together with its name.
                vibrary01.setTag(bean);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom dialog is dismissed so the picker appears alone. The picker callback
                // shows it again whether or not a variable was picked, so a cancelled pick keeps
                // the earlier choice.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                // With no saved variables, the code calls gotoSetVibrary and does not show this
                // dialog again, so the listener is not called on this path.
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        final TextView rectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = (TextView)dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideAll is paired with the showAll at the start of the region callback. Both the
                // success and the empty result go through that callback, so every region pick ends
                // with showAll and the dialog shown again.
                hideAll();
                dialog.dismiss();

                // While editing, the starting region always comes from detailBean. For a new
                // action it comes from the tag left by an earlier pick in this dialog, which is
                // null before the first pick.
                Rect r=detailBean!=null?detailBean.getRect():(Rect)rectValue.getTag();
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), r, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        showAll();
                        dialog.show();
                        // A non-null rect is shown as its four edges, e.g. left 10, top 20, right
                        // 300, bottom 400 gives "(10,20,300,400)", and the button switches to
                        // "重选". A null rect clears the tag, so confirm then stores a null region.
                        if(rect!=null){
                            rectValue.setText("("+rect.left+","+rect.top+","+rect.right+","+rect.bottom+")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        }else{
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });

            }
        });

        // checkOcrVIP runs before the saved OCR flag is applied below. When editing, setChecked
        // from detailBean is therefore the last thing to touch the checkbox during setup.
        checkOcrVIP(dialog,ocrCheckBox);

        if(detailBean!=null){
            Rect r = detailBean.getRect();
            // In the else branch the tag is left unset (null), so an edited action with no saved
            // region still confirms with a null rect unless a region is picked.
            if(r!=null){
                rectValue.setTag(r);
                rectValue.setText("("+r.left+","+r.top+","+r.right+","+r.bottom+")");
                rectEdit.setText("重选");
            }else{
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            ocrCheckBox.setChecked(detailBean.isOCR());
        }

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // The tag is read before the withVibrary check. With the row hidden, v01 is
                // neither validated nor copied into the result.
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                if(withVibrary){
                    if(v01==null){
                        // The warning toast is shown and the method returns before dismiss, so the
                        // dialog stays open for the user to pick a variable.
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量1不能为空!");
                        return;
                    }
                }

                dialog.dismiss();
                // The result is always a new bean, not the edited detailBean. Callers get only the
                // fields this dialog sets, and every other field keeps DetailBean's defaults.
                DetailBean bean =new DetailBean();
                if(withVibrary){
                    bean.setVibrary01(v01);
                }
                bean.setRect((Rect) rectValue.getTag());
                bean.setOCR(ocrCheckBox.isChecked());
                // The first argument is always true here. The cancel path never calls the
                // listener, so callers see only confirmed results.
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Same variable selection and validation as buttomCopyText but without a region or OCR. With
     * withVibrary false, confirm reports a DetailBean with nothing set.
     */
    public void buttomCopyRedText(DetailBean detailBean,boolean withVibrary, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_red_vibrary);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.id_vibrary_layout);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);

        if(withVibrary){
            layout.setVisibility(View.VISIBLE);
            if(detailBean!=null){
                VibraryBean bean= detailBean.getVibrary01();
                vibrary01.setText(bean.getVibraryName());
                vibrary01.setTag(bean);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss, picker and re-show follow the same order as in buttomCopyText. An empty
                // variable table again ends the flow in gotoSetVibrary without showing this dialog
                // again.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                if(withVibrary){
                    if(v01==null){
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量不能为空!");
                        return;
                    }
                }

                // This point is reached only after the variable check has passed when withVibrary
                // is true.
                dialog.dismiss();
                DetailBean bean =new DetailBean();
                if(withVibrary){
                    bean.setVibrary01(v01);
                }
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Edits a text, a cover flag and a numeric value. The text is required, and the number is
     * parsed from inputNum on confirm.
     */
    public void buttomInput(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input);

        final EditText text = (EditText) dialog.findViewById(R.id.text);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = (EditText) dialog.findViewById(R.id.input_num);

        if(detailBean!=null){
            // String concatenation turns getValue's number into text before filling, e.g. a stored
            // 3 becomes "3" in inputNum.
            fillValue(text,""+detailBean.getText());
            checkBox.setChecked(detailBean.isCover());
            fillValue(inputNum,""+detailBean.getValue());
        }

        // The keyboard is opened for the text field as soon as the dialog is built, so typing can
        // start at once.
        KeyBordUtils.openKeybord(MyApp.getContext(),text);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // The keyboard is hidden before validation. It therefore closes even when
                // checkEmpty keeps the dialog open.
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // When checkEmpty returns true, confirm stops here: the dialog stays open and no
                // result is sent.
                if(checkEmpty(text))return;

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setText(getStrValue(text));
                bean.setCover(checkBox.isChecked());
                // The value is read through getIntValue at confirm time, so whatever inputNum
                // holds then is what gets stored.
                bean.setValue(getIntValue(inputNum));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Like buttomInput, but a variable replaces the free text. The variable is always required,
     * since this method has no withVibrary switch.
     */
    public void buttomInputVibrary(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input_vibrary);

        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = (EditText) dialog.findViewById(R.id.input_num);

        if(detailBean!=null){
            checkBox.setChecked(detailBean.isCover());
            fillValue(inputNum,""+detailBean.getValue());
        }

        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);

        // Prefilling the variable is a separate null check after the cover and value fill. Both
        // need a non-null detailBean.
        if(detailBean!=null){
            VibraryBean bean = detailBean.getVibrary01();
            vibrary01.setText(bean.getVibraryName());
            vibrary01.setTag(bean);
        }
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the other variable pickers: dismiss, query all variables, then
                // either gotoSetVibrary or the chooser, which shows this dialog again in its
                // callback.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                 // A missing variable blocks confirm with a warning, and the dialog stays open.
                 if(v01==null){
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量1不能为空!");
                     return;
                     }

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setVibrary01(v01);
                // Cover and value are read from the widgets only after the variable check has
                // passed.
                bean.setCover(checkBox.isChecked());
                bean.setValue(getIntValue(inputNum));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Reduced to choosing a single required variable. The result DetailBean carries only
     * vibrary01.
     */
    public void buttomClickVibrary(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_click_vibrary);

        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);

        if(detailBean!=null){
            VibraryBean bean = detailBean.getVibrary01();
            vibrary01.setText(bean.getVibraryName());
            vibrary01.setTag(bean);
        }
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-table path ends in gotoSetVibrary, and the click dialog is not shown
                // again.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                if(v01==null){
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量不能为空!");
                    return;
                }

                // Dismissal comes after validation, so a failed check leaves the dialog visible.
                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setVibrary01(v01);
                onDetailBeanListener.result(true,bean);
            }
        });
    }


    /**
     * No bottom dialog is built here. The single-field editor in LayoutDialogUtil takes title,
     * lines and hint as given, starting from the saved text or "" for a new action. The listener
     * is called only from that editor's edit callback.
     */
    public void buttomToolText(DetailBean detailBean, String title, int lines, String hint, final OnDetailBeanListener onDetailBeanListener){
        String text = "";
        if(detailBean!=null){
            text = detailBean.getText();
        }
        LayoutDialogUtil.getInstance().edit(MyApp.getContext(), lines, title, hint, text, new LayoutDialogUtil.EditMethod() {
            @Override
            public void edit(String text) {
                // The edited text becomes the new bean's only field.
                DetailBean bean = new DetailBean();
                bean.setText(text);
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Two-field editor. The first field (the phone-number hint) is stored in text and the second
     * (the message-content hint) in msg, with "" as the starting value for a new action.
     */
    public void buttomToolTwo(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        String text1 = "",text2="";
        if(detailBean!=null){
            text1 = detailBean.getText();
            text2 = detailBean.getMsg();
        }
        String title = "发送信息";
        String hint1 ="请输入手机号码";
        String hint2 ="请输入发送内容";

        // The two numeric arguments are passed to editTwo unchanged. The callback maps t1 to text
        // and t2 to msg in that order.
        LayoutDialogUtil.getInstance().editTwo(MyApp.getContext(), title, hint1, hint2, text1, text2, 3, 1, new LayoutDialogUtil.EditUserNameMethod() {
            @Override
            public void edit(String t1,String t2) {
                DetailBean bean = new DetailBean();
                bean.setText(t1);
                bean.setMsg(t2);
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Single required text field inside the file-and-folder layout. hint2 fills the detail label
     * under it.
     */
    public void buttomFile(DetailBean detailBean, String title, int lines, String hint1, String hint2, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_file_and_folder);

        final EditText editText = (EditText) dialog.findViewById(R.id.editText);
        TextView txt = (TextView) dialog.findViewById(R.id.id_detail);
        String text ="";
        if(detailBean!=null){
            text =detailBean.getText();
        }
        editText.setText(text);
        // The caret is placed after the prefilled text. When editing, detailBean.getText() must be
        // non-null, because length() is called on it.
        editText.setSelection(text.length());
        txt.setText(hint2);

        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // An empty field keeps the dialog open. Otherwise the trimmed-or-raw value from
                // getStrValue becomes the result's text.
                if(checkEmpty(editText)) return;

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setText(getStrValue(editText));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Edits a request text, a request-method choice, a cover flag and a number. bt1 stands for a
     * non-post request and bt2 for a post.
     */
    public void buttomInputHttp(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input_http);

        final EditText text = (EditText) dialog.findViewById(R.id.text);
        RadioButton bt1 = (RadioButton) dialog.findViewById(R.id.id_bt1);
        RadioButton bt2 = (RadioButton) dialog.findViewById(R.id.id_bt2);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = (EditText) dialog.findViewById(R.id.input_num);

        if(detailBean!=null){
            fillValue(text,""+detailBean.getText());
            checkBox.setChecked(detailBean.isCover());
            // Both radios are set from the one flag, so exactly one starts checked, e.g. isPost
            // true checks bt2 and unchecks bt1.
            bt1.setChecked(!detailBean.isPost());
            bt2.setChecked(detailBean.isPost());
            fillValue(inputNum,""+detailBean.getValue());
        }

        // The keyboard is opened for the main text field, as in buttomInput.
        KeyBordUtils.openKeybord(MyApp.getContext(),text);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Unlike buttomInput, this confirm does not hide the keyboard before validating.
                if(checkEmpty(text))return;

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setText(getStrValue(text));
                // Post is derived only from bt1. If bt1 is unchecked, the result is post whether
                // or not bt2 is checked.
                bean.setPost(!bt1.isChecked());
                bean.setCover(checkBox.isChecked());
                bean.setValue(getIntValue(inputNum));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Edits a list of text lines shown through FormAdapter. Lines can be added one at a time or
     * imported from a txt file. title is shown on the bottom bar.
     */
    public void buttomInputForm(DetailBean detailBean, String title, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input_form);

        final MyListView listView = (MyListView) dialog.findViewById(R.id.id_listview);
        TextView add = (TextView) dialog.findViewById(R.id.add_text);
        TextView inputTxt = (TextView) dialog.findViewById(R.id.input_txt);

        List<String> list = new ArrayList<>();
        if(detailBean!=null){
            // When editing, the adapter is built over the list returned by getStringList. A new
            // action starts from an empty ArrayList.
            list = detailBean.getStringList();
        }

        final FormAdapter formAdapter = new FormAdapter(MyApp.getContext(),list);
        listView.setAdapter(formAdapter);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The line editor opens over this dialog without dismissing it. Each confirmed
                // line goes straight into the adapter.
                LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, "添加文字", "请输入", "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        formAdapter.addText(text);
                    }
                });
            }
        });

        inputTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: dismiss, show help text for TEXT_INPUT_FROM, and only after its result
                // open the file picker. The picker callback shows the dialog again on success and
                // on failure.
                dialog.dismiss();
                showHelp(ActionEnum.TEXT_INPUT_FROM, "一行表示一条文本；\ntxt文件内容必须为UTF-8格式，不然会有乱码;", new OnBasicListener() {
                    @Override
                    public void result(boolean isOK, String date) {
                        YYPickSDK.getInstance(MyApp.getContext()).choseFile("txt", 1, true, new YYPickSDK.OnPickListener() {
                            @Override
                            public void result(boolean ok, String msg, List<String> data) {
                                dialog.show();
                                if(ok){
                                    if(data!=null&&data.size()>0){
                                        // The file is split on newlines and trailing empty entries
                                        // are dropped, e.g. "a\n\nb\n" gives ["a","","b"]. Inner
                                        // blank lines are kept as empty entries, and a CRLF file
                                        // leaves "\r" at each line end.
                                        String[] ss = FileUtils.readFileToString(new File(data.get(0))).split("\\n");
                                        List<String> list = new ArrayList<>();
                                        if(ss.length>0){
                                            for (String s : ss) {
                                                list.add(s);
                                            }
                                        }
                                        // Imported lines are appended after the existing ones.
                                        // notifyDataSetChanged then redraws the list with them.
                                        formAdapter.addTextList(list);
                                        formAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    // On a failed pick, the picker's message is shown as an error,
                                    // and the list is left unchanged.
                                    ToastUtil.err(msg);
                                }
                            }
                        });
                    }
                });
            }
        });

        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Confirm does no validation, so an empty list is reported too.
                dialog.dismiss();
                DetailBean bean = new DetailBean();
                // The list is read from the adapter at confirm time. It therefore includes both
                // typed and imported lines.
                bean.setStringList(formAdapter.getList());

                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /*
     * Builds bottom-sheet dialogs where the user edits the settings of an automation step, and returns
     * the result as a new DetailBean through OnDetailBeanListener. Each method inflates a layout and
     * pre-fills its widgets from an incoming DetailBean when one is given. On confirm it copies the
     * widget values into a fresh bean rather than changing the input. Secondary pickers (file chooser,
     * screen-region selector, screenshot, gallery, cropper, point picker) run while the bottom dialog
     * is dismissed, and their callbacks show the same Dialog instance again. State that must survive
     * those round trips lives in view tags: the encoded image string on the similarity EditText and
     * the chosen Rect on the region label.
     */

	/**
	 * Shows the account/password list editor. Rows are added one at a time through a two-field
	 * prompt, or in bulk from a txt file. Confirm returns the adapter's current list in a new bean
	 * with result(true, ...). Cancel only dismisses and never calls the listener.
	 */
	public void buttomInputUserName(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
		final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_input_username);
		MyListView listView = (MyListView) dialog.findViewById(R.id.id_listview);
		TextView addText = (TextView) dialog.findViewById(R.id.add_text);
		TextView inputTxt = (TextView) dialog.findViewById(R.id.input_txt);

		List<TextUserName> users = new ArrayList<>();
		// Without an incoming bean the adapter starts from an empty list.
		if (detailBean != null)
			users = detailBean.getUserNameList();
		final UserNameAdapter adapter = new UserNameAdapter(MyApp.getContext(), users);
		listView.setAdapter(adapter);

		addText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutDialogUtil.getInstance().editTwo(MyApp.getContext(), "添加账号密码", "请输入账号", "请输入密码", "", "", 1, 1, new LayoutDialogUtil.EditUserNameMethod() {
					@Override
					public void edit(String string1, String string2) {
						// Appends one pair per confirmed prompt; no explicit notifyDataSetChanged
						// follows here, unlike the bulk import below.
						adapter.addText(string1, string2);
					}
				});
			}
		});

		inputTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bottom dialog stays hidden while the help screen and file picker are up; it
				// is shown again only from the picker callback.
				dialog.dismiss();
				String tip = "格式：账号#密码；\n一行表示一组账号密码,如：admin#123456；\ntxt文件内容必须为UTF-8格式，不然会有乱码;";
				showHelp(ActionEnum.TEXT_INPUT_LIBRARY_USERNAME, tip, new OnBasicListener() {
					@Override
					public void result(boolean isTrue, String data) {
						// Asks for a single txt file; the callback re-shows the dialog before
						// checking isTrue, so it reappears on both success and failure.
						YYPickSDK.getInstance(MyApp.getContext()).choseFile("txt", 1, true, new YYPickSDK.OnPickListener() {
							@Override
							public void result(boolean isTrue, String err, List<String> data) {
								dialog.show();
								if (isTrue) {
									if (data != null && data.size() > 0) {
										// The whole file is read as one string and split on
										// newlines, so every line, including blank lines in the
										// middle, becomes a row.
										String s = FileUtils.readFileToString(new File(data.get(0)));
										String[] ss = s.split("\\n");
										List<String> temps = new ArrayList<>();
										if (ss.length > 0) {
											for (String sss : ss) {
												temps.add(sss);
											}
										}
										// each line is "account#password"; lines without a valid pair keep the whole line as account
										List<TextUserName> list = new ArrayList<>();
										for (String str : temps) {
											// For example "admin#123456" gives (admin, 123456).
											// "a#b#c" splits into three parts and is kept whole as
											// (a#b#c, ""). "admin#" splits into one part, because
											// split drops trailing empty strings, so it becomes
											// (admin#, "").
											if (str.contains("#")) {
												String[] strs = str.split("#");
												if (strs.length == 2) {
													list.add(new TextUserName(strs[0], strs[1]));
												} else {
													list.add(new TextUserName(str, ""));
												}
											} else {
												list.add(new TextUserName(str, ""));
											}
										}
										// Parsed rows are appended to what the adapter already
										// holds, so importing the same file twice produces
										// duplicate entries.
										adapter.addTextList(list);
										adapter.notifyDataSetChanged();
									}
								} else {
									ToastUtil.err(err);
								}
							}
						});
					}
				});
			}
		});

		MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
		buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
			@Override
			public void onCancelClick(View v) {
				dialog.dismiss();
			}

			@Override
			public void onSureClick(View v) {
				dialog.dismiss();
				// The returned bean carries only the user list; no other field of the incoming
				// bean is copied over.
				DetailBean detailBean = new DetailBean();
				detailBean.setUserNameList(adapter.getList());
				onDetailBeanListener.result(true, detailBean);
			}
		});
	}

	/**
	 * Two-option menu: the first label maps to open=true and the second to open=false, both
	 * reported with result(true, ...).
	 */
	private void buttomSwitch(String above, String next, final OnDetailBeanListener onDetailBeanListener) {
		List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
		list.add(new LayoutDialogUtil.MenuBean(0, above, null));
		list.add(new LayoutDialogUtil.MenuBean(0, next, null));
		LayoutDialogUtil.getInstance().buttomMenuListDialog(MyApp.getContext(), false, list, new LayoutDialogUtil.OnMenuClickListener() {
			@Override
			public void click(int position) {
				DetailBean detailBean = new DetailBean();
				switch (position) {
					// Position -1 is reported as result(false, ...) with an empty bean; any other
					// position outside 0..1 produces no callback at all.
					case -1:
						onDetailBeanListener.result(false, detailBean);
						break;

					case 0:
						detailBean.setOpen(true);
						onDetailBeanListener.result(true, detailBean);
						break;

					case 1:
						detailBean.setOpen(false);
						onDetailBeanListener.result(true, detailBean);
						break;

					default:
						break;
				}
			}
		}, false);
	}

	/**
	 * Shows the image-match step editor. The flags decide which sections are visible and, on
	 * confirm, which fields are validated and copied. isPoint covers repeat, duration and offsets;
	 * isDarg covers the drag target; isTimeoutMax covers the timeout; isIfElse covers the two
	 * nested action lists, whose titles come from ifString and elseString. tip becomes the bottom
	 * bar title.
	 */
	public void buttomImg(final DetailBean detailBean, String tip, final boolean isPoint, final boolean isDarg, final boolean isIfElse, String ifString, String elseString, final boolean isTimeoutMax, final OnDetailBeanListener onDetailBeanListener) {
		final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_img);
		final ImageView img = (ImageView) dialog.findViewById(R.id.id_img);
		TextView imgEdit = (TextView) dialog.findViewById(R.id.id_img_edit);

		// the tag of imgLike holds the current image encoded as a string
		final EditText imgLike = (EditText) dialog.findViewById(R.id.img_like);

		if (detailBean != null) {
			// Seeding the tag here is what lets the preview crop, the edit menu and confirm see
			// the image that already exists.
			imgLike.setTag(detailBean.getImgString());
			Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
			// Memory and disk caching are both off, so each load shows exactly the bitmap passed
			// in; the same options are rebuilt for every later image change.
			RequestOptions options = new RequestOptions()
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.centerCrop()
					;
			Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
		}

		LinearLayout layoutPoint = (LinearLayout) dialog.findViewById(R.id.id_point_layout);
		layoutPoint.setVisibility(isPoint ? View.VISIBLE : View.GONE);

		final EditText imgRepeat = (EditText) dialog.findViewById(R.id.img_repeat);
		final EditText imgTime = (EditText) dialog.findViewById(R.id.img_time);
		final EditText imgOffsetX = (EditText) dialog.findViewById(R.id.img_offset_x);
		final EditText imgOffsetY = (EditText) dialog.findViewById(R.id.img_offset_y);

		final LinearLayout layoutLiveValue = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);
		final Spinner spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);
		final EditText limitEdit = (EditText) dialog.findViewById(R.id.limit_edit);
		final TextView limitTip = (TextView) dialog.findViewById(R.id.limit_rect_value);
		final TextView limitSet = (TextView) dialog.findViewById(R.id.limit_rect_edit);

		if (detailBean != null) {
			// limitEdit is pre-filled even though region mode hides it; its text is still saved on
			// confirm.
			fillValue(limitEdit, detailBean.getViewLimitValue() + "");
			int pos = detailBean.getViewLimitType();
			Rect rect = detailBean.getRect();
			if (rect != null) {
				// The rect lives in limitTip's tag, and confirm reads it from there, so the label
				// text is only for display. For example Rect(10,20,300,400) is shown as
				// (10,20,300,400).
				limitTip.setTag(rect);
				limitTip.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
				limitSet.setText("重选");
			} else {
				limitTip.setText("您还没选择区域哦");
				limitSet.setText("选择");
			}
			spinner.setSelection(pos);
		}

		limitSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// hideAll and dismiss run before the region picker, and showAll and show run in
				// its callback, so these pairs must stay matched.
				hideAll();
				dialog.dismiss();
				Rect rect = null;
				// With an incoming bean the picker is seeded from the bean's rect, otherwise from
				// the rect held in the tag; a null rect is passed through as is.
				if (detailBean != null)
					rect = detailBean.getRect();
				else
					rect = (Rect) limitTip.getTag();
				YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
					@Override
					public void result(boolean isTrue, Rect rect) {
						showAll();
						dialog.show();
						// A null result clears the tag, so confirm then stores a null rect.
						if (rect != null) {
							limitTip.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
							limitSet.setText("重选");
							limitTip.setTag(rect);
						} else {
							limitTip.setText("您还没选择区域哦");
							limitSet.setText("选择");
							limitTip.setTag(null);
						}
					}
				});
			}
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Spinner positions other than 0 and 1 leave the section visibility as it was.
				switch (position) {
					// no limit
					case 0:
						layoutLiveValue.setVisibility(View.GONE);
						break;

					// limit to a screen region
					case 1:
						layoutLiveValue.setVisibility(View.VISIBLE);
						limitEdit.setVisibility(View.GONE);
						limitTip.setVisibility(View.VISIBLE);
						limitSet.setVisibility(View.VISIBLE);
						// Reads the tag rather than the bean, so a region picked earlier in this
						// dialog is the one shown.
						Rect rect = (Rect) limitTip.getTag();
						if (rect != null) {
							limitTip.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
							limitSet.setText("重选");
						} else {
							limitTip.setText("您还没选择区域哦");
							limitSet.setText("选择");
						}
						break;

					default:
						break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		LinearLayout layoutDarg = (LinearLayout) dialog.findViewById(R.id.id_drap_layout);
		layoutDarg.setVisibility(isDarg ? View.VISIBLE : View.GONE);

		final EditText editTargetX = (EditText) dialog.findViewById(R.id.img_target_x);
		final EditText editTargetY = (EditText) dialog.findViewById(R.id.img_target_y);
		TextView targetEdit = (TextView) dialog.findViewById(R.id.img_target_edit);

		if (detailBean != null) {
			// The drag target fields are filled only when that section is visible.
			if (isDarg) {
				fillValue(editTargetX, detailBean.getPointX0() + "");
				fillValue(editTargetY, detailBean.getPointY0() + "");
			}
		}

		targetEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The current field values seed the point picker. The dialog is dismissed before
				// it opens and re-shown with the picked x and y written back as text.
				addPointView(getIntValue(editTargetX), getIntValue(editTargetY), new OnPointListener() {
					@Override
					public void result(int x, int y) {
						dialog.show();
						editTargetX.setText(x + "");
						editTargetY.setText(y + "");
					}
				});
			}
		});

		LinearLayout layoutTimeout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_timeout);
		layoutTimeout.setVisibility(isTimeoutMax ? View.VISIBLE : View.GONE);
		final EditText edit_timeout = (EditText) dialog.findViewById(R.id.view_timeout_edit);
		if (detailBean != null) {
			// Timeout is filled only when its section is shown, matching the check and copy on
			// confirm.
			if (isTimeoutMax) {
				fillValue(edit_timeout, detailBean.getTimeout() + "");
			}
		}

		LinearLayout layoutIf = (LinearLayout) dialog.findViewById(R.id.id_view_layout_if_action);
		layoutIf.setVisibility(isIfElse ? View.VISIBLE : View.GONE);

		LinearLayout layoutElse = (LinearLayout) dialog.findViewById(R.id.id_view_layout_else_action);
		layoutElse.setVisibility(isIfElse ? View.VISIBLE : View.GONE);

		MyTitleView ifTitle = (MyTitleView) dialog.findViewById(R.id.id_view_layout_if_action_title);
		MyTitleView elseTitle = (MyTitleView) dialog.findViewById(R.id.id_view_layout_else_action_title);
		ifTitle.setTitle(ifString);
		elseTitle.setTitle(elseString);

		// Adapters are built for both lists whatever isIfElse is, but their data is read on
		// confirm only when isIfElse is true.
		final ActionAdapter ifAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
		final ActionAdapter elseAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);

		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is closed from imgLike's window before the dialog is dismissed for
				// the cropper.
				imm.hideSoftInputFromWindow(imgLike.getWindowToken(), 0);

				dialog.dismiss();
				final String imgString = (String) imgLike.getTag();
				// Tapping the preview crops only when the tag holds an image. The string is
				// decoded, written to a temporary JPG, and that path is passed to the cropper.
				if (!TextUtils.isEmpty(imgString)) {
					Bitmap lastBitmap = ImgUtil.stringToBitMap(imgString);
					final String tempImgPath = ImgUtil.saveBitmpToAPPFileJPG(lastBitmap, "temp");
					YYCutSDK.getInstance(MyApp.getContext()).cut(tempImgPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
						@Override
						public void result(boolean isTrue, String err, Bitmap bitmap) {
							// The dialog is re-shown only on a successful crop. The cropped bitmap
							// is re-encoded and replaces the tag, so confirm saves the cropped
							// image.
							if (isTrue) {
								dialog.show();
								String imgString = ImgUtil.bitmapToString(bitmap);
								imgLike.setTag(imgString);
								RequestOptions options = new RequestOptions()
										.skipMemoryCache(true)
										.diskCacheStrategy(DiskCacheStrategy.NONE)
										.centerCrop()
										;
								Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
							}
						}
					});
				}
			}
		});

		imgEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(imgLike.getWindowToken(), 0);

				dialog.dismiss();
				List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
				final String imgString = (String) imgLike.getTag();
				// Screenshot and gallery are always offered. The third edit entry appears only
				// when an image exists, so case 2 below runs only with a non-empty imgString.
				if (TextUtils.isEmpty(imgString)) {
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "获取截图", null));
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.icon_shortcut, "选择相册", null));
				} else {
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "获取截图", null));
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.icon_shortcut, "选择相册", null));
					list.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "编辑图片", null));
				}
				LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), list, new LayoutDialogUtil.OnMenuClickListener() {
					@Override
					public void click(int position) {
						switch (position) {
							case 0:
								// Captures a screen region with no preset rect. The dialog comes
								// back whatever the outcome, and the tag changes only on success.
								YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
									@Override
									public void result(boolean isTrue, Bitmap bitmap) {
										dialog.show();
										if (isTrue) {
											String imgString = ImgUtil.bitmapToString(bitmap);
											imgLike.setTag(imgString);
											RequestOptions options = new RequestOptions()
													.skipMemoryCache(true)
													.diskCacheStrategy(DiskCacheStrategy.NONE)
													.centerCrop()
													;
											Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
										}
									}
								});
								break;

							case 1:
								try {
									YYImgSDK.getInstance(MyApp.getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
										@Override
										public void result(boolean isTrue, String err, List<ImageBean> list) {
											dialog.show();
											if (isTrue) {
												// Only the first chosen image is used. It is decoded
												// from its file path and re-encoded into the same
												// string format the tag holds.
												String tempImgPath = list.get(0).getImagePath();
												LogUtil.d("ActionDialog", "tempImgPath:" + tempImgPath);
												Bitmap bitmap = BitmapFactory.decodeFile(tempImgPath);
												String imgString = ImgUtil.bitmapToString(bitmap);
												imgLike.setTag(imgString);
												RequestOptions options = new RequestOptions()
														.skipMemoryCache(true)
														.diskCacheStrategy(DiskCacheStrategy.NONE)
														.centerCrop()
														;
												Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
											}
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}
								break;

							case 2:
								// Same crop round trip as tapping the preview: decode, save a
								// temporary JPG, crop, then replace the tag and preview on
								// success.
								Bitmap lastBitmap = ImgUtil.stringToBitMap(imgString);
								final String tempImgPath = ImgUtil.saveBitmpToAPPFileJPG(lastBitmap, "temp");
								LogUtil.d("ActionDialog", "tempImgPath:" + tempImgPath);
								YYCutSDK.getInstance(MyApp.getContext()).cut(tempImgPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
									@Override
									public void result(boolean isTrue, String err, Bitmap bitmap) {
										if (isTrue) {
											dialog.show();
											String imgString = ImgUtil.bitmapToString(bitmap);
											imgLike.setTag(imgString);
											RequestOptions options = new RequestOptions()
													.skipMemoryCache(true)
													.diskCacheStrategy(DiskCacheStrategy.NONE)
													.centerCrop()
													;
											Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(img);
										}
									}
								});
								break;

							default:
								break;
						}
					}
				}, true);
			}
		});

		if (detailBean != null) {
			// The text fields are filled after all listeners are attached. imgLike's text holds
			// the numeric similarity, while its tag keeps the image string.
			fillValue(imgLike, detailBean.getPicLike() + "");
			fillValue(imgRepeat, detailBean.getRepeat() + "");
			fillValue(imgTime, detailBean.getDruation() + "");
			fillValue(imgOffsetX, detailBean.getOffsetX() + "");
			fillValue(imgOffsetY, detailBean.getOffsetY() + "");
		}

		// Opens the keyboard on the similarity field as the dialog starts.
		KeyBordUtils.openKeybord(MyApp.getContext(), imgLike);
		MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
		buttomView.setTitle(tip);
		buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
			@Override
			public void onCancelClick(View v) {
				dialog.dismiss();
			}

			@Override
			public void onSureClick(View v) {
				// Validation stops at the first group that fails and leaves the dialog open. Only
				// the groups whose sections are visible are checked, matching the flags used when
				// copying below.
				if (checkEmpty(imgLike)) {
					return;
				}
				if (isPoint) {
					if (checkEmpty(imgRepeat, imgTime, imgOffsetX, imgOffsetY)) {
						return;
					}
				}
				if (isDarg) {
					if (checkEmpty(editTargetX, editTargetY)) {
						return;
					}
				}
				if (isTimeoutMax) {
					if (checkEmpty(edit_timeout)) {
						return;
					}
				}
				dialog.dismiss();
				// A new bean is built from the widgets; fields that belong to hidden sections are
				// never set on it.
				DetailBean detailBean = new DetailBean();
				String like = (String) imgLike.getTag();
				// A missing image is stored as an empty string rather than null.
				detailBean.setImgString(like == null ? "" : like);
				detailBean.setPicLike(getIntValue(imgLike));
				// The limit type is the spinner index, and the rect and limit text are saved
				// whatever that index is, so a stored region outlives switching back to position
				// 0.
				detailBean.setViewLimitType(spinner.getSelectedItemPosition());
				detailBean.setViewLimitValue(limitEdit.getText().toString().trim() + "");
				detailBean.setRect((Rect) limitTip.getTag());
				if (isDarg) {
					detailBean.setPointX0(getIntValue(editTargetX));
					detailBean.setPointY0(getIntValue(editTargetY));
				}
				if (isPoint) {
					detailBean.setRepeat(getIntValue(imgRepeat));
					detailBean.setDruation(getIntValue(imgTime));
					detailBean.setOffsetX(getIntValue(imgOffsetX));
					detailBean.setOffsetY(getIntValue(imgOffsetY));
				}
				if (isTimeoutMax) {
					detailBean.setTimeout(getIntValue(edit_timeout));
				}
				if (isIfElse) {
					// Both nested lists are taken from their adapters as they stand, including
					// actions added during this dialog.
					detailBean.setActionBeanList(ifAdapter.getData());
					detailBean.setElseActionBeanList(elseAdapter.getData());
				}
				onDetailBeanListener.result(true, detailBean);
			}
		});
	}

    /*
     * Builds bottom-sheet editors for three kinds of automation step: a comparison of two variables
     * with if and else action lists, a remote-device action, and a confirmation dialog with its own if
     * and else action lists. Each result reaches the caller as a new DetailBean through
     * OnDetailBeanListener. Each method inflates its layout with LayoutDialogUtil and fills the views
     * from an existing DetailBean when one is given. The user's choices are kept on the views
     * themselves, in view tags and list adapters, until the confirm button reads them back. Choosers
     * that open another list dismiss the sheet first and show it again from their callback. The
     * listener is called only after the shown checks pass, and always with true.
     */
    /**
     * Its only state across calls is the two sign tables and mRemoteItemAdapter. buttomRemoteDev
     * overwrites mRemoteItemAdapter on every call, so a second call on the same instance replaces the
     * adapter that an earlier sheet's confirm button reads.
     */



    /**
     * 逻辑判断
     */
    public void buttomLogicIf(DetailBean data,String title,OnDetailBeanListener onDetailBeanListener){
        // The two variable slots and the sign picker carry the current choice in their tags.
        // vibrary01 and vibrary02 hold a VibraryBean and picker holds the sign string, and
        // onSureClick reads only these tags.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_if);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        final TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        final TextView vibrary02 = (TextView) dialog.findViewById(R.id.id_vibrary02);
        final TextView chose02 = (TextView) dialog.findViewById(R.id.id_chose02);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.id_picker_num);

        // With no prior data the picker gets no displayed values and no tag. A sign then exists
        // only after a variable is picked through chose01 or chose02.
        if (data != null){
            VibraryBean vibraryBean01 = data.getVibrary01();
            VibraryBean vibraryBean02 = data.getVibrary02();
            final String sign = data.getVibrarySign();

            vibrary01.setText(vibraryBean01.getVibraryName());
            vibrary01.setTag(vibraryBean01);
            vibrary02.setText(vibraryBean02.getVibraryName());
            vibrary02.setTag(vibraryBean02);

            // The sign list follows the first variable's type. A type other than the four handled
            // leaves the picker unconfigured and its tag null.
            switch (vibraryBean01.getVibraryType()){
                case "int":
                case "float":
                    picker.setDisplayedValues(signArray);
                    picker.setMaxValue(signArray.length - 1);
                    picker.setMinValue(0);
                    picker.setWrapSelectorWheel(false);
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    // Restores the saved sign by matching its text. For example, an int comparison
                    // saved with ">=" matches index 3, so the wheel shows ">=" and the tag is
                    // ">=". A saved sign not in the array leaves the tag null, and onSureClick
                    // then refuses to confirm.
                    for (int i = 0;i < signArray.length;i++){
                        if (signArray[i].equals(sign)){
                            picker.setValue(i);
                            picker.setTag(signArray[i]);
                        }
                    }
                    // onSureClick reads the tag, not getValue, so every wheel change must copy the
                    // chosen sign into the tag.
                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                            picker.setTag(signArray[newVal]);
                        }
                    });
                    break;
                case "string":
                case "boolean":
                    // Strings and booleans offer only "=" and "!=", so a saved ">" on a string
                    // variable finds no match and leaves the tag unset.
                    picker.setDisplayedValues(signString);
                    picker.setMaxValue(signString.length - 1);
                    picker.setMinValue(0);
                    picker.setWrapSelectorWheel(false);
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    for (int i = 0;i < signString.length;i++){
                        if (signString[i].equals(sign)){
                            picker.setValue(i);
                            picker.setTag(signString[i]);
                        }
                    }
                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                            picker.setTag(signString[newVal]);
                        }
                    });
                    break;
            }
        }

        // Picking variable 1 hides the sheet while the chooser is open. The callback shows the
        // sheet again whether or not a variable was chosen.
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean vibraryBean = (VibraryBean) vibrary02.getTag();

                List<VibraryBean> vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchAll();

                // When variable 2 is already set, candidates come from searchByChoseID with its ID
                // instead of from all variables.
                if (vibraryBean != null){
                    vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchByChoseID(vibraryBean.getVibraryID());
                }

                // With no candidates the sheet stays dismissed and gotoSetVibrary takes over.
                if (vibraryBeanList.size() == 0){
                    gotoSetVibrary();
                    return;
                }

                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(),vibraryBeanList,new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean b, VibraryBean vibraryBean) {
                        dialog.show();
                        if (b){
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);

                            // The value is reset to 0, an index valid in both sign arrays. The tag
                            // then becomes the first sign of the new list, so a sign chosen for
                            // the previous type is dropped.
                            picker.setValue(0);

                            // Reconfigures the picker for the newly picked variable's type. The
                            // sign list therefore follows the most recently picked variable of
                            // either slot, not always variable 1.
                            switch (vibraryBean.getVibraryType()){
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    picker.setValue(0);
                                    picker.setTag(signArray[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                                            picker.setTag(signArray[newVal]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    picker.setDisplayedValues(signString);
                                    picker.setMaxValue(signString.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                                    picker.setValue(0);
                                    picker.setTag(signString[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                                            picker.setTag(signString[newVal]);
                                        }
                                    });
                                    break;
                            }

                        }
                    }
                });

            }
        });

        // Works like chose01 but for variable 2, filtering candidates by variable 1's ID when
        // variable 1 is set.
        chose02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean vibraryBean = (VibraryBean) vibrary01.getTag();

                List<VibraryBean> vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchAll();

                if (vibraryBean != null){
                    vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchByChoseID(vibraryBean.getVibraryID());
                }

                if (vibraryBeanList.size() == 0){
                    gotoSetVibrary();
                    return;
                }

                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), vibraryBeanList, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean b, VibraryBean vibraryBean) {
                        dialog.show();
                        if (b){
                            vibrary02.setText(vibraryBean.getVibraryName());
                            vibrary02.setTag(vibraryBean);

                            picker.setValue(0);

                            switch (vibraryBean.getVibraryType()){
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    picker.setValue(0);
                                    picker.setTag(signArray[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                                            picker.setTag(signArray[newVal]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    picker.setDisplayedValues(signString);
                                    picker.setMaxValue(signString.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                                    picker.setValue(0);
                                    picker.setTag(signString[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                                            picker.setTag(signString[newVal]);
                                        }
                                    });
                                    break;
                            }

                        }
                    }
                });
            }
        });


        // These adapters own the if and else action lists. Their getData results become the step's
        // two branch lists on confirm.
        ActionAdapter actionAdapterIf = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if,data);
        ActionAdapter actionAdapterElse = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else,data);

        final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // Checks run in order: variable 1 present, variable 2 present, matching
                // vibraryType, then a sign. The first failure shows a warning and keeps the sheet
                // open. For example, an int variable compared with a string variable stops at the
                // type check.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                VibraryBean vibraryBean02 = (VibraryBean) vibrary02.getTag();
                String sign = (String) picker.getTag();

                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                if (vibraryBean02 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量2不能为空!");
                    return;
                }

                if (!vibraryBean01.getVibraryType().equals(vibraryBean02.getVibraryType())) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1和变量2类型需要一致!");
                    return;
                }

                if (TextUtils.isEmpty(sign)) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "判断符号不能为空!");
                    return;
                }

                dialog.dismiss();

                // The result is a new DetailBean carrying both variables, the sign and the two
                // branch lists taken from the adapters at this moment.
                DetailBean detailBean = new DetailBean();
                detailBean.setVibrary01(vibraryBean01);
                detailBean.setVibrary02(vibraryBean02);
                detailBean.setVibrarySign(sign);
                detailBean.setActionBeanList(actionAdapterIf.getData());
                detailBean.setElseActionBeanList(actionAdapterElse.getData());

                onDetailBeanListener.result(true,detailBean);
            }
        });

    }



    /**
     * 对话框
     */
    public void buttomDialogSure(DetailBean data,OnDetailBeanListener onDetailBeanListener){
        // Edits the four texts of a confirmation dialog together with if and else action lists
        // held by the same kind of adapters as the comparison editor.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_user_dialog_sure);
        final EditText tv_title_edit = (EditText) dialog.findViewById(R.id.tv_title_edit);
        final EditText tv_content_edit = (EditText) dialog.findViewById(R.id.id_content_edit);
        final EditText tv_cancel_edit = (EditText) dialog.findViewById(R.id.tv_cancel_edit);
        final EditText tv_sure_edit = (EditText) dialog.findViewById(R.id.tv_sure_edit);

        // The fields are filled only when both data and its DialogBean exist. Otherwise they start
        // empty.
        if (data != null){
            DialogBean bean = data.getDialogBean();
            if (bean != null){
                tv_title_edit.setText(bean.getTitle());
                tv_content_edit.setText(bean.getContent());
                tv_cancel_edit.setText(bean.getCancel());
                tv_sure_edit.setText(bean.getSure());
            }
        }

        ActionAdapter actionAdapterIf = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if,data);
        ActionAdapter actionAdapterElse = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else,data);

        // Unlike the other two editors, no title is set on the button bar here.
        final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);

        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // checkEmpty receives all four fields. When it returns true the sheet stays open
                // and the listener is not called.
                if (checkEmpty(tv_title_edit,tv_content_edit,tv_cancel_edit,tv_sure_edit)) return;
                dialog.dismiss();
                // A new DetailBean and a new DialogBean are built from the current field texts,
                // read through getStrValue, together with the current if and else adapter data.
                DetailBean vibrary = new DetailBean();
                DialogBean bean = new DialogBean();
                bean.setTitle(getStrValue(tv_title_edit));
                bean.setContent(getStrValue(tv_content_edit));
                bean.setCancel(getStrValue(tv_cancel_edit));
                bean.setSure(getStrValue(tv_sure_edit));
                vibrary.setDialogBean(bean);
                vibrary.setActionBeanList(actionAdapterIf.getData());
                vibrary.setElseActionBeanList(actionAdapterElse.getData());
                onDetailBeanListener.result(true,vibrary);
            }
        });

    }

    /*
     * Builds the bottom-sheet editors for the logic steps of an action list: user text input, user
     * choice list, goto target, variable switch and variable while loop. Each editor inflates its
     * layout through LayoutDialogUtil and pre-fills its widgets from an optional existing DetailBean.
     * Picked VibraryBean variables are kept in TextView tags rather than in fields. Picking a variable
     * hides the sheet and opens a chooser over rows from VibraryBeanSqlUtil; the sheet is shown again
     * when the chooser answers. On confirm the editor validates its input, builds a new DetailBean and
     * passes it to the OnDetailBeanListener with true, while cancel only dismisses and never calls the
     * listener.
     */
    /**
     * Holds no per-dialog state except the static listener and the two sign tables. Each public method
     * wires its widgets through local finals captured by its own listeners, so several editors never
     * share views.
     */

    //用户输入对话框
    public void buttomDialogInput(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出简单对话框
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_user_input_to_vibrary);

        // The input editor collects a title, a content text and one target variable. A null
        // detailBean opens it blank. A non-null one may lack a DialogBean, since that is
        // null-checked, but vibrary01 is read from it without a check, so it is expected to hold
        // one.
        final EditText tv_title = (EditText) dialog.findViewById(R.id.tv_title_edit);
        final EditText tv_content = (EditText) dialog.findViewById(R.id.id_content_edit);

        if (detailBean != null)
        {
            DialogBean dialogBean = detailBean.getDialogBean();
            if (dialogBean != null)
            {
                tv_title.setText(dialogBean.getTitle());
                tv_content.setText(dialogBean.getContent());
            }
        }

        // The picked variable lives in this view's tag. onSureClick reads it back from there, so
        // the tag, not the visible text, is the value that gets saved.
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        TextView choseButton01 = (TextView) dialog.findViewById(R.id.id_chose01);

        if (detailBean != null)
        {
            VibraryBean f_vibraryBeanV1 = detailBean.getVibrary01();
            vibrary01.setText(f_vibraryBeanV1.getVibraryName());
            vibrary01.setTag(f_vibraryBeanV1);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
        }

        choseButton01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The sheet stays hidden while the chooser is open and is re-shown only from the
                // chooser's callback. On the empty-list path below it is not re-shown at all.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    // With no variables stored there is nothing to pick, so control passes to
                    // gotoSetVibrary and this editor stays closed.
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        // Re-shown whether the user picked or cancelled. When result is false, the
                        // previous tag and text are kept.
                        dialog.show();
                        if (result)
                        {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1:判断是否有空
                if (checkEmpty(tv_title, tv_content)) return;

                //2：得到修改的结果
                //（1）对话框整体
                DetailBean detailBean = new DetailBean();
                // The result is a fresh DetailBean, because the local variable shadows the
                // parameter. The bean passed in is never written to; only the edited texts and the
                // tagged variable go into the result.
                DialogBean dialogBean = new DialogBean();
                dialogBean.setTitle(getStrValue(tv_title));
                dialogBean.setContent(getStrValue(tv_content));
                detailBean.setDialogBean(dialogBean);
                //（2）变量数据
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // A blank editor with no variable picked still has a null tag, which is caught
                // here.
                if(f_vibraryBeanV1 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                // Reached only when nothing was rejected, so an empty field keeps the sheet open.
                dialog.dismiss();
                detailBean.setVibrary01(f_vibraryBeanV1);

                // Always true here, because every rejection path returns before the listener is
                // reached.
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    //用户选择对话框
    public void buttomDialogChose(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出集简单对话框
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_user_chose_list);

        // The choice editor edits a list of ActionBean options through the UserChoseAdapter that
        // setChoseList binds to the list view and its add button. The passed detailBean only seeds
        // that list.
        final UserChoseAdapter userChoseAdapter = setChoseList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1:得到修改的结果
                //（1）对话框整体
                DetailBean detailBean = new DetailBean();
                // Every option must have a non-empty caseValue; the first blank one aborts with a
                // toast and leaves the sheet open. Otherwise stringList mirrors the options in
                // order, so options with case values A and B give [A, B].
                List<ActionBean> actionBeanList = userChoseAdapter.getData();
                List<String> stringList = new ArrayList<>();
                for(ActionBean actionBean:actionBeanList)
                {
                    String actionStr = actionBean.getCaseValue();
                    if(TextUtils.isEmpty(actionStr))
                    {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "左边菜单名称不能为空!");
                        return;
                    }

                    stringList.add(actionStr);
                }
                // Dismissed only after the whole list has passed, so a rejected list never closes
                // the sheet.
                dialog.dismiss();

                detailBean.setStringList(stringList);
                //（2）变量数据
                LogUtil.d("ActionDialog", "actionBeanList.size():" + actionBeanList.size());
                // The full ActionBean list is stored alongside the plain strings. At confirm time,
                // stringList.get(i) is the caseValue of actionBeanList.get(i).
                detailBean.setActionBeanList(actionBeanList);

                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    //变量switch功能实现
    public void buttomLogicSwitch(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出选项选择变量
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_switch);

        // The switch editor takes one variable plus two action lists. The if branch is edited
        // through a SwitchActionAdapter and the else branch through an ActionAdapter.
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);                   //变量1
        TextView choseButton01 = (TextView) dialog.findViewById(R.id.id_chose01);                       //选择变量1

        // A non-null detailBean must hold vibrary01, because its name is read without a null
        // check.
        if (detailBean != null)
        {
            VibraryBean f_vibraryBeanV1 = detailBean.getVibrary01();
            vibrary01.setText(f_vibraryBeanV1.getVibraryName());
            vibrary01.setTag(f_vibraryBeanV1);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
        }

        choseButton01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    // Same empty-store path as the input editor: the sheet stays closed and
                    // gotoSetVibrary takes over.
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        // Re-shown on both outcomes; only a positive result replaces the tagged
                        // variable.
                        dialog.show();
                        if (result)
                        {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
                        }
                    }
                });
            }
        });

        //选择if的
        SwitchActionAdapter ifActionAdapter = setIfListSwitch(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);

        //选择else的
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);


        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1：判断是否有空

                //（1）变量1
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // Only variable 1 is required. Empty if or else lists are accepted as they are.
                if(f_vibraryBeanV1 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                dialog.dismiss();

                //2：存入bean中，返回对象
                DetailBean  f_detailBean = new DetailBean();

                //（1）变量1
                f_detailBean.setVibrary01(f_vibraryBeanV1);
                //（2）If操作列表
                f_detailBean.setActionBeanList(ifActionAdapter.getData());
                //（3）else操作列表
                f_detailBean.setElseActionBeanList(elseActionAdapter.getData());

                // The adapters' getData lists go into the result as returned, with no copy made
                // here.
                onDetailBeanListener.result(true, f_detailBean);
            }
        });
    }

    //变量while界面
    public void buttomLogicWhile(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出集简单对话框
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_while);

        // The while editor collects two variables, a comparison sign from the NumberPicker and the
        // loop-body actions. The sign is kept in the picker's tag, just as the variables are kept
        // in their TextViews' tags, and confirm reads only these tags.
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);                   //变量1
        TextView choseButton01 = (TextView) dialog.findViewById(R.id.id_chose01);                       //选择变量1
        final TextView vibrary02 = (TextView) dialog.findViewById(R.id.id_vibrary02);                   //变量2
        TextView choseButton02 = (TextView) dialog.findViewById(R.id.id_chose02);                       //选择变量2
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.id_picker_num);       //判断符号

        // Pre-filling needs a non-null detailBean holding both variables. With none, the picker
        // stays unconfigured and untagged until a variable is picked.
        if (detailBean != null)
        {
            VibraryBean f_vibraryBeanV1 = detailBean.getVibrary01();
            final VibraryBean f_vibraryBeanV2 = detailBean.getVibrary02();
            String vibrarySign = detailBean.getVibrarySign();
            vibrary01.setText(f_vibraryBeanV1.getVibraryName());
            vibrary01.setTag(f_vibraryBeanV1);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
            vibrary02.setText(f_vibraryBeanV2.getVibraryName());
            vibrary02.setTag(f_vibraryBeanV2);

            //按变量类型设置可选的判断符号
            switch (f_vibraryBeanV1.getVibraryType())
            {
                // The sign set follows variable 1's type only. A type other than the four listed
                // leaves the picker unconfigured.
                case "int":
                case "float":
                    numberPicker.setDisplayedValues(signArray);
                    // Max is the array length minus one because picker positions double as array
                    // indices, here 0 to 5.
                    numberPicker.setMaxValue(signArray.length - 1);
                    numberPicker.setMinValue(0);
                    numberPicker.setWrapSelectorWheel(false);
                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    // Finds the saved sign's position, so "<=" gives 4. If the sign is not in the
                    // array, no value or tag is set, and confirm rejects the dialog until the user
                    // moves the wheel.
                    for (int i = 0; i < signArray.length; i++)        //这里是为了赋初值
                    {
                        if (signArray[i].equals(vibrarySign))
                        {
                            numberPicker.setValue(i);
                            numberPicker.setTag(signArray[i]);
                        }
                    }
                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                    {
                        @Override
                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                        {
                            // Confirm reads the tag, not the picker value, so the tag is refreshed
                            // on every change.
                            numberPicker.setTag(signArray[newValue]);
                        }
                    });
                    break;
                case "string":
                case "boolean":
                    // Two-item wheel for string and boolean variables: position 0 is "=" and
                    // position 1 is "!=".
                    numberPicker.setDisplayedValues(signString);
                    numberPicker.setMaxValue(signString.length - 1);
                    numberPicker.setMinValue(0);
                    numberPicker.setWrapSelectorWheel(false);
                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    for (int i = 0; i < signString.length; i++)        //这里是为了赋初值
                    {
                        if (signString[i].equals(vibrarySign))
                        {
                            numberPicker.setValue(i);
                            numberPicker.setTag(signString[i]);
                        }
                    }
                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                    {
                        @Override
                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                        {
                            numberPicker.setTag(signString[newValue]);
                        }
                    });
                    break;
            }
        }

        //选择变量1的
        choseButton01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                //按照条件查询出变量
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary02.getTag();
                // Despite its local name, the bean read above is variable 2. Once variable 2 is
                // set, the list for variable 1 comes from searchByChoseID with variable 2's ID
                // instead of the whole store. An empty result leads to gotoSetVibrary.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (f_vibraryBeanV1 != null)
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(f_vibraryBeanV1.getVibraryID());

                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        dialog.show();
                        if (result)
                        {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦

                            //联动数字
                            numberPicker.setValue(0);
                            // The wheel is reset to position 0 before its displayed values change,
                            // so the current position is valid in both the six-sign and the
                            // two-sign array. The sign set is then rebuilt for the new variable's
                            // type, and the default ">" or "=" is tagged, replacing any earlier
                            // choice.
                            switch (vibraryBean.getVibraryType())
                            {
                                case "int":
                                case "float":
                                    numberPicker.setDisplayedValues(signArray);
                                    numberPicker.setMaxValue(signArray.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signArray[0]);

                                    // This new listener replaces the earlier one, so the tag
                                    // always indexes the array now shown.
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signArray[newValue]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    numberPicker.setDisplayedValues(signString);
                                    numberPicker.setMaxValue(signString.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signString[0]);
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signString[newValue]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });

        //选择变量2的
        choseButton02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                //按照条件查询出变量
                VibraryBean vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // Variable 2's choices are narrowed by variable 1's ID in the same way, so
                // whichever variable is picked first limits the list for the other.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (vibraryBeanV1 != null)
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(vibraryBeanV1.getVibraryID());

                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        dialog.show();
                        if (result)
                        {
                            vibrary02.setText(vibraryBean.getVibraryName());
                            vibrary02.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦

                            //联动数字
                            numberPicker.setValue(0);
                            // Picking variable 2 also resets the sign, this time from variable 2's
                            // type. Confirm later insists both types match, so the accepted sign
                            // set fits both variables.
                            switch (vibraryBean.getVibraryType())
                            {
                                case "int":
                                case "float":
                                    numberPicker.setDisplayedValues(signArray);
                                    numberPicker.setMaxValue(signArray.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signArray[0]);
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signArray[newValue]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    numberPicker.setDisplayedValues(signString);
                                    numberPicker.setMaxValue(signString.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signString[0]);
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signString[newValue]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });

        //选择if的
        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1：判断是否有空
                //（1）变量1
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // Checks run in order: variable 1, variable 2, equal types, then a sign. The first
                // failure shows a toast and keeps the sheet open.
                if(f_vibraryBeanV1 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                //（2）变量2
                VibraryBean f_vibraryBeanV2 = (VibraryBean) vibrary02.getTag();
                if(f_vibraryBeanV2 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量2不能为空!");
                    return;
                }
                //（3）判断类型是否一样
                if(!f_vibraryBeanV1.getVibraryType().equals(f_vibraryBeanV2.getVibraryType()))
                {
                    // Types are compared as strings, so an int variable against a float variable
                    // is rejected even though both get the numeric sign set.
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1和变量2类型需要一致!");
                    return;
                }
                //（4）判断是否有判断符号
                String f_vibrarySign = (String)numberPicker.getTag();
                // The tag is null until a variable has been picked or a saved sign matched, and
                // TextUtils.isEmpty treats null as empty.
                if(TextUtils.isEmpty(f_vibrarySign))
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "判断符号不能为空!");
                    return;
                }

                // Dismissed only once every check has passed.
                dialog.dismiss();

                //2：存入bean中，返回对象
                DetailBean  f_detailBean = new DetailBean();

                //（1）变量1
                f_detailBean.setVibrary01(f_vibraryBeanV1);
                //（2）变量2
                f_detailBean.setVibrary02(f_vibraryBeanV2);
                //（3）判断符号
                f_detailBean.setVibrarySign(f_vibrarySign);
                //（4）if操作列表
                f_detailBean.setActionBeanList(ifActionAdapter.getData());

                // The result holds both variables, the sign string and the if list as getData
                // returned it. No else list is set for a while step.
                onDetailBeanListener.result(true, f_detailBean);
            }
        });


    }

    /*
     * Builds two bottom-sheet editors that turn user input into a new DetailBean and hand it to an
     * OnDetailBeanListener. One edits a repeat loop: a repeat count, an action list and an optional
     * break condition made of two VibraryBean operands and a comparison sign. The other edits a color
     * step: a list of picked colors, an optional limit by screen rect or by index, an optional
     * timeout, and if/else action lists. Both keep the current picks in view tags (TextView tags hold
     * beans and rects, the NumberPicker tag holds the sign) and read them back only when the sure
     * button is pressed. Whenever a screen-level pick runs (variable list, color picker, rect
     * selector), the dialog is dismissed and then shown again from that pick's callback.
     */
    /**
     * Keeps no state between calls except the two sign tables and one Handler, so each call builds its
     * own dialog with its own local views and listeners.
     */

    /**
     * Opens the loop editor prefilled from selectDetailBean when one is given. On sure it builds a
     * new bean carrying repeat, break data and actions, and passes it to listener.result(true,
     * bean). On cancel the listener is never called.
     */
    public void buttomLogicFor(final DetailBean selectDetailBean, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_for);
        final EditText editNum = (EditText) dialog.findViewById(R.id.edit_num);
        // With a null bean the count field keeps its layout default, and the break checkbox below
        // starts unchecked.
        if (selectDetailBean != null) {
            editNum.setText("" + selectDetailBean.getRepeat());
        }
        final CheckBox checkboxBreak = (CheckBox) dialog.findViewById(R.id.id_checkbox_break);
        final LinearLayout ifLayout = (LinearLayout) dialog.findViewById(R.id.id_break_layout);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        final TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        final TextView vibrary02 = (TextView) dialog.findViewById(R.id.id_vibrary02);
        final TextView chose02 = (TextView) dialog.findViewById(R.id.id_chose02);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.id_picker_num);
        // Only shows or hides the condition layout. Clearing the box keeps the chosen operands in
        // their tags, but onSureClick ignores them unless the box is checked.
        checkboxBreak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ifLayout.setVisibility(View.VISIBLE);
                } else {
                    ifLayout.setVisibility(View.GONE);
                }
            }
        });
        // A stored break is restored only when both operands exist. If either is null, the layout
        // is still shown but the picker is not set up and the tags stay empty, so sure then stops
        // at the empty-variable warning.
        if (selectDetailBean != null) {
            boolean hasBreak = selectDetailBean.isHasBreak();
            if (hasBreak) {
                checkboxBreak.setChecked(true);
                ifLayout.setVisibility(View.VISIBLE);

                VibraryBean vibraryBean01 = selectDetailBean.getVibrary01();
                VibraryBean vibraryBean02 = selectDetailBean.getVibrary02();
                if (vibraryBean01 != null && vibraryBean02 != null) {
                    String vibrarySign = selectDetailBean.getVibrarySign();

                    vibrary01.setText(vibraryBean01.getVibraryName());
                    vibrary01.setTag(vibraryBean01);
                    vibrary02.setText(vibraryBean02.getVibraryName());
                    vibrary02.setTag(vibraryBean02);//将bean放在tag中

                    String vibraryType = vibraryBean01.getVibraryType();
                    // Which signs are offered depends only on the first operand's type. A type
                    // outside int, float, string and boolean leaves the picker unset and its tag
                    // null.
                    switch (vibraryType) {
                        case "int":
                        case "float":
                            picker.setDisplayedValues(signArray);
                            picker.setMaxValue(signArray.length - 1);
                            picker.setMinValue(0);
                            picker.setWrapSelectorWheel(false);
                            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                            // Finds the stored sign's index. For example ">=" is found at i=3, so
                            // the picker shows it and the tag holds ">=". If the sign is in
                            // neither table, the tag stays null and sure later warns that the sign
                            // is empty.
                            for (int i = 0; i < signArray.length; i++) {
                                if (signArray[i].equals(vibrarySign)) {
                                    picker.setValue(i);
                                    picker.setTag(signArray[i]);
                                }
                            }
                            // The tag, not the picker value, is what onSureClick reads. This
                            // listener is what keeps the tag in step with scrolling, for example
                            // newVal=5 gives "!=".
                            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                @Override
                                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                    picker.setTag(signArray[newVal]);
                                }
                            });
                            break;
                        // Here the picker range is only 0..1, over "=" and "!=".
                        case "string":
                        case "boolean":
                            picker.setDisplayedValues(signString);
                            picker.setMaxValue(signString.length - 1);
                            picker.setMinValue(0);
                            picker.setWrapSelectorWheel(false);
                            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                            for (int i = 0; i < signString.length; i++) {
                                if (signString[i].equals(vibrarySign)) {
                                    picker.setValue(i);
                                    picker.setTag(signString[i]);
                                }
                            }
                            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                @Override
                                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                    picker.setTag(signString[newVal]);
                                }
                            });
                            break;
                    }

                }

            } else {
                checkboxBreak.setChecked(false);
                ifLayout.setVisibility(View.GONE);
            }
        } else {
            checkboxBreak.setChecked(false);
            ifLayout.setVisibility(View.GONE);
        }
        // Picks operand 1. The dialog is dismissed first so the choice list can take the screen,
        // and every result path of choseVibrary shows it again.
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean tag = (VibraryBean) vibrary02.getTag();
                // With operand 2 already chosen, the candidates are narrowed by searchByChoseID
                // using operand 2's ID. Otherwise every stored variable is offered.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (tag != null) {
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(tag.getVibraryID());
                }
                // With nothing to choose from, gotoSetVibrary is called and the dialog stays
                // dismissed, so edits made so far are not shown again.
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean isSuccess, VibraryBean bean) {
                        // The dialog is shown again whether or not a variable was picked. A failed
                        // pick leaves operand 1, the sign and the picker as they were.
                        dialog.show();
                        if (isSuccess) {
                            vibrary01.setText(bean.getVibraryName());
                            vibrary01.setTag(bean);//将bean放在tag中
                            // A new operand always resets the sign choice. The picker is moved to
                            // 0 and then rebuilt for the new type, so a previous ">=" for an int
                            // becomes ">" again, or "=" when the new operand is a string.
                            picker.setValue(0);
                            // The sign set follows the operand just picked, even if the other
                            // operand has a different type. Such a mismatch is only caught by the
                            // type check in onSureClick.
                            String vibraryType = bean.getVibraryType();
                            switch (vibraryType) {
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    // The tag is set by hand because setValue does not fire the
                                    // value-change listener. Without this the tag could keep a
                                    // sign from the other table.
                                    picker.setTag(signArray[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signArray[newVal]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    picker.setDisplayedValues(signString);
                                    picker.setMaxValue(signString.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    picker.setTag(signString[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signString[newVal]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });
        // Mirrors chose01 for operand 2: candidates are filtered by operand 1's ID, and picking
        // operand 2 also resets and retypes the shared sign picker.
        chose02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean tag = (VibraryBean) vibrary01.getTag();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (tag != null) {
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(tag.getVibraryID());
                }
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean isSuccess, VibraryBean bean) {
                        // The dialog is shown again on both outcomes, and only a successful pick
                        // changes operand 2 and the sign.
                        dialog.show();
                        if (isSuccess) {
                            vibrary02.setText(bean.getVibraryName());
                            vibrary02.setTag(bean);//将bean放在tag中
                            picker.setValue(0);
                            String vibraryType = bean.getVibraryType();
                            switch (vibraryType) {
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    picker.setTag(signArray[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signArray[newVal]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    picker.setDisplayedValues(signString);
                                    picker.setMaxValue(signString.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    picker.setTag(signString[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signString[newVal]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });

        // The action list is set up from selectDetailBean by setIfList. Its adapter data is read
        // only on sure, so edits stay local until then.
        final ActionAdapter ifAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, selectDetailBean);
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                // A new bean is built instead of changing selectDetailBean. A caller that cancels
                // therefore keeps its original bean untouched.
                DetailBean bean = new DetailBean();
                //跳出条件判断
                boolean isCheck = checkboxBreak.isChecked();
                // The checks run in a fixed order: operand 1, operand 2, matching types, then the
                // sign. Each failure shows a toast and returns before dismissing, so the user can
                // fix it in place and try again.
                if (isCheck) {
                    bean.setHasBreak(true);
                    VibraryBean vibrary01Bean = (VibraryBean) vibrary01.getTag();
                    VibraryBean vibrary02Bean = (VibraryBean) vibrary02.getTag();
                    String sign = (String) picker.getTag();
                    if (vibrary01Bean == null) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                        return;
                    }
                    if (vibrary02Bean == null) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量2不能为空!");
                        return;
                    }
                    // Operand types must match exactly. For example an int against a float is
                    // refused even though both offer the same signs.
                    if (!vibrary01Bean.getVibraryType().equals(vibrary02Bean.getVibraryType())) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1和变量2类型需要一致!");
                        return;
                    }
                    if (TextUtils.isEmpty(sign)) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "判断符号不能为空!");
                        return;
                    }
                    bean.setVibrary01(vibrary01Bean);
                    bean.setVibrary02(vibrary02Bean);
                    bean.setVibrarySign(sign);
                } else {
                    // With no break, the operands and sign are left unset on the new bean even if
                    // some were picked earlier.
                    bean.setHasBreak(false);
                }

                // The dialog is dismissed only after every check has passed.
                dialog.dismiss();
                // The count is read after validation. The break checks never look at the count
                // field.
                int repeat = getIntValue(editNum);
                bean.setRepeat(repeat);
                bean.setActionBeanList(ifAdapter.getData());
                listener.result(true, bean);
            }

            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Opens the color editor. timeOutEnable both shows the timeout row and decides whether a
     * timeout is checked and saved. On sure a new bean is built from the color list, the limit
     * settings, the timeout and the if/else action lists.
     */
    public void buttomColor(final DetailBean selectDetailBean, boolean timeOutEnable, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_color);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.id_img);
        MyListView listView = (MyListView) dialog.findViewById(R.id.id_color_listview);

        // Without a bean the adapter starts from an empty list. With one it gets the bean's own
        // string list object as returned by getStringList.
        List<String> string_list = new ArrayList<>();
        if (selectDetailBean != null) {
            string_list = selectDetailBean.getStringList();
        }
        final ColorAdapter colorAdapter = new ColorAdapter(MyApp.getContext(), string_list);
        listView.setAdapter(colorAdapter);
        // Adding a color hides both the dialog and the floating action view, then waits 300 ms
        // before starting the picker. Both are restored in the picker callback whatever the
        // outcome.
        colorAdapter.setOnGetColorAction(new ColorAdapter.OnGetColorAction() {
            @Override
            public void result(boolean isAdd) {
                if (isAdd) {
                    dialog.dismiss();
                    FloatEnum.hide(FloatEnum.addActionView);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YYScreenCutSDK.getInstance().pickColor(MyApp.getContext(), new YYScreenCutSDK.OnColorPickListener() {
                                @Override
                                public void result(boolean isSuccess, int type, int axis, String color) {
                                    dialog.show();
                                    FloatEnum.show(FloatEnum.addActionView);
                                    // Only a non-empty color string is added, so a cancelled or
                                    // failed pick adds no row.
                                    if (!TextUtils.isEmpty(color)) {
                                        colorAdapter.addText(color);
                                    }
                                }
                            });
                        }
                    }, 300);
                }
            }
        });
        /**
         * 限制控件选择
         */
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);
        // Spinner positions stand for limit types: 0 means no limit and hides the layout, 1 means
        // a rect limit, and 2 means an index typed into the edit field. The position itself is
        // stored as viewLimitType.
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);
        final EditText editText = (EditText) dialog.findViewById(R.id.limit_edit);

        final TextView textValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView textEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);

        // The limit value is always written into the edit field even when the type is not 2. That
        // way it survives if the user later switches the spinner to 2.
        if (selectDetailBean != null) {
            fillValue(editText, "" + selectDetailBean.getViewLimitValue());
            int viewLimitType = selectDetailBean.getViewLimitType();
            Rect selectRect = selectDetailBean.getRect();

            // The rect is kept in textValue's tag, which is the only place onSureClick reads it
            // from.
            if (selectRect != null) {
                textValue.setTag(selectRect);
                textValue.setText("(" + selectRect.left + "," + selectRect.top + "," + selectRect.right + "," + selectRect.bottom + ")");
                textEdit.setText("重选");
            } else {
                textValue.setText("您还没选择区域哦");
                textEdit.setText("选择");
            }

            // Restoring the selection also lets the spinner listener show or hide the fitting
            // views for the stored type.
            spinner.setSelection(viewLimitType);
        }

        textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything is hidden and the dialog dismissed so the screen is free for
                // selecting an area. showAll and the show call in the callback undo this on every
                // result.
                hideAll();
                dialog.dismiss();
                Rect tagRect;
                // When editing an existing bean, the selector is seeded with that bean's stored
                // rect. Otherwise it gets whatever rect the tag currently holds, which may be
                // null.
                if (selectDetailBean != null) {
                    tagRect = selectDetailBean.getRect();
                } else {
                    tagRect = (Rect) textValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), tagRect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect data) {
                        showAll();
                        dialog.show();
                        // A null result clears the tag as well as the label, so pressing sure then
                        // saves a null rect.
                        if (data != null) {
                            textValue.setText("(" + data.left + "," + data.top + "," + data.right + "," + data.bottom + ")");
                            textEdit.setText("重选");
                            textValue.setTag(data);
                        } else {
                            textValue.setText("您还没选择区域哦");
                            textEdit.setText("选择");
                            textValue.setTag(null);
                        }
                    }
                });
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the views' visibility and labels change here. Stored values in the edit
                // field and the tag are kept across switches.
                switch (position) {
                    case 0:
                        layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        layout.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.GONE);
                        textValue.setVisibility(View.VISIBLE);
                        textEdit.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag on every selection, so it shows the
                        // latest rect picked in this dialog. For example a rect (10,20,300,400) is
                        // shown as "(10,20,300,400)".
                        Rect tagRect = (Rect) textValue.getTag();
                        if (tagRect != null) {
                            textValue.setText("(" + tagRect.left + "," + tagRect.top + "," + tagRect.right + "," + tagRect.bottom + ")");
                            textEdit.setText("重选");
                        } else {
                            textValue.setText("您还没选择区域哦");
                            textEdit.setText("选择");
                        }

                        break;
                    case 2:
                        layout.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.VISIBLE);
                        textValue.setVisibility(View.GONE);
                        textEdit.setVisibility(View.GONE);
                        editText.setHint("请输入为第几个图片");
                        // The input type also allows a decimal point, although the hint asks for
                        // an image position.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /**
         * 超时
         */
        LinearLayout tineoutLayout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_timeout);
        // The row is only hidden when the timeout is not needed, and its value is then never read
        // or saved.
        if (timeOutEnable) {
            tineoutLayout.setVisibility(View.VISIBLE);
        } else {
            tineoutLayout.setVisibility(View.GONE);//不需要超时
        }
        final EditText editTimeout = (EditText) dialog.findViewById(R.id.view_timeout_edit);
        // The stored timeout is prefilled only when the timeout is enabled.
        if (selectDetailBean != null && timeOutEnable) {
            fillValue(editTimeout, "" + selectDetailBean.getTimeout());
        }

        // Both action lists are set up from the same bean through setIfList and setElseList, each
        // bound to its own list view and add button.
        final ActionAdapter ifAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, selectDetailBean);
        final ActionAdapter elseAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, selectDetailBean);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                // When checkEmpty reports the timeout field as empty, the method returns at once
                // and the dialog stays open for correction.
                if (timeOutEnable) {
                    if (checkEmpty(editTimeout)) {
                        return;
                    }
                }

                dialog.dismiss();
                DetailBean bean = new DetailBean();
                // Every limit field is saved no matter which type is selected. For example with
                // type 0 the typed value and any rect are still stored in the bean.
                int position = spinner.getSelectedItemPosition();
                bean.setViewLimitType(position);
                bean.setViewLimitValue("" + editText.getText().toString().trim());
                bean.setRect((Rect) textValue.getTag());

                // With the timeout disabled, setTimeout is skipped and the new bean keeps
                // DetailBean's default.
                if (timeOutEnable) {
                    int timeOut = getIntValue(editTimeout);
                    bean.setTimeout(timeOut);
                }

                // The color list and both action lists are read from their adapters at this
                // moment, so they include every change made while the dialog was open.
                bean.setStringList(colorAdapter.getList());
                bean.setActionBeanList(ifAdapter.getData());
                bean.setElseActionBeanList(elseAdapter.getData());
                listener.result(true, bean);
            }

            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*
     * Builds bottom-sheet dialogs that edit the settings of one automation step: start and end times
     * with a timeout, a tip text, a slider value, a message with a level, and text-match conditions
     * with an optional screen region and OCR. Each method prefills its widgets from the DetailBean it
     * receives, or uses defaults when that bean is null. On confirm it validates with checkEmpty,
     * dismisses, builds a new DetailBean holding only the fields that dialog edits, and passes it to
     * listener.result(true, ...). Cancel only dismisses, so the listener never hears about it. The
     * region picker hides the dialog, calls YYScreenCutSDK, and reshows the dialog in the callback.
     */
    /**
     * The methods shown keep all dialog state in local views and in the anonymous listeners that
     * capture them, not in fields.
     */
    /**
     * isShowTime, isShowEndTime and isShowRetryView each toggle one section. They also decide
     * whether that section's value is read back on confirm, so a hidden section leaves its field
     * unset in the result. startTitle labels the start-time block and title labels the bottom bar.
     */
    public void buttomTime(DetailBean detailBean, String title, boolean isShowTime, String startTitle, boolean isShowEndTime, boolean isShowRetryView, OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_time_local);
        LinearLayout ll_time_start = dialog.findViewById(R.id.id_show_start_time);
        ll_time_start.setVisibility(isShowTime ? View.VISIBLE : View.GONE);
        MyTitleView start_title_view = dialog.findViewById(R.id.id_show_start_time_title);
        start_title_view.setTitle(startTitle);
        LinearLayout ll_time_end = dialog.findViewById(R.id.id_show_end_time);
        ll_time_end.setVisibility(isShowEndTime ? View.VISIBLE : View.GONE);
        final TextConfigNumberPicker hourTimeStart = dialog.findViewById(R.id.id_picker_hour_start);
        final TextConfigNumberPicker minTimeStart = dialog.findViewById(R.id.id_picker_min_start);
        final TextConfigNumberPicker secondTimeStart = dialog.findViewById(R.id.id_picker_second_start);
        final TextConfigNumberPicker hourTimeEnd = dialog.findViewById(R.id.id_picker_hour_end);
        final TextConfigNumberPicker minTimeEnd = dialog.findViewById(R.id.id_picker_min_end);
        final TextConfigNumberPicker secondTimeEnd = dialog.findViewById(R.id.id_picker_second_end);
        // Times are stored as "hour:min:second" text, and the split must yield at least three
        // parts. For example, "08:30:05" gives "08", "30" and "05" for the three pickers. With no
        // bean, TimeUtils.getCurrentHour seeds the pickers and must follow the same colon format.
        if (detailBean != null && isShowTime) {
            String strTimeStart = detailBean.getStartTime();
            String[] str = strTimeStart.split(":");
            hourTimeStart.showValue(str[0]);
            minTimeStart.showValue(str[1]);
            secondTimeStart.showValue(str[2]);
        } else if (isShowTime) {
            String strTime = TimeUtils.getCurrentHour();
            String[] str = strTime.split(":");
            hourTimeStart.showValue(str[0]);
            minTimeStart.showValue(str[1]);
            secondTimeStart.showValue(str[2]);
        }
        // The end time follows the same rule as the start time but is handled independently, so
        // either block can be shown without the other.
        if (detailBean != null && isShowEndTime) {
            String strTimeEnd = detailBean.getEndTime();
            String[] str = strTimeEnd.split(":");
            hourTimeEnd.showValue(str[0]);
            minTimeEnd.showValue(str[1]);
            secondTimeEnd.showValue(str[2]);
        } else if (isShowEndTime) {
            String strTime = TimeUtils.getCurrentHour();
            String[] str = strTime.split(":");
            hourTimeEnd.showValue(str[0]);
            minTimeEnd.showValue(str[1]);
            secondTimeEnd.showValue(str[2]);
        }
        LinearLayout timeout_layout = dialog.findViewById(R.id.id_view_layout_timeout);
        timeout_layout.setVisibility(isShowRetryView ? View.VISIBLE : View.GONE);
        EditText editTimeout = dialog.findViewById(R.id.view_timeout_edit);
        // The timeout is prefilled only when editing; for a new step the field starts with
        // whatever the layout provides.
        if (detailBean != null && isShowRetryView) {
            fillValue(editTimeout, detailBean.getTimeout() + "");
        }
        // Both branch lists start from the bean's saved actions. The adapters are read again on
        // confirm, so actions added or removed while the dialog is open end up in the result.
        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 判断文本框是否为空 */
                if (isShowRetryView && checkEmpty(editTimeout)) return;

                dialog.dismiss();
                // A new bean is built rather than changing the one passed in, so the caller's
                // original stays as it was. Any field this dialog does not edit keeps its
                // DetailBean default.
                DetailBean detailBean = new DetailBean();
                if (isShowRetryView) {
                    detailBean.setTimeout(getIntValue(editTimeout));
                }
                if (isShowTime)
                    detailBean.setStartTime(hourTimeStart.getNowValue() + ":" + minTimeStart.getNowValue() + ":" + secondTimeStart.getNowValue());
                if (isShowEndTime)
                    detailBean.setEndTime(hourTimeEnd.getNowValue() + ":" + minTimeEnd.getNowValue() + ":" + secondTimeEnd.getNowValue());
                detailBean.setActionBeanList(ifActionAdapter.getData());
                detailBean.setElseActionBeanList(elseActionAdapter.getData());
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * Edits a single text value; the keyboard is opened right away so the user can type without
     * tapping the field first.
     */
    public void buttomTip(DetailBean detailBean, OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_tip);
        EditText eText = dialog.findViewById(R.id.text);
        if (detailBean != null) {
            fillValue(eText, detailBean.getText() + "");
        }
        /* 打开软键盘 */
        KeyBordUtils.openKeybord(MyApp.getContext(), eText);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 隐藏软键盘 */
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding the keyboard comes before the empty check, so the keyboard closes even
                // when the check keeps the dialog open.
                imm.hideSoftInputFromWindow(eText.getWindowToken(), 0);

                /* 判断是否为空 */
                if (checkEmpty(eText)) return;

                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                detailBean.setText(getStrValue(eText));
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * The seek bar value is shown as the progress followed by unit. For example, 75 with "%"
     * displays "75%".
     */
    public void buttomProgress(DetailBean detailBean, String title, final String unit, OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_progress);
        final TextView tvValue = dialog.findViewById(R.id.id_value);
        SeekBar bar = dialog.findViewById(R.id.id_seekbar);
        // 50 is the starting value when no bean is given.
        int progress = 50;
        if (detailBean != null) {
            progress = detailBean.getProgress();
        }
        tvValue.setText(progress + unit);
        // The raw int is kept in the text view's tag because the shown text has the unit attached
        // and cannot be read back as a number. The tag always holds an Integer, which the confirm
        // handler unboxes.
        tvValue.setTag(progress);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvValue.setText(progress + unit);
                tvValue.setTag(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // No validation is needed here, because the tag always holds a value set at
                // creation or by the last change.
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                detailBean.setProgress((int) tvValue.getTag());
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * The four radio buttons are labelled with the caller's v, w, e and s strings and map to
     * levels 0 to 3 in that order. Title and hint are also supplied by the caller.
     */
    public void buttomLogAndToast(DetailBean detailBean, final String title, String hint, final String v, final String w, final String e, final String s, OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_log);
        final EditText text = dialog.findViewById(R.id.id_edit);
        text.setHint(hint);
        final RadioButton btV = dialog.findViewById(R.id.id_log_v);
        final RadioButton btW = dialog.findViewById(R.id.id_log_w);
        final RadioButton btE = dialog.findViewById(R.id.id_log_e);
        final RadioButton btS = dialog.findViewById(R.id.id_log_s);
        btV.setText(v);
        btW.setText(w);
        btE.setText(e);
        btS.setText(s);
        if (detailBean != null) {
            text.setText(detailBean.getText() + "");
            /* 获取光标位置 */
            int index = detailBean.getText().length();
            // The cursor is placed after the last character so further typing appends to the saved
            // text.
            text.setSelection(index);
            // A saved level outside 0 to 3 leaves every button unchecked.
            switch (detailBean.getLogLevel()) {
                case 0:
                    btV.setChecked(true);
                    break;
                case 1:
                    btW.setChecked(true);
                    break;
                case 2:
                    btE.setChecked(true);
                    break;
                case 3:
                    btS.setChecked(true);
                    break;
            }
        }
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        final EditText finalText = text;
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                if (checkEmpty(finalText)) return;

                dialog.dismiss();
                // Level 0 is the fallback when no button is checked. Each later check overrides
                // the earlier ones; for example, with the third button checked the result is 2.
                int index = 0;
                if (btV.isChecked()) {
                    index = 0;
                }
                if (btW.isChecked()) {
                    index = 1;
                }
                if (btE.isChecked()) {
                    index = 2;
                }
                if (btS.isChecked()) {
                    index = 3;
                }
                DetailBean detailBean = new DetailBean();
                detailBean.setText(getStrValue(finalText));
                detailBean.setLogLevel(index);
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * Edits a text condition: the text to look for, an OCR checkbox, a limit type from the
     * spinner, a screen rectangle, and actions for the matched and unmatched branches. The chosen
     * rectangle lives in limit_rect_value's tag, which the picker callback, the spinner listener
     * and the confirm handler all read or write.
     */
    public void buttomJudgeText(DetailBean detailBean, OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_judge);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox cb = dialog.findViewById(R.id.text_ocr_checkbox);
        final LinearLayout limit_value_layout = dialog.findViewById(R.id.id_limit_value_layout);
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);
        final EditText limit_value_edit = dialog.findViewById(R.id.limit_edit);
        final TextView limit_rect_value = dialog.findViewById(R.id.limit_rect_value);
        final TextView rect_textview = dialog.findViewById(R.id.limit_rect_edit);
        // Opening the region picker calls hideAll and dismisses this dialog so the screen is free
        // for selection; the callback calls showAll and shows the dialog again.
        rect_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 隐藏自己弹出框 */
                hideAll();
                dialog.dismiss();
                Rect lastRect;
                // When editing, the picker starts from the bean's saved rectangle. For a new step
                // it starts from whatever the tag holds, which is null until a region has been
                // picked.
                if (detailBean != null) {
                    lastRect = detailBean.getRect();
                } else {
                    lastRect = (Rect) limit_rect_value.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), lastRect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean state, Rect rect) {
                        /* 显示自己弹出框 */
                        showAll();
                        // The same Dialog object is shown again, so its views and their tags keep
                        // the state they had before the picker opened.
                        dialog.show();
                        // A null rectangle clears the tag, so confirm saves no region and the
                        // button label returns to the select wording.
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                            limit_rect_value.setTag(rect);
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                            limit_rect_value.setTag(null);
                        }
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides the whole limit section. Position 1 shows the region label and
                // picker button but hides the value field. Other positions change nothing here.
                switch (position) {
                    case 0:
                        limit_value_layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limit_value_layout.setVisibility(View.VISIBLE);
                        limit_value_edit.setVisibility(View.GONE);
                        limit_rect_value.setVisibility(View.VISIBLE);
                        rect_textview.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag each time, so it matches the latest
                        // pick after switching back to this option.
                        Rect rect = (Rect) limit_rect_value.getTag();
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /* 检查是否是VIP */
        checkOcrVIP(dialog, cb);
        // The rectangle is put into the tag before setSelection, so when the spinner reports
        // position 1 its listener finds the saved region.
        if (detailBean != null) {
            fillValue(limit_value_edit, detailBean.getViewLimitValue() + "");
            int limit_type = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                limit_rect_value.setTag(rect);
                limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rect_textview.setText("重选");
            } else {
                limit_rect_value.setText("您还没选择区域哦");
                rect_textview.setText("选择");
            }
            // The saved limit type is used directly as a spinner position, so it must be a valid
            // index into the spinner's entries.
            spinner.setSelection(limit_type);
            fillValue(text, detailBean.getText() + "");
            // The saved OCR flag is applied after checkOcrVIP has run, so it is the last value set
            // on the checkbox during setup.
            cb.setChecked(detailBean.isOCR());
        }
        /* 打开软键盘 */
        KeyBordUtils.openKeybord(MyApp.getContext(), text);

        // As in buttomTime, these adapters are read again on confirm to collect the branch
        // actions.
        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        final EditText finalText = text;
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 隐藏软键盘 */
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(finalText.getWindowToken(), 0);

                /* 判断是否为空 */
                if (checkEmpty(finalText)) return;

                // Only the search text is required; the limit value and the region may be empty or
                // null.
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                // The spinner position is stored as the limit type, so reordering the spinner
                // entries changes the meaning of saved steps.
                detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                // The limit value is saved even when its field is hidden.
                detailBean.setViewLimitValue(limit_value_edit.getText().toString().trim() + "");
                // The region is saved from the tag whatever limit type is selected.
                detailBean.setRect((Rect) limit_rect_value.getTag());
                detailBean.setText(getStrValue(finalText));
                detailBean.setOCR(cb.isChecked());
                detailBean.setActionBeanList(ifActionAdapter.getData());
                detailBean.setElseActionBeanList(elseActionAdapter.getData());
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * Has the same structure as buttomJudgeText, plus a timeout field that is always shown and
     * always required.
     */
    public void buttomWaitext(DetailBean detailBean, OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_wait);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox cb = dialog.findViewById(R.id.text_ocr_checkbox);
        final LinearLayout limit_value_layout = dialog.findViewById(R.id.id_limit_value_layout);
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);
        final EditText limit_value_edit = dialog.findViewById(R.id.limit_edit);
        final TextView limit_rect_value = dialog.findViewById(R.id.limit_rect_value);
        final TextView rect_textview = dialog.findViewById(R.id.limit_rect_edit);
        rect_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 隐藏自己弹出框 */
                hideAll();
                dialog.dismiss();
                Rect lastRect;
                // Uses the same starting-rectangle rule as buttomJudgeText: the bean's rectangle
                // when editing, otherwise the tag.
                if (detailBean != null) {
                    lastRect = detailBean.getRect();
                } else {
                    lastRect = (Rect) limit_rect_value.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), lastRect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean state, Rect rect) {
                        /* 显示自己弹出框 */
                        showAll();
                        dialog.show();
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                            limit_rect_value.setTag(rect);
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                            limit_rect_value.setTag(null);
                        }
                    }
                });
            }
        });
        // Uses the same position rules as buttomJudgeText: 0 hides the limit section and 1 shows
        // the region controls.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        limit_value_layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limit_value_layout.setVisibility(View.VISIBLE);
                        limit_value_edit.setVisibility(View.GONE);
                        limit_rect_value.setVisibility(View.VISIBLE);
                        rect_textview.setVisibility(View.VISIBLE);
                        Rect rect = (Rect) limit_rect_value.getTag();
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /* 检查是否是VIP */
        checkOcrVIP(dialog, cb);
        // The rectangle is again stored in the tag before setSelection, so the spinner listener
        // can read it.
        if (detailBean != null) {
            fillValue(limit_value_edit, detailBean.getViewLimitValue() + "");
            int limit_type = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                limit_rect_value.setTag(rect);
                limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rect_textview.setText("重选");
            } else {
                limit_rect_value.setText("您还没选择区域哦");
                rect_textview.setText("选择");
            }
            spinner.setSelection(limit_type);
            fillValue(text, detailBean.getText() + "");
            cb.setChecked(detailBean.isOCR());
        }
        /* 打开软键盘 */
        KeyBordUtils.openKeybord(MyApp.getContext(), text);

        // The timeout is prefilled only when editing, unlike in buttomTime, where it also depends
        // on a visibility flag.
        EditText editTimeout = dialog.findViewById(R.id.view_timeout_edit);
        if (detailBean != null) {
            fillValue(editTimeout, detailBean.getTimeout() + "");
        }

        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        final EditText finalText = text;
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 隐藏软键盘 */
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(finalText.getWindowToken(), 0);

                /* 判断是否为空 */
                if (checkEmpty(finalText, editTimeout)) return;

                // Reached only when both the search text and the timeout are filled in; otherwise
                // the dialog stays open.
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                // The timeout text is converted by getIntValue and saved together with the limit,
                // region, text, OCR and branch fields.
                detailBean.setTimeout(getIntValue(editTimeout));
                detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                detailBean.setViewLimitValue(limit_value_edit.getText().toString().trim() + "");
                detailBean.setRect((Rect) limit_rect_value.getTag());
                detailBean.setText(getStrValue(finalText));
                detailBean.setOCR(cb.isChecked());
                detailBean.setActionBeanList(ifActionAdapter.getData());
                detailBean.setElseActionBeanList(elseActionAdapter.getData());
                listener.result(true, detailBean);
            }
        });
    }

    /*
     * Builds the bottom-sheet and system dialogs that edit automation conditions and coordinate pairs.
     * The two condition editors follow the same flow. They load any existing DetailBean into the
     * widgets and let the user pick a screen region through getRectData, dismissing the dialog while
     * picking and showing it again in the callback. They attach if and else action lists, and on
     * confirm they build a new DetailBean for the listener. The chosen region and comparison sign are
     * kept in view tags, which are the state read back on confirm. editXY is separate: it collects two
     * integers and passes them to an EditMethodXY callback.
     */

    /**
     * Edits a text-match condition made of a regex, an optional region, the OCR flag and if/else
     * action lists. A null detailBean opens an empty editor; otherwise its values prefill the
     * widgets. The listener always receives a newly built bean, never the one passed in.
     */
    public void buttomTextRegex(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_regex);
        final CheckBox ocrCheckBox = (CheckBox) dialog.findViewById(R.id.text_ocr_checkbox);
        checkOcrVIP(dialog,ocrCheckBox);
        if(detailBean!=null) {
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        final TextView rectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed during region picking and shown again in the result
                // callback, so the same widgets and their tags survive the round trip.
                hideAll();
                dialog.dismiss();
                // When an existing bean is being edited, the picker starts from that bean's saved
                // rect, not from a region chosen earlier in this session. Only a new condition
                // seeds the picker from the tag.
                Rect rect=null;
                if(detailBean!=null){
                    rect = detailBean.getRect();
                }else {
                    rect = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean success, Rect rect) {
                        showAll();
                        dialog.show();
                        // A null result clears the tag, so confirming afterwards stores no region.
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });
        checkOcrVIP(dialog,ocrCheckBox);
        if (detailBean != null) {
            Rect rect = detailBean.getRect();
            // The tag, not the label text, is what confirm reads, so it has to be set along with
            // the displayed coordinates.
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            }else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        final EditText editRegex = (EditText) dialog.findViewById(R.id.view_regex_edit);
        if(detailBean!=null){
            fillValue(editRegex,detailBean.getRegex()+"");
        }
        // The returned adapters are kept so their getData can supply the current if and else
        // action lists on confirm.
        final ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        final ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);
        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                // An empty or whitespace-only regex blocks confirmation and leaves the dialog
                // open, because the return comes before dismiss.
                if (checkEmpty(editRegex)) return;
                dialog.dismiss();
                final DetailBean bean = new DetailBean();
                // The stored regex is trimmed, so leading and trailing spaces the user typed are
                // dropped.
                bean.setRegex(getStrValue(editRegex));
                bean.setRect((Rect) rectValue.getTag());
                bean.setOCR(ocrCheckBox.isChecked());
                bean.setActionBeanList(ifActionAdapter.getData());
                bean.setElseActionBeanList(elseActionAdapter.getData());
                onDetailBeanListener.result(true, bean);
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Edits a numeric comparison condition made of a number, a sign from signArray, an optional
     * region, the OCR flag and if/else action lists. It follows the same load, region-pick and
     * confirm flow as buttomTextRegex.
     */
    public void buttomTextBigger(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_bigger);
        final CheckBox ocrCheckBox = (CheckBox) dialog.findViewById(R.id.text_ocr_checkbox);
        final TextView rectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                dialog.dismiss();
                Rect rect=null;
                if(detailBean!=null){
                    rect = detailBean.getRect();
                }else {
                    rect = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean success, Rect rect) {
                        showAll();
                        dialog.show();
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });
        checkOcrVIP(dialog,ocrCheckBox);
        if (detailBean != null) {
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            }else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        if (detailBean != null) {
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        final NumberPicker signPicker = (NumberPicker) dialog.findViewById(R.id.id_picker_sign);
        signPicker.setDisplayedValues(signArray);
        // With min 0 and max length-1 the wheel has exactly six positions, one for each entry of
        // signArray.
        signPicker.setMaxValue(signArray.length - 1);
        signPicker.setMinValue(0);
        signPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so a
        // sign can only be chosen by scrolling.
        signPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (detailBean != null) {
            String bigSign = detailBean.getBigSign();
            // Seeding the tag with the saved sign means that confirming without touching the wheel
            // keeps the original sign.
            signPicker.setTag(bigSign);
            // Maps the saved sign to its signArray index so the wheel shows it; for example "<="
            // selects 4. An unmatched string leaves the wheel where it was, while the tag still
            // holds that string.
            switch (bigSign) {
                case ">":
                    signPicker.setValue(0);
                    break;
                case "=":
                    signPicker.setValue(1);
                    break;
                case "<":
                    signPicker.setValue(2);
                    break;
                case ">=":
                    signPicker.setValue(3);
                    break;
                case "<=":
                    signPicker.setValue(4);
                    break;
                case "!=":
                    signPicker.setValue(5);
                    break;
            }
        }
        signPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Mirrors signArray, so after every change the tag names the sign the wheel shows.
                switch (newVal) {
                    case 0:
                        signPicker.setTag(">");
                        break;
                    case 1:
                        signPicker.setTag("=");
                        break;
                    case 2:
                        signPicker.setTag("<");
                        break;
                    case 3:
                        signPicker.setTag(">=");
                        break;
                    case 4:
                        signPicker.setTag("<=");
                        break;
                    case 5:
                        signPicker.setTag("!=");
                        break;
                }
            }
        });
        checkOcrVIP(dialog,ocrCheckBox);
        final EditText editBig = (EditText) dialog.findViewById(R.id.text_judge);
        if(detailBean!=null){
            fillValue(editBig,detailBean.getBigNum()+"");
        }
        final ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        final ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);
        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                if (checkEmpty(editBig)) return;
                dialog.dismiss();
                final DetailBean bean = new DetailBean();
                // The number is stored as trimmed text, not parsed, so whatever non-empty text was
                // typed is passed through as it is.
                bean.setBigNum(getStrValue(editBig));
                String sign = (String) signPicker.getTag();
                // The tag is only set once the picker moves; fall back to the sign currently shown
                if (sign == null) {
                    sign = signArray[signPicker.getValue()];
                }
                bean.setBigSign(sign);
                bean.setRect((Rect) rectValue.getTag());
                bean.setOCR(ocrCheckBox.isChecked());
                bean.setActionBeanList(ifActionAdapter.getData());
                bean.setElseActionBeanList(elseActionAdapter.getData());
                onDetailBeanListener.result(true, bean);
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void fillValue(EditText editText, String value) {
        editText.setText(""+value);
    }

    private String getStrValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Returns 0 when the text is not a valid integer, for example "12a" or an empty field, after
     * printing the exception.
     */
    private int getIntValue(EditText editText) {
        int value = 0;
        try {
            value = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Checks the fields in order and warns only about the first blank one. It returns true if any
     * field is empty after trimming, so "  " counts as empty. It returns false for no arguments.
     */
    private boolean checkEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"内容不能为空!");
                return true;
            }
        }
        return false;
    }


    /**
     * Shows a system dialog built from the given layout style for entering an x,y pair. Non-empty
     * strX and strY prefill the fields, with the cursor placed at the end of each.
     */
    public void editXY( Context context,int style,String strX, String strY,final EditMethodXY method) {
        final Dialog dialog = LayoutDialogUtil.createSysDailog(context, style);
        final EditText editTextX = (EditText) dialog.findViewById(R.id.editText_x);
        final EditText editTextY = (EditText) dialog.findViewById(R.id.editText_y);
        if(!TextUtils.isEmpty(strX)) {
            editTextX.setText(strX);
            editTextX.setSelection(strX.length());
        }
        if(!TextUtils.isEmpty(strY)){
            editTextY.setText(strY);
            editTextY.setSelection(strY.length());
        }
        // Keeps the soft keyboard open when the dialog appears, so the numbers can be typed
        // straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // When given the application context, the dialog is raised as an overlay window. It uses
        // TYPE_APPLICATION_OVERLAY from Android 8.0 (API 26) and TYPE_SYSTEM_ALERT on earlier
        // releases.
        if(context instanceof MyApp){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                String stringX = editTextX.getText().toString();
                String stringY = editTextY.getText().toString();
                if (TextUtils.isEmpty(stringX) || TextUtils.isEmpty(stringY)) {
                    ToastUtil.warning(context.getString(R.string.nepty));
                    return;
                }
                dialog.dismiss();
                // With a null callback, confirming only closes the dialog.
                if(method!=null){
                    method.edit(Integer.parseInt(stringX), Integer.parseInt(stringY));
                }
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /*
     * Builds and runs one configurable bottom edit dialog for an automation step. The caller's flags
     * choose which sections appear: view lookup with its limit, tap repeat/press/offset, text input,
     * on/off state, timeout, and two nested action lists. An existing DetailBean, when given,
     * pre-fills the visible sections. Several controls dismiss the same Dialog instance to hand the
     * screen to an external picker, then show it again from the picker's callback, so typed values
     * survive the round trip. The chosen region is carried as the tag of rect_value rather than in a
     * field. Sure validates the visible sections and then passes a freshly built DetailBean to the
     * listener, while cancel only dismisses.
     */

    /**
     * 点击选择事件之后的页面显示
     *
     * @param detailBean00         参数Bean，如果是第一次进来为null
     * @param showFindVieLayout    是否显示控件相关
     * @param showLimitLayout      是否显示限制类型相关栏目
     * @param findViewType         查找控件的类型
     * @param pressValue           默认按下数值
     * @param showPointLayout      是否显示点击事件的操作栏
     * @param showInputLayout      是否显示输入文字栏目
     * @param inputTitle           输入文字的栏目名称
     * @param inputHint            输入文字的提示
     * @param inputType            输入类型
     * @param showStateLayout      是否显示打开或关闭状态
     * @param showTimeoutLayout    是否显示超时
     * @param showIfAction         是否显示条件/目标列表
     * @param ifTitle              目标列表名
     * @param showElseAction       是否显示结果/目标列表
     * @param elseTitle            结果列表名
     * @param inputBtString        输入栏目右边按钮状态
     * @param onDetailBeanListener 点击确定后的结果
     */
    public void buttomViewClickID(final DetailBean detailBean00, boolean showFindVieLayout, boolean showLimitLayout, NoteInfoViewSDK.FindViewType findViewType, int pressValue, boolean showPointLayout, boolean showInputLayout, String inputTitle, String inputHint, int inputType, boolean showStateLayout, boolean showTimeoutLayout, boolean showIfAction, String ifTitle, boolean showElseAction, String elseTitle, final String inputBtString, final OnDetailBeanListener onDetailBeanListener) {
        // A new dialog is created per call. Every listener below closes over this instance, and
        // the dismiss()/show() pairs reuse it, so the fields keep their contents while a picker is
        // on screen.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_view);
        LinearLayout layout_find_info = (LinearLayout) dialog.findViewById(R.id.id_view_layout_find);
        // Visibility flags only hide sections. Fields in hidden sections are still looked up and
        // partly wired, but onSureClick validates and reads only the sections whose flag is true.
        layout_find_info.setVisibility(showFindVieLayout ? View.VISIBLE : View.GONE);
        LinearLayout id_limit_layout = (LinearLayout) dialog.findViewById(R.id.id_limit_layout);
        id_limit_layout.setVisibility(showLimitLayout ? View.VISIBLE : View.GONE);
        final EditText editId = (EditText) dialog.findViewById(R.id.view_id);
        final TextView id_edit = (TextView) dialog.findViewById(R.id.view_id_edit);
        final Spinner limit_spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);
        final LinearLayout value_layout = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);
        final EditText limit_edit = (EditText) dialog.findViewById(R.id.limit_edit);
        final TextView rect_value = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rect_edit = (TextView) dialog.findViewById(R.id.limit_rect_edit);
        id_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the chooser starts, and the chooser searches
                // using the caller's findViewType.
                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), findViewType, new NoteInfoViewSDK.OnChoseViewListener() {
                    @Override
                    public void result(final ViewBean actionBean, String s) {
                        // If no view was picked, a warning is shown and the dialog returns only
                        // after 2000 ms, with editId unchanged. Otherwise it returns at once with
                        // the picked view's ID filled in.
                        if (actionBean==null){
                            ToastUtil.warning("目标控件为0！");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.show();
                                }
                            },2000);
                        }else {
                            dialog.show();
                            editId.setText(actionBean.getViewID());
                        }
                    }
                });
            }
        });

        rect_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideAll() here is paired with showAll() at the start of the cutter's result
                // callback, which runs before the result is inspected.
                hideAll();
                dialog.dismiss();
                Rect rect;
                // The starting rectangle is the saved bean's rect whenever a bean was passed in.
                // Otherwise it is the current tag, which is null until a region has been chosen.
                if (detailBean00 != null) {
                    rect = detailBean00.getRect();
                } else {
                    rect = (Rect) rect_value.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean status, Rect resultRect) {
                        showAll();
                        dialog.show();
                        // A non-null result is shown as (left,top,right,bottom), for example
                        // (0,100,540,960), and stored as the tag that onSureClick saves. A null
                        // result clears the tag, so a later sure stores a null Rect.
                        if (resultRect != null) {
                            rect_value.setText("(" + resultRect.left + "," + resultRect.top + "," + resultRect.right + "," + resultRect.bottom + ")");
                            rect_edit.setText("重选");
                            rect_value.setTag(resultRect);
                        } else {
                            rect_value.setText("您还没选择区域哦");
                            rect_edit.setText("选择");
                            rect_value.setTag(null);
                        }
                    }
                });
            }
        });

        limit_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow the spinner's entries: 0 hides the value row, 1 asks for view
                // text, 2 switches to region selection, and 3 asks for a view index. The same
                // position is saved as viewLimitType, so this switch and the stored type values
                // must stay aligned.
                switch (i) {
                    case 0:
                        value_layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        value_layout.setVisibility(View.VISIBLE);
                        limit_edit.setVisibility(View.VISIBLE);
                        rect_value.setVisibility(View.GONE);
                        rect_edit.setVisibility(View.GONE);
                        limit_edit.setHint("请输入控件文字");
                        limit_edit.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case 2:
                        value_layout.setVisibility(View.VISIBLE);
                        limit_edit.setVisibility(View.GONE);
                        rect_value.setVisibility(View.VISIBLE);
                        rect_edit.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag, so switching away from region mode
                        // and back still shows the rectangle already chosen.
                        Rect rect = (Rect) rect_value.getTag();
                        if (rect != null) {
                            rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_edit.setText("重选");
                        } else {
                            rect_value.setText("您还没选择区域哦");
                            rect_edit.setText("选择");
                        }
                        break;
                    case 3:
                        value_layout.setVisibility(View.VISIBLE);
                        limit_edit.setVisibility(View.VISIBLE);
                        rect_value.setVisibility(View.GONE);
                        rect_edit.setVisibility(View.GONE);
                        limit_edit.setHint("请输入为第几个控件");
                        limit_edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Pre-filling happens only when editing and only for a visible section. Values are turned
        // into text by string concatenation, so a stored int 3 becomes "3".
        if (detailBean00 != null && showFindVieLayout) {
            String viewLimiValue = detailBean00.getViewLimitValue() + "";
            fillValue(limit_edit, viewLimiValue);

            fillValue(editId, detailBean00.getViewID() + "");
            int type = detailBean00.getViewLimitType();
            Rect rect = detailBean00.getRect();
            if (rect != null) {
                // The saved rect goes into the tag so that sure keeps it even if the cutter is
                // never opened again.
                rect_value.setTag(rect);
                rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rect_edit.setText("重选");
            } else {
                rect_value.setText("您还没选择区域哦");
                rect_edit.setText("选择");
            }
            // This runs after the listener is registered, so the stored type drives the same
            // visibility switch as a user's choice. The tag is set first so that position 2 can
            // render the rectangle.
            limit_spinner.setSelection(type);
        }


        LinearLayout id_view_layout_point = (LinearLayout) dialog.findViewById(R.id.id_view_layout_point);
        id_view_layout_point.setVisibility(showPointLayout ? View.VISIBLE : View.GONE);
        final EditText repeat_edit = (EditText) dialog.findViewById(R.id.edit_repeat);
        final EditText press_edit = (EditText) dialog.findViewById(R.id.edit_press);
        // This is the caller's default press value. It is overwritten by the saved duration below
        // when an existing bean is being edited.
        press_edit.setText(pressValue + "");//默认值
        final EditText offset_x = (EditText) dialog.findViewById(R.id.offset_x);
        final EditText offset_y = (EditText) dialog.findViewById(R.id.offset_y);

        if (detailBean00 != null && showPointLayout) {
            fillValue(repeat_edit, detailBean00.getRepeat() + "");
            fillValue(press_edit, detailBean00.getDruation() + "");
            fillValue(offset_x, detailBean00.getOffsetX() + "");
            fillValue(offset_y, detailBean00.getOffsetY() + "");
        }
        LinearLayout id_view_layout_input = (LinearLayout) dialog.findViewById(R.id.id_view_layout_input);
        id_view_layout_input.setVisibility(showInputLayout ? View.VISIBLE : View.GONE);
        MyTitleView id_view_layout_input_title = (MyTitleView) dialog.findViewById(R.id.id_view_layout_input_title);
        final EditText editInput = (EditText) dialog.findViewById(R.id.view_input_edit);
        final TextView input_bt = (TextView) dialog.findViewById(R.id.input_bt);
        id_view_layout_input_title.setTitle(inputTitle);
        editInput.setHint(inputHint);
        editInput.setInputType(inputType);
        // The button is shown only for a non-empty label. The label also selects the button's
        // action in the click handler, where only the two labels tested there do anything.
        if (!TextUtils.isEmpty(inputBtString)) {
            input_bt.setVisibility(View.VISIBLE);
            input_bt.setText(inputBtString);
        } else {
            input_bt.setVisibility(View.GONE);
            input_bt.setText("");
        }
        input_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(inputBtString)) {
                    if (inputBtString.equals("选择")) {
                        dialog.dismiss();
                        // The dialog is reshown from the callback in every case. The package name
                        // is written only when status is true, so a cancelled pick keeps the
                        // previous text.
                        YYSDK.getInstance().choseAPP(MyApp.getContext(), "请选择一个应用", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean status, AppBean appBean) {
                                dialog.show();
                                if (status) {
                                    editInput.setText(appBean.getPackageName());
                                }
                            }
                        });
                    } else if (inputBtString.equals("获取")) {
                        dialog.dismiss();
                        // The foreground activity name is read 1000 ms after the dialog is
                        // dismissed. The dialog is then shown again and the name written into the
                        // input field.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String name = ActionNormalSDK.getInstance().getNowActivityName(MyApp.getContext());
                                dialog.show();
                                editInput.setText(name);
                            }
                        }, 1000);

                    }
                }
            }
        });
        if (detailBean00 != null && showInputLayout) {
            fillValue(editInput, detailBean00.getText());
        }


        LinearLayout id_view_layout_state = (LinearLayout) dialog.findViewById(R.id.id_view_layout_state);
        id_view_layout_state.setVisibility(showStateLayout ? View.VISIBLE : View.GONE);
        final RadioButton id_bt_open = (RadioButton) dialog.findViewById(R.id.id_bt_open);
        final RadioButton id_bt_close = (RadioButton) dialog.findViewById(R.id.id_bt_close);
        // With a bean, isChecked picks which radio button starts checked. Without a bean neither
        // is set here, and sure then stores false unless open gets checked.
        if (detailBean00 != null && showStateLayout) {
            if (detailBean00.isChecked()) {
                id_bt_open.setChecked(true);
            } else {
                id_bt_close.setChecked(true);
            }
        }

        // The timeout section has only one field. Its value is saved as an int when the section is
        // visible.
        LinearLayout id_view_layout_timeout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_timeout);
        id_view_layout_timeout.setVisibility(showTimeoutLayout ? View.VISIBLE : View.GONE);
        final EditText editTimeout = (EditText) dialog.findViewById(R.id.view_timeout_edit);
        id_view_layout_input_title.setTitle(inputTitle);
        if (detailBean00 != null && showTimeoutLayout) {
            fillValue(editTimeout, detailBean00.getTimeout() + "");
        }

        /**
         * 目标事件列表
         */
        LinearLayout id_view_layout_if_action = (LinearLayout) dialog.findViewById(R.id.id_view_layout_if_action);
        id_view_layout_if_action.setVisibility(showIfAction ? View.VISIBLE : View.GONE);
        MyTitleView id_view_layout_if_action_title = (MyTitleView) dialog.findViewById(R.id.id_view_layout_if_action_title);


        SwipeMenuRecyclerView id_if_listview = (SwipeMenuRecyclerView) dialog.findViewById(R.id.id_if_listview);
        TextView id_add_if = (TextView) dialog.findViewById(R.id.id_add_if);
        id_view_layout_if_action_title.setTitle(ifTitle);
        // Starts as an empty list for a new step. When editing, the adapter is given the list
        // object returned by the bean.
        List<ActionBean> ifActionList = new ArrayList<>();
        if (detailBean00 != null && showIfAction) {
            ifActionList = detailBean00.getActionBeanList();
        }
        final ActionAdapter ifActionAdapter = new ActionAdapter(MyApp.getContext(), id_if_listview, ifActionList);
        id_if_listview.setAdapter(ifActionAdapter);

        id_add_if.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The nested chooser opens one level deeper, and this dialog stays hidden until
                // the chooser reports back.
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean actionBean) {
                        // A chosen action is appended, and the dialog reappears only when the
                        // auto-back-edit setting is on. A null result always brings the dialog
                        // back, since it was dismissed before the chooser opened.
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        /**
         * 结果事件列表
         */
        LinearLayout id_view_layout_else_action = (LinearLayout) dialog.findViewById(R.id.id_view_layout_else_action);
        id_view_layout_else_action.setVisibility(showElseAction ? View.VISIBLE : View.GONE);
        MyTitleView id_view_layout_else_action_title = (MyTitleView) dialog.findViewById(R.id.id_view_layout_else_action_title);


        SwipeMenuRecyclerView id_else_listview = (SwipeMenuRecyclerView) dialog.findViewById(R.id.id_else_listview);
        TextView id_add_else = (TextView) dialog.findViewById(R.id.id_add_else);
        id_view_layout_else_action_title.setTitle(elseTitle);
        // The result list follows the same rules as the target list above. It is filled from the
        // bean's else list and saved through the else adapter.
        List<ActionBean> elseActionList = new ArrayList<>();
        if (detailBean00 != null && showElseAction) {
            elseActionList = detailBean00.getElseActionBeanList();
        }
        final ActionAdapter elseActionAdapter = new ActionAdapter(MyApp.getContext(), id_else_listview, elseActionList);
        id_else_listview.setAdapter(elseActionAdapter);

        id_add_else.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same flow as the target list's add button: it opens at level mNowLevel + 1 and
                // reshows the dialog under the same conditions.
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean actionBean) {
                        if (actionBean != null) {
                            elseActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });


        MyButtomView id_my_buttomview = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        id_my_buttomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                // Cancel only dismisses. The listener is never called, so the caller gets no
                // result for a cancelled edit.
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Checks run section by section in this order and stop at the first group that
                // checkEmpty reports. Dismiss comes only after all checks pass, so on a failed
                // check the dialog stays open for correction.
                if (showFindVieLayout) {
                    if (checkEmpty(editId)) {
                        return;
                    }
                }
                if (showPointLayout) {
                    if (checkEmpty(repeat_edit, offset_x, offset_y, press_edit))
                        return;
                }
                if (showInputLayout) {
                    if (checkEmpty(editInput)) {
                        return;
                    }
                }
                if (showTimeoutLayout) {
                    if (checkEmpty(editTimeout))
                        return;
                }
                dialog.dismiss();
                // A new bean is built rather than changing detailBean00. Fields of hidden sections
                // keep whatever DetailBean starts with.
                DetailBean detailBean = new DetailBean();
                if (showFindVieLayout) {
                    detailBean.setViewID(getStrValue(editId));
                    // The limit value and rect are saved whatever type is selected. For example,
                    // type 1 (text) still carries any rect left in the tag.
                    detailBean.setViewLimitType(limit_spinner.getSelectedItemPosition());
                    detailBean.setViewLimitValue(limit_edit.getText().toString().trim() + "");
                    detailBean.setRect((Rect) rect_value.getTag());
                }
                if (showPointLayout) {
                    // These are parsed through getIntValue after checkEmpty has passed for all
                    // four fields.
                    detailBean.setRepeat(getIntValue(repeat_edit));
                    detailBean.setDruation(getIntValue(press_edit));
                    detailBean.setOffsetX(getIntValue(offset_x));
                    detailBean.setOffsetY(getIntValue(offset_y));
                }
                if (showInputLayout) {
                    detailBean.setText(getStrValue(editInput));
                }
                if (showTimeoutLayout) {
                    detailBean.setTimeout(getIntValue(editTimeout));
                }
                if (showIfAction) {
                    // The adapter's current data is saved, including the starting items and any
                    // actions added in this session.
                    detailBean.setActionBeanList(ifActionAdapter.getData());
                }
                if (showElseAction) {
                    detailBean.setElseActionBeanList(elseActionAdapter.getData());
                }
                if (showStateLayout) {
                    // Only the open button is tested: checked means true, anything else means
                    // false.
                    if (id_bt_open.isChecked()) {
                        detailBean.setChecked(true);
                    } else {
                        detailBean.setChecked(false);
                    }
                }
                // This is reached only after validation, so the status passed is always true.
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /*
     * Builds bottom-sheet dialogs for editing automation steps, and the list adapters those dialogs
     * use. buttomViewClickIDAll collects a target view id, an optional filter (by text or by a screen
     * rectangle) and a nested list of follow-up actions, then returns them as a new DetailBean through
     * the caller's listener. The setIfListSwitch, setChoseList, setIfList and setElseList helpers each
     * connect a list widget and an add button to an adapter. Every add button follows the same cycle:
     * dismiss the dialog, pick a child action one level deeper, append it, then show the dialog again.
     * ChoseActionAdapter draws a searchable catalog of actions, and PointListAdapter edits a list of
     * coordinate points in place. The shared fields mHandler, mNowLevel and mSearchName hold the
     * delayed re-show, the nesting depth and the search keyword.
     */

    //超级点击通过id点击,all搜索
    public void buttomViewClickIDAll(DetailBean detailBean00, NoteInfoViewSDK.FindViewType findViewType, OnDetailBeanListener outListener) {
        // When detailBean00 is null a new entry is being created; otherwise its values prefill the
        // widgets. The caller hears back only through onSureClick, which always reports true with
        // a freshly built DetailBean. Cancelling never calls outListener.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_view_all);
        LinearLayout mViewLayoutFind = (LinearLayout) dialog.findViewById(R.id.id_view_layout_find);//查找控件弹窗id
        EditText mViewID = (EditText) dialog.findViewById(R.id.view_id);//要点击的控件id
        TextView mViewIDEdit = (TextView) dialog.findViewById(R.id.view_id_edit);//选择控件id
        Spinner spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);//过滤动作
        LinearLayout mLimitValueLayout = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);//过滤文字，控件布局
        EditText mLimitValue = (EditText) dialog.findViewById(R.id.limit_edit);//过滤动作，值
        TextView mRectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);//区域文字
        TextView mRectEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);//区域重选

        // The dialog is dismissed, not rebuilt, while the view picker runs. The same Dialog
        // instance is shown again afterwards, so anything already typed into its fields survives
        // the round trip.
        mViewIDEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), findViewType, new NoteInfoViewSDK.OnChoseViewListener() {
                    @Override
                    public void result(ViewBean viewBean, String msg) {
                        // If no view was picked, a warning is shown and the dialog reappears after
                        // 2000 ms through mHandler. The id field keeps whatever text it had
                        // before.
                        if (viewBean == null) {
                            ToastUtil.warning("目标控件为0！");
                            //2秒后自动弹出吧
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.show();
                                }
                            }, 2000);
                        } else {
                            // A successful pick shows the dialog again at once and overwrites the
                            // id field with the picked view's id.
                            dialog.show();
                            mViewID.setText(viewBean.getViewID());
                        }
                    }
                });
            }
        });
        // Reselects the filter rectangle. The starting rectangle handed to the cutter comes from
        // the edited bean when one exists, and otherwise from the tag on mRectValue, which holds
        // the last choice made in this dialog.
        mRectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideAll here is paired with showAll at the start of the result callback, so
                // whatever it hides is restored before the dialog returns.
                hideAll();
                dialog.dismiss();
                Rect rect;
                if (detailBean00 != null) {
                    rect = detailBean00.getRect();
                } else {
                    //拿tag
                    rect = (Rect) mRectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean cancel, Rect rect) {
                        showAll();
                        dialog.show();
                        // Only a null rect decides the outcome; the cancel flag is not consulted.
                        // The tag on mRectValue is the one place the chosen rectangle lives:
                        // spinner case 2 and onSureClick both read it, and a null result clears
                        // it.
                        if (rect != null) {
                            // Shown as left, top, right, bottom. For example, Rect(10, 20, 300,
                            // 400) displays as "(10,20,300,400)".
                            mRectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            mRectEdit.setText("重选");
                            mRectValue.setTag(rect);
                        } else {
                            mRectValue.setText("您还没选择区域哦");
                            mRectEdit.setText("选择");
                            mRectValue.setTag(null);
                        }
                    }
                });
            }
        });
        // Spinner position is stored directly as the limit type: 0 means no filter and hides the
        // whole value layout, 1 filters by view text, 2 filters by the selected rectangle.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mLimitValueLayout.setVisibility(View.GONE);
                        break;
                    case 1://按控件文字过滤
                        mLimitValueLayout.setVisibility(View.VISIBLE);
                        mLimitValue.setVisibility(View.VISIBLE);
                        mRectValue.setVisibility(View.GONE);
                        mRectEdit.setVisibility(View.GONE);
                        mLimitValue.setHint("请输入控件文字");
                        // Text filtering switches the value field back to plain text input,
                        // whatever input type it had before.
                        mLimitValue.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case 2://按选中区域过滤
                        mLimitValueLayout.setVisibility(View.VISIBLE);
                        mLimitValue.setVisibility(View.GONE);
                        mRectValue.setVisibility(View.VISIBLE);
                        mRectEdit.setVisibility(View.VISIBLE);
                        // The rectangle is redrawn from the tag, so switching to another filter
                        // type and back still shows the earlier choice.
                        Rect tag = (Rect) mRectValue.getTag();
                        if (tag != null) {
                            mRectValue.setText("(" + tag.left + "," + tag.top + "," + tag.right + "," + tag.bottom + ")");
                            mRectEdit.setText("重选");
                        } else {
                            mRectValue.setText("您还没选择区域哦");
                            mRectEdit.setText("选择");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (detailBean00 != null) {
            // Appending "" turns each stored value into a string before fillValue places it in the
            // field.
            fillValue(mLimitValue, detailBean00.getViewLimitValue() + "");
            fillValue(mViewID, detailBean00.getViewID() + "");
            int viewLimitType = detailBean00.getViewLimitType();
            Rect rect = detailBean00.getRect();
            // The tag is set before setSelection below, so when case 2 runs for a prefilled bean
            // it finds and shows this rectangle.
            if (rect != null) {
                mRectValue.setTag(rect);
                mRectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                mRectEdit.setText("重选");
            } else {
                mRectValue.setText("您还没选择区域哦");
                mRectEdit.setText("选择");
            }
            // The selection listener was registered above, so restoring the saved limit type also
            // applies the matching field visibility.
            spinner.setSelection(viewLimitType);
        }

        //if-------------------------------
        LinearLayout mViewIfLayout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_if_action);//操作流程弹窗id
        MyTitleView mViewIfLayoutTitle = (MyTitleView) dialog.findViewById(R.id.id_view_layout_if_action_title);//标题
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(R.id.id_if_listview);//listview
        TextView mAddIf = (TextView) dialog.findViewById(R.id.id_add_if);//添加按钮

        // A new entry starts with an empty action list; an edited one hands its existing action
        // list to the adapter.
        List<ActionBean> list = new ArrayList<>();
        if (detailBean00 != null) {
            list = detailBean00.getActionBeanList();
        }
        final ActionAdapter ifActionAdapter = new ActionAdapter(MyApp.getContext(), mIfList, list);
        mIfList.setAdapter(ifActionAdapter);

        // Adds a follow-up action. A non-null result is appended, and the dialog comes back only
        // when the auto-back setting from DataUtil is on. A null result, meaning nothing was
        // chosen, always brings the dialog back so the user is not left without it.
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        MyButtomView mMyButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);//按钮布局
        // Cancel only dismisses the dialog, and outListener is never invoked on this path.
        mMyButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // The view id is the only required field. When checkEmpty reports it empty, the
                // method returns with the dialog still open.
                if (checkEmpty(mViewID)) return;
                dialog.dismiss();
                // The result is built from the current widget state. The filter value and the
                // rectangle tag are saved whatever limit type is selected, so switching back to
                // type 0 does not erase them.
                DetailBean detailBean = new DetailBean();
                detailBean.setViewID(getStrValue(mViewID));
                detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                detailBean.setViewLimitValue(mLimitValue.getText().toString().trim() + "");
                detailBean.setRect((Rect) mRectValue.getTag());
                // The action list comes from the adapter, so it includes actions added during this
                // session.
                detailBean.setActionBeanList(ifActionAdapter.getData());
                outListener.result(true, detailBean);
            }
        });
    }

    //Switch流程
    private SwitchActionAdapter setIfListSwitch(final Dialog dialog, int id, int idAdd, DetailBean mBean) {
        // Connects the given list id and add-button id in the dialog to a SwitchActionAdapter
        // seeded with the bean's action list. It returns the adapter so the caller keeps a handle
        // on the edited list. The add cycle matches the one in buttomViewClickIDAll.
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddIf = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (mBean != null) {
            list = mBean.getActionBeanList();
        }
        final SwitchActionAdapter ifActionAdapter = new SwitchActionAdapter(MyApp.getContext(), true, mIfList, list);
        mIfList.setAdapter(ifActionAdapter);
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return ifActionAdapter;
    }

    //选择列表流程
    private UserChoseAdapter setChoseList(final Dialog dialog, int id, int idAdd, DetailBean mBean) {
        // Same wiring as setIfListSwitch, but backed by a UserChoseAdapter and seeded from the
        // bean's action list.
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddIf = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (mBean != null) {
            list = mBean.getActionBeanList();
        }
        final UserChoseAdapter ifActionAdapter = new UserChoseAdapter(MyApp.getContext(), mIfList, list);
        mIfList.setAdapter(ifActionAdapter);
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return ifActionAdapter;
    }

    //if流程
    private ActionAdapter setIfList(final Dialog dialog, int id, int idAdd, DetailBean mBean) {
        // Same wiring with a plain ActionAdapter, seeded from getActionBeanList, which holds the
        // actions of the if branch.
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddIf = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (mBean != null) {
            list = mBean.getActionBeanList();
        }
        final ActionAdapter ifActionAdapter = new ActionAdapter(MyApp.getContext(), mIfList, list);
        mIfList.setAdapter(ifActionAdapter);
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return ifActionAdapter;
    }

    /**
     * Differs from setIfList only in its seed data: the list is read from getElseActionBeanList.
     * This lets a single dialog hold separate if and else lists, each bound to its own ids.
     */
    private ActionAdapter setElseList(final Dialog dialog, int id, int idAdd, DetailBean detailBean) {
        SwipeMenuRecyclerView mElseList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddElse = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (detailBean != null) {
            list = detailBean.getElseActionBeanList();
        }
        final ActionAdapter elseActionAdapter = new ActionAdapter(MyApp.getContext(), mElseList, list);
        mElseList.setAdapter(elseActionAdapter);
        mAddElse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean actionBean) {
                        if (actionBean != null) {
                            // The chosen action goes only into the else adapter. The if list of
                            // the same dialog is not touched.
                            elseActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return elseActionAdapter;
    }

    private void reslove(String s) {
    }

    /**
     * Catalog of pickable actions. getView reads mList directly by position, so getItem and
     * getItemId are not used for row content.
     */
    private class ChoseActionAdapter extends BaseAdapter {
        List<ChoseActionBean> mList;

        public ChoseActionAdapter(List<ChoseActionBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing convertView. Each row's click
            // listeners and visibility therefore start fresh, and nothing carries over from a
            // recycled row.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_grouptype_action, null);//加载xml布局
            final LinearLayout mLayout = (LinearLayout) convertView.findViewById(R.id.id_main_layout);
            TextView mName = (TextView) convertView.findViewById(R.id.id_name);
            TextView mDetail = (TextView) convertView.findViewById(R.id.id_detail);
            ImageView mImg = (ImageView) convertView.findViewById(R.id.id_img);
            TextView mAdd = (TextView) convertView.findViewById(R.id.id_add);
            final ChoseActionBean bean = mList.get(position);
            final ActionEnum actionType = bean.getActionType();
            // A row whose action type is null is returned as inflated, with no text, image or
            // click listener set.
            if (actionType != null) {
                switch (actionType) {
                    // The three special types draw a single "+" button row in place of a normal
                    // action entry, each leading to a management screen.
                    case VIBRARY_ADD:
                        mLayout.setVisibility(View.GONE);
                        mAdd.setVisibility(View.VISIBLE);
                        mAdd.setText("+管理我的变量");
                        mAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoSetVibrary();
                            }
                        });
                        break;
                    case AUTO_ADD:
                        mLayout.setVisibility(View.GONE);
                        mAdd.setVisibility(View.VISIBLE);
                        mAdd.setText("+添加自动化");
                        mAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddActionSDK.getInstance().choseAction(null, null, null);
                                // The add-automation screen is opened first, and then this dialog
                                // is hidden so it does not cover that screen.
                                EditAction.this.hide();
                            }
                        });
                        break;
                    case LOVE_ADD:
                        mLayout.setVisibility(View.GONE);
                        mAdd.setVisibility(View.VISIBLE);
                        mAdd.setText("+添加收藏");
                        mAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyApp.getContext(), DesiginLoveListActivity.class);
                                // The activity is started from the application context rather than
                                // from an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in
                                // that case.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                                hide();
                            }
                        });
                        break;
                    default:

                        mLayout.setVisibility(View.VISIBLE);
                        mAdd.setVisibility(View.GONE);
                        // The row background cycles through 16 drawables by position. For example,
                        // position 17 gives 17 % 16 = 1, which selects cbg2. Positions are never
                        // negative, so every row lands in one of the 16 cases.
                        switch (position % 16) {
                            case 0:
                                mImg.setBackgroundResource(R.drawable.cbg1);
                                break;
                            case 1:
                                mImg.setBackgroundResource(R.drawable.cbg2);
                                break;
                            case 2:
                                mImg.setBackgroundResource(R.drawable.cbg3);
                                break;
                            case 3:
                                mImg.setBackgroundResource(R.drawable.cbg4);
                                break;
                            case 4:
                                mImg.setBackgroundResource(R.drawable.cbg5);
                                break;
                            case 5:
                                mImg.setBackgroundResource(R.drawable.cbg6);
                                break;
                            case 6:
                                mImg.setBackgroundResource(R.drawable.cbg7);

                                break;
                            case 7:
                                mImg.setBackgroundResource(R.drawable.cbg8);

                                break;
                            case 8:
                                mImg.setBackgroundResource(R.drawable.cbg9);

                                break;
                            case 9:
                                mImg.setBackgroundResource(R.drawable.cbg10);

                                break;
                            case 10:
                                mImg.setBackgroundResource(R.drawable.cbg11);
                                break;
                            case 11:
                                mImg.setBackgroundResource(R.drawable.cbg12);
                                break;
                            case 12:
                                mImg.setBackgroundResource(R.drawable.cbg13);
                                break;
                            case 13:
                                mImg.setBackgroundResource(R.drawable.cbg14);
                                break;
                            case 14:
                                mImg.setBackgroundResource(R.drawable.cbg15);
                                break;
                            case 15:
                                mImg.setBackgroundResource(R.drawable.cbg16);
                                break;
                        }

                        // Glide loads the action image into the same ImageView. The background set
                        // above stays behind the loaded image.
                        Glide.with(MyApp.getContext()).load(bean.getActionImg()).into(mImg);
                        String actionName = bean.getActionName();
                        //高亮搜索关键字
                        if (TextUtils.isEmpty(mSearchName)) {
                            mName.setText(actionName);
                        } else {
                            // Every literal, case-sensitive occurrence of the keyword is wrapped
                            // in a red font tag, and the result is parsed as HTML; the name and
                            // the keyword are HTML-escaped first. For example, the name "Click
                            // text" with keyword "text" becomes "Click <font
                            // color='#FF0000'>text</font>".
                            String[] parts = actionName.split(Pattern.quote(mSearchName), -1);
                            for (int k = 0; k < parts.length; k++) {
                                parts[k] = TextUtils.htmlEncode(parts[k]);
                            }
                            mName.setText(Html.fromHtml(TextUtils.join("<font color='#FF0000'>" + TextUtils.htmlEncode(mSearchName) + "</font>", parts)));
                        }

                        String actionRemark = bean.getActionRemark();
                        // The detail line is hidden when the remark is null or empty.
                        if (TextUtils.isEmpty(actionRemark)) {
                            mDetail.setVisibility(View.GONE);
                        } else {
                            mDetail.setVisibility(View.VISIBLE);
                            mDetail.setText(actionRemark);
                        }

                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Actions that need configuration open their own editor at the
                                // current mNowLevel over this dialog, which is hidden once the
                                // editor's back flag and bean are passed to returnData together
                                // with the catalog entry (a cancelled editor leaves the user here).
                                // Actions without detail go straight to returnData with true and a
                                // null DetailBean.
                                if (bean.isHasDetail()) {
                                    choseActionType(actionType, null, mNowLevel, new OnDetailBeanListener() {
                                        @Override
                                        public void result(boolean back, DetailBean detailBean) {
                                            hide();
                                            returnData(back, detailBean, bean);
                                        }
                                    });
                                } else {
                                    hide();
                                    returnData(true, null, bean);
                                }
                            }
                        });
                        break;
                }
            }
            return convertView;
        }


        /**
         * The list and the search keyword are replaced together, so the highlighting always
         * matches the list being drawn. notifyDataSetChanged then redraws every row.
         */
        public void setData(List<ChoseActionBean> list, String searchName) {
            mList = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }

    }

    /**
     * Edits coordinates in place on the PointBean objects in mList. getPointList returns that same
     * list, so edits and deletions made in the rows show up there.
     */
    private class PointListAdapter extends BaseAdapter {
        List<PointBean> mList;

        public PointListAdapter(List<PointBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row, so text watchers from earlier bindings never pile
            // up on the same EditText.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_point_manager, null);
            TextView mName = (TextView) convertView.findViewById(R.id.id_name);
            EditText mEditX = (EditText) convertView.findViewById(R.id.id_edit_x);
            EditText mEditY = (EditText) convertView.findViewById(R.id.id_edit_y);
            ImageView mDel = (ImageView) convertView.findViewById(R.id.id_del);

            // The label counts from one, so the row at position 0 shows number 1.
            mName.setText("位置" + (position + 1));

            final PointBean pointBean = mList.get(position);
            mEditX.setText(pointBean.getX() + "");
            mEditY.setText(pointBean.getY() + "");

            // The watchers are attached after the initial setText calls, so filling the fields
            // does not trigger a parse.
            mEditX.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit is parsed as an integer. Empty or non-numeric text, such as a
                    // cleared field, a lone "-" or "12a", throws and is caught, so the point keeps
                    // its last valid value.
                    try {
                        String str = s.toString().trim();
                        int value = Integer.parseInt(str);
                        pointBean.setX(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mEditY.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String str = s.toString().trim();
                        int value = Integer.parseInt(str);
                        pointBean.setY(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the point at the position captured when the row was bound, then
                    // redraws. The remaining rows are rebuilt with new positions, labels and
                    // delete targets.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public List<PointBean> getPointList() {
            return mList;
        }

        /**
         * The new point is appended to the shared list and appears as the last row after the
         * refresh.
         */
        public void addPoint(PointBean pointBean) {
            mList.add(pointBean);
            notifyDataSetChanged();
        }
    }

    /*
     * Keeps a dialog's title, search field and two layout views together with the chosen group and a
     * level counter, all shared with the inner group adapter. Each row the adapter draws compares its
     * group with the shared choice to pick its colours. A click on a row stores that group as the
     * choice, resets the search area, sets the title, redraws the list and passes the group to
     * showListView.
     */

    // Adapter for the group list; the chosen group is highlighted and a click switches to it
    private class GropupAdapter extends BaseAdapter {
        List<GroupEnum> mList;

        public GropupAdapter(List<GroupEnum> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Every row returns null here and 0 from getItemId, so getView reads groups straight
            // from mList.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused.
            View view = View.inflate(MyApp.getContext(), R.layout.item_grouptype, null);
            TextView tv = (TextView) view.findViewById(R.id.id_name);

            View  vie=view.findViewById(R.id.id_view);
            final GroupEnum groupEnum = mList.get(position);
            tv.setText(groupEnum.getGroupName());
            // Identity comparison works because each enum constant exists only once.
            if (mGrouBeanChose == groupEnum) {
                vie.setVisibility(View.VISIBLE);
                tv.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                tv.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
            } else {
                vie.setVisibility(View.INVISIBLE);
                tv.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.maincolor));
                tv.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_color));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text and hiding the search layout brings back the top bar
                    // before the group changes.
                    mSearchEdit.setText("");
                    mTopLayout.setVisibility(View.VISIBLE);
                    mSearchLayout.setVisibility(View.GONE);
                    mGrouBeanChose = groupEnum;
                    // For a group named A at level 1 the title becomes A(第1层).
                    mTitle.setText(groupEnum.getGroupName()+"(第"+mNowLevel+"层)");
                    // Redraws the rows so the highlight moves to the new choice instead of staying
                    // on the old one.
                    notifyDataSetChanged();
                    showListView(groupEnum);
                }
            });
            return view;
        }

    }
}
