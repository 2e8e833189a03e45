/*
 * Shows one category of selectable actions in a list and stores the one the user taps as the
 * action bound to a key. The three-argument constructor takes that key and a state number, and
 * reads any JSON already stored under the key so the matching row can be drawn as checked. When
 * the view is created, initView fills mChoseActionBeanList for the chosen category (fixed enum
 * lists, saved automations from the database, or installed apps) and hands it to ObjAdapter, while
 * setFind filters that list as the search text changes. A row tap builds an ActionBean, sometimes
 * after asking for detail input, writes it as JSON under the same key and finishes the host
 * activity.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.EditAction;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ChoseActionBean;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.Enum.GroupEnum;
import com.zenmeza.ycjiejin.Bean.AppBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.LoopUtils;
import com.zenmeza.ycjiejin.imp.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：绑定执行关联的动作
 * <p/>
 */

@SuppressLint("ValidFragment")
public class BindFragment extends Fragment {

    private static final String TAG = "BindFragment";
    Activity mActivity;

    /**
     * These are filled by the generated view binder in onCreateView and set to null by
     * ButterKnife.unbind in onDestroyView, so they are usable only between those two calls.
     */
    @Bind(R.id.id_add_bt)
    TextView mIdAddBt;
    @Bind(R.id.id_detail)
    TextView mIdDetail;
    @Bind(R.id.id_empty_layout)
    LinearLayout mIdEmptyLayout;
    @Bind(R.id.id_search_edit)
    EditText mIdSearchEdit;
    @Bind(R.id.id_clear)
    ImageView mIdClear;
    @Bind(R.id.id_search_layout)
    LinearLayout mIdSearchLayout;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    /**
     * Full, unfiltered list for the current category. Search results are always built from it, and
     * when no filter is active the adapter holds this same list object, so items added to it later
     * still appear after a refresh.
     */
    private List<ChoseActionBean> mChoseActionBeanList;
    private List<AppBean> mAppList;
    private Handler mHandler;

    /**
     * Set per instance by the constructor or from the attached activity; it is used for inflating
     * rows, Glide and the Activity cast in the click handlers.
     */
    private Context mContext;
    /**
     * Selects the category in initView: 0 to 5 each pick a list, and any other value leaves the
     * list empty. The default and one-argument constructors leave it at 0.
     */
    private int mState = 0;
    private String mBindEnumString;//动作绑定枚举类型
    private ObjAdapter mObjAdapter;
    /**
     * Current search term, shared with ObjAdapter: the text watcher sets it, setData overwrites
     * it, and getView highlights it in row names when it is non-empty.
     */
    private String mSearchName;
    /**
     * Action stored earlier under mBindEnumString, or null when nothing was stored; getView
     * compares its name with each row to mark the checked one.
     */
    private ActionBean mActionBean;

    public BindFragment() {
    }

    public BindFragment(Context context) {
        this.mContext = context;
    }

    @SuppressLint("ValidFragment")
    public BindFragment(Context context, String bindEnumString, int state) {
        this.mContext = context;
        this.mBindEnumString = bindEnumString;
        this.mState = state;
        // The stored JSON is read under the same key that the row click later writes, so reopening
        // the screen shows the last saved choice as checked.
        String json = DataUtil.getDirectData(mContext, mBindEnumString);
        if (!TextUtils.isEmpty(json)) {
            mActionBean = new ArrayGson().fromJson(json, ActionBean.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the default constructor, mContext is still null here and falls back to the
        // activity saved in onAttach, which runs before onCreateView; mBindEnumString and mState
        // keep their defaults in that case.
        if (mContext == null) {
            mContext = getMyActivity();
        }

        View view = View.inflate(mContext, R.layout.fragment_bind_action, null);
        // Binding must come before initView, which reads the bound fields and would otherwise hit
        // null views.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    public void initView() {
        //绑定控件
        setFind();
        // A fresh list on each call, so running initView again does not duplicate entries.
        mChoseActionBeanList = new ArrayList<>();
        switch (mState) {
            case 0:
                mIdEmptyLayout.setVisibility(View.GONE);
                //手机，手机设备，通过自动发起的动作
                mIdSearchLayout.setVisibility(View.GONE);
                add(ActionEnum.TOOL_AUTOLIST,ActionEnum.LOGIC_PAUSE,ActionEnum.LOGIC_RESUME,ActionEnum.LOGIC_STOP,
                        ActionEnum.TOOL_VIEW);
                break;
            case 1:
                //桌面配置的动作
                mIdSearchLayout.setVisibility(View.VISIBLE);
                List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
                if (autoBeanList.size() > 0) {
                    for (AutoBean autoBean : autoBeanList) {
                        // Each saved automation becomes one row, with its id in the remark
                        // position that the row click later copies into the detail's autoID. In
                        // the slots where add() passes isAs, isVip, the OS level and hasDetail,
                        // these rows get false, true, 26 and false, so a tap takes the direct save
                        // path.
                        ChoseActionBean choseActionBean = new ChoseActionBean(
                                GroupEnum.AUTO,
                                ActionEnum.AUTO_NAME,
                                autoBean.getAutoName(),
                                autoBean.getAutoID(),
                                R.drawable.auto_play,
                                false, true, 26, false);
                        choseActionBean.setAutoIconString(autoBean.getAutoIcon());
                        mChoseActionBeanList.add(choseActionBean);
                    }
                }
                break;
            case 2:
                mIdEmptyLayout.setVisibility(View.GONE);
                //所有软件配置的动作
                mIdSearchLayout.setVisibility(View.VISIBLE);
                // Rows are added to the same list object the adapter is built on below, so they
                // show up whether the callback runs before or after the adapter exists; the null
                // check covers the earlier case.
                LoopUtils.getAllAPP(new LoopUtils.OnAppListListener() {
                    @Override
                    public void result(List<AppBean> appList) {
                        if (appList.size() > 0) {
                            for (AppBean appBean : appList) {
                                Drawable appIcon = appBean.getAppIcon();
                                // The package name goes into the remark position and the app's own
                                // icon is kept as a drawable; getView reads the icon and the row
                                // click reads the package name.
                                ChoseActionBean choseActionBean = new ChoseActionBean(
                                        GroupEnum.APP,
                                        ActionEnum.APP_OPEN,
                                        appBean.getAppName(),
                                        appBean.getPackageName(),
                                        R.drawable.app_open,
                                        false, false, 26, false);
                                choseActionBean.setDrawable(appIcon);
                                mChoseActionBeanList.add(choseActionBean);


                                // setData runs once per added app, passing the full list again and
                                // resetting the search term to an empty string, which clears any
                                // active highlight.
                                if (mObjAdapter != null) {
                                    mObjAdapter.setData(mChoseActionBeanList, "");
                                }
                            }
                        }
                    }
                });
                break;
            case 3:
                mIdEmptyLayout.setVisibility(View.GONE);
                //工具，小工具
                mIdSearchLayout.setVisibility(View.GONE);
                add(
                        ActionEnum.TOOL_SHORTCUT_APP,
                        ActionEnum.TOOL_SHORTCUT_APP_SHARE,
                        ActionEnum.TOOL_SHORTCUT_RECT_SHARE,
                        ActionEnum.TOOL_COPY_RECT_RAMDON,
                        ActionEnum.TOOL_COPY_FULL,
                        ActionEnum.TOOL_QQ,
                        ActionEnum.TOOL_AUTO_USER,
                        ActionEnum.TOOL_CALL,
                        ActionEnum.TOOL_URL_SCHEME,
                        ActionEnum.TOOL_SYS_INTENT,
                        ActionEnum.TOOL_WEB,
                        ActionEnum.TOOL_GIF,
                        ActionEnum.TOOL_OCR,
                        ActionEnum.TOOL_AUTOLIST,
                        ActionEnum.TOOL_ZXING_RESLOVE,
                        ActionEnum.TOOL_WX_SAO,
                        ActionEnum.TOOL_ZFB_SAO,
                        ActionEnum.TOOL_ZFB_SHOU,
                        ActionEnum.TOOL_ZFB_FU,
                        ActionEnum.TOOL_MUSIC_PLAY,
                        ActionEnum.TOOL_MUSIC_PAUSE,
                        ActionEnum.TOOL_MUSIC_PRE,
                        ActionEnum.TOOL_MUSIC_NEXT);
                break;
            case 4:
                mIdEmptyLayout.setVisibility(View.GONE);
                //动作，系统发起的动作
                mIdSearchLayout.setVisibility(View.GONE);
                add(
                        ActionEnum.ACTION_CLICK_PLUS,
                        ActionEnum.ACTION_LONG_CLICK,
                        ActionEnum.ACTION_SWIPE,
                        ActionEnum.ACTION_DRAP,
                        ActionEnum.ACTION_BACK,
                        ActionEnum.ACTION_HOME,
                        ActionEnum.ACTION_RECENT,
                        ActionEnum.ACTION_POWER,
                        ActionEnum.ACTION_NOTIC_DOWN,
                        ActionEnum.ACTION_NOTIC_UP,
                        ActionEnum.ACTION_CLEAR,
                        ActionEnum.ACTION_SCREEN_ON,
                        ActionEnum.ACTION_SCREEN_LOCK,
                        ActionEnum.ACTION_CLICK_RECT,
                        ActionEnum.ACTION_CLICK_POINTS,
                        ActionEnum.ACTION_SWIPE_PATH,
                        ActionEnum.ACTION_SWIPE_BIG,
                        ActionEnum.ACTION_SWIPE_SMALL);
                break;
            case 5:
                mIdEmptyLayout.setVisibility(View.GONE);
                //系统，系统设置
                mIdSearchLayout.setVisibility(View.GONE);
                add(
                        ActionEnum.SYSTEM_WIFI,
                        ActionEnum.SYSTEM_BLUE,
                        ActionEnum.SYSTEM_LIGHT,
                        ActionEnum.SYSTEM_GPS,
                        ActionEnum.SYSTEM_GPRS,
                        ActionEnum.SYSTEM_FLY,
                        ActionEnum.SYSTEM_NFC,
                        ActionEnum.SYSTEM_NOTC,
                        ActionEnum.SYSTEM_VOLUME_NUM,
                        ActionEnum.SYSTEM_SCREEN_NUM,
                        ActionEnum.SYSTEM_MODEL_QUEIT,
                        ActionEnum.SYSTEM_MODEL_VIBRARY,
                        ActionEnum.SYSTEM_MODEL_STANDER,
                        ActionEnum.SYSTEM_GOTO_SETTING,
                        ActionEnum.SYSTEM_GOTO_WIFI,
                        ActionEnum.SYSTEM_GOTO_FLY,
                        ActionEnum.SYSTEM_GOTO_DEV,
                        ActionEnum.SYSTEM_GOTO_TF,
                        ActionEnum.SYSTEM_GOTO_APP,
                        ActionEnum.SYSTEM_GOTO_AS);
                break;
            default:
                break;
        }

        // The adapter receives the list object itself, so later additions such as those from the
        // app callback become visible on the next notifyDataSetChanged.
        mObjAdapter = new ObjAdapter(mChoseActionBeanList);
        mIdListview.setAdapter(mObjAdapter);
    }

    /**
     * Builds one row straight from each enum constant in the order given, which is the order shown
     * on screen; duplicates are not removed.
     */
    private void add(ActionEnum... acs) {
        for (ActionEnum actionEnum : acs) {
            mChoseActionBeanList.add(new ChoseActionBean(actionEnum.getGroupType(), actionEnum, actionEnum.getActionName(), actionEnum.getActionRemark(),
                    actionEnum.getActionImg(), actionEnum.isAs(), actionEnum.isVip(), actionEnum.getAndroidOS(), actionEnum.isHasDetail()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in onCreateView; after this the bound fields stay null until
        // the view is created again.
        ButterKnife.unbind(this);
    }


    /**
     * Opens the screen for adding a new action with no preset arguments, using the application
     * context rather than mContext.
     */
    @OnClick(R.id.id_add_bt)
    public void onViewClicked() {
        //跳转到Activity界面
        AutoUtils.gotAddActionActivity(MyApp.getContext(), null, null);
    }

    /**
     * Wires the clear button and the live filter. It runs before the adapter is built, which is
     * why the watcher checks mObjAdapter for null.
     */
    private void setFind() {
        //清空文本框
        mIdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIdSearchEdit.setText("");
            }
        });
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchName = s.toString();
                // An empty field hides the clear button and restores the full list with a null
                // term, so getView shows plain names.
                if (TextUtils.isEmpty(mSearchName)) {
                    //说明此时，文本框没有文字，只需要直接复位成原始ListVIew
                    mIdClear.setVisibility(View.GONE);
                    if (mObjAdapter != null) {
                        mObjAdapter.setData(mChoseActionBeanList, null);
                    }
                } else {
                    mIdClear.setVisibility(View.VISIBLE);
                    //说明此时，文本框有文字，需要判断当前集合中，是否存在可以查询的类型
                    List<ChoseActionBean> cs = new ArrayList<>();
                    if (mChoseActionBeanList != null && mChoseActionBeanList.size() > 0) {
                        // Filtering restarts from the full list on every keystroke, so deleting
                        // characters widens the results again. The test is a case-sensitive
                        // substring match: with rows WiFi and Wallpaper, typing Wa leaves only
                        // Wallpaper, while wa matches neither.
                        for (ChoseActionBean choseActionBean : mChoseActionBeanList) {
                            if (choseActionBean.getActionName().contains(mSearchName) || choseActionBean.getActionName().equals(mSearchName))
                                cs.add(choseActionBean);
                        }
                        if (mObjAdapter != null) {
                            // When the full list is empty, the adapter is left as it was.
                            mObjAdapter.setData(cs, mSearchName);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 新的ListView的适配器
    private class ObjAdapter extends BaseAdapter {

        /**
         * Points either at the fragment's full list or at a filtered list from the search watcher;
         * setData swaps it.
         */
        private List<ChoseActionBean> mList;

        public ObjAdapter(List<ChoseActionBean> list) {
            this.mList = list;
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
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows rather than failing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_chose, null);
            ImageView imgTv = (ImageView) view.findViewById(R.id.id_img);
            RoundedImageView app_icon = (RoundedImageView) view.findViewById(R.id.auto_icon);
            ImageView mCheckedIv = (ImageView) view.findViewById(R.id.id_checked);
            ImageView mUncheckedIv = (ImageView) view.findViewById(R.id.id_unchecked);
            TextView mNameTv = (TextView) view.findViewById(R.id.id_name);

            final ChoseActionBean choseActionBean = mList.get(position);
            //初始化状态
            switch (choseActionBean.getActionType()) {
                case APP_OPEN:
                    imgTv.setVisibility(View.GONE);
                    app_icon.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(choseActionBean.getDrawable()).into(app_icon);
                    break;
                case AUTO_NAME:
                    imgTv.setVisibility(View.GONE);
                    app_icon.setVisibility(View.VISIBLE);
                    // An automation with no saved icon string gets the default small icon;
                    // otherwise ImgUtil turns the string into a bitmap.
                    String autoIconString = choseActionBean.getAutoIconString();
                    if (TextUtils.isEmpty(autoIconString)) {
                        Glide.with(mContext).load(R.drawable.icon_small).into(app_icon);
                    } else {
                        Glide.with(mContext).load(ImgUtil.stringToBitMap(autoIconString)).into(app_icon);
                    }

                    break;

                default:
                    imgTv.setVisibility(View.VISIBLE);
                    app_icon.setVisibility(View.GONE);
                    Glide.with(mContext).load(choseActionBean.getActionImg()).into(imgTv);
                    break;
            }
            String actionName = choseActionBean.getActionName();
            // Highlighting wraps every occurrence of the term in a red font tag and renders the
            // result as HTML. With the name Screen on and the term on, the text becomes Screen
            // <font color='#FF0000'>on</font>, so the last two letters show red.
            if (TextUtils.isEmpty(mSearchName)) {
                mNameTv.setText(actionName);
            } else {
                //文本不为空，高亮显示限定文字
                actionName = actionName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                mNameTv.setText(Html.fromHtml(actionName));
            }

            //判断传递过来的是否为空
            if(mActionBean == null){
                mCheckedIv.setVisibility(View.GONE);
                mUncheckedIv.setVisibility(View.VISIBLE);
            }else{
                //不为空，需要判断，是否为该项
                if(mActionBean.getActionName().equals(choseActionBean.getActionName())){
                    mCheckedIv.setVisibility(View.VISIBLE);
                    mUncheckedIv.setVisibility(View.GONE);
                }else{
                    mCheckedIv.setVisibility(View.GONE);
                    mUncheckedIv.setVisibility(View.VISIBLE);
                }
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断该项，是否包含detail
                    if(choseActionBean.isHasDetail()){
                        EditAction.getInstance().choseActionType(choseActionBean.getActionType(), null, 1, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean isTrue, DetailBean detailBean) {
                                //创建动作
                                ActionBean actionBean = new ActionBean();
                                //进行保存
                                actionBean.setActionType(choseActionBean.getActionType().toString());
                                actionBean.setActionName(choseActionBean.getActionName());
                                actionBean.setEnable(true);
                                // The detail returned by the editor is stored as JSON inside the
                                // action, which is itself stored as JSON under mBindEnumString.
                                actionBean.setJsonDetail(new Gson().toJson(detailBean));
                                DataUtil.setDirectData(mContext, mBindEnumString, new Gson().toJson(actionBean));
                                notifyDataSetChanged();
                                // Assumes mContext is an Activity; any other context would
                                // fail this cast.
                                Activity activity = (Activity) mContext;
                                activity.finish();
                            }
                        });
                        return;
                    }
                    ActionBean actionBean = new ActionBean();
                    //进行保存
                    actionBean.setActionType(choseActionBean.getActionType().toString());
                    actionBean.setActionName(choseActionBean.getActionName());
                    actionBean.setEnable(true);

                    // Automation rows carry their id in the remark field set in initView, so it
                    // becomes the detail's autoID.
                    if(choseActionBean.getActionType() == ActionEnum.AUTO_NAME){
                        DetailBean detailBean = new DetailBean();
                        detailBean.setAutoID(choseActionBean.getActionRemark());
                        String jsonDetail = new Gson().toJson(detailBean);
                        actionBean.setJsonDetail(jsonDetail);
                        LogUtil.d(TAG,"绑定动作："+jsonDetail);
                    }

                    // App rows carry the package name in the remark field, so the detail gets both
                    // the app name and the package.
                    if(choseActionBean.getActionType() == ActionEnum.APP_OPEN){
                        DetailBean detailBean = new DetailBean();
                        detailBean.setAppName(choseActionBean.getActionName());
                        detailBean.setPackName(choseActionBean.getActionRemark());
                        String jsonDetail = new Gson().toJson(detailBean);
                        actionBean.setJsonDetail(jsonDetail);
                        LogUtil.d(TAG,"绑定动作："+jsonDetail);
                    }
                    // Other action types are saved with no detail JSON. Writing under
                    // mBindEnumString replaces whatever was bound before, and finishing the
                    // activity closes the screen right after.
                    DataUtil.setDirectData(mContext, mBindEnumString, new Gson().toJson(actionBean));
                    notifyDataSetChanged();
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
            });
            return view;
        }

        public void setData(List<ChoseActionBean> list, String name) {
            this.mList = list;
            // The term given here drives highlighting for every row; passing null or an empty
            // string shows plain names.
            mSearchName = name;
            notifyDataSetChanged();
        }
    }

}
