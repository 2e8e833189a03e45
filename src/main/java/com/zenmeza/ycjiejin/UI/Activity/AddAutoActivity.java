/*
 * Screen for creating a new automation or editing a stored one, covering its name, icon,
 * background colour, repeat count, optional executor and ordered list of actions. initView picks
 * the mode from the "autoID" extra: when it is empty a fresh ID and defaults are used, otherwise
 * the AutoBean with that ID is loaded, and in both cases the ID is written to the shared static
 * ActionData.mNowAddAutoID. Actions enter the list through ActionAdapter, either from the
 * EditAction chooser callback or from ActionBean events posted on EventBus. A
 * SendMsgGetActionListBean event makes the activity hand the current list back to EditAction's
 * result listener. saveData builds an AutoBean from the edited state, passes it to
 * AutoBeanSqlUtil.add, and then returns to MainActivity.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.ActionSDK.EditAction;
import com.zenmeza.ycjiejin.imp.OnActionBeanListener;
import com.zenmeza.ycjiejin.ActionSDK.ExecuteSDK;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.Bean.SendMsgGetActionListBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.MathUtils;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All edits live in the fields below until saveData runs; leaving through the back dialog discards
 * them.
 */
public class AddAutoActivity extends BaseActivity {

    private static final String TAG = "AddAutoActivity";
    @Bind(R.id.auto_color)
    ImageView mAutoColor;

    /**
     * Colour string read by Color.parseColor; it defaults to "#1E90FF" for a new automation or
     * when the stored value is empty, and it is saved as the last AutoBean argument.
     */
    private String mBgRgb;

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.auto_icon)
    RoundedImageView mAutoIcon;
    @Bind(R.id.id_edit_name)
    EditText mIdEditName;
    @Bind(R.id.id_edit_name_clear)
    ImageView mIdEditNameClear;
    @Bind(R.id.id_execute_img)
    ImageView mIdExecuteImg;
    @Bind(R.id.id_execute_name)
    TextView mIdExecuteName;
    @Bind(R.id.id_execute_detail)
    TextView mIdExecuteDetail;
    @Bind(R.id.id_execute_del)
    ImageView mIdExecuteDel;
    @Bind(R.id.id_now_execut_layout)
    LinearLayout mIdNowExecutLayout;
    @Bind(R.id.id_add_execute)
    TextView mIdAddExecute;
    @Bind(R.id.top_layout)
    LinearLayout mTopLayout;
    @Bind(R.id.id_full)
    ImageView mIdFull;
    @Bind(R.id.id_action_listview)
    SwipeMenuRecyclerView mIdActionListview;
    @Bind(R.id.id_btcolor)
    ImageView mIdBtcolor;

    @Bind(R.id.id_add_action)
    TextView mIdAddAction;
    /**
     * Null means no executor, and freshExecuteView then shows the add button instead of the
     * executor row.
     */
    private ExecuteBean mExecuteBean;
    /**
     * Repeat count: 1 for a new automation, -1 shown as the unlimited label, and any other value
     * shown as its number.
     */
    private int mRepeat;

    @Bind(R.id.id_main)
    LinearLayout mIdMain;
    @Bind(R.id.id_edit_name_layout)
    RelativeLayout mIdEditNameLayout;
    @Bind(R.id.id_view)
    View mIdView;

    @Bind(R.id.id_repeat)
    TextView mIdRepeat;
    /**
     * Icon image encoded as a string by ImgUtil.bitmapToString; empty means no icon yet, which
     * also hides the edit entry in the icon menu.
     */
    private String mAutoIconString;
    /**
     * Created by showListView; its data list is what saveData stores and what is handed back on
     * SendMsgGetActionListBean.
     */
    private ActionAdapter mActionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto);
        // Must come before initView, which reads and writes the bound views.
        ButterKnife.bind(this);
        initView();
        // Paired with the unregister in onDestroy; the adapter already exists by now because
        // initView has run.
        EventBus.getDefault().register(this);
        StateBarUtil.immersive(AddAutoActivity.this);
        // The immersive status bar lets content draw under it, so a top margin equal to the bar
        // height moves mIdMain just below it.
        setTopMargin(mIdMain, StateBarUtil.getStatusBarHeight(this));

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops EventBus from keeping a reference to, and delivering
        // events to, a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Requires the view's LayoutParams to be MarginLayoutParams, or the cast throws
     * ClassCastException; the left, right and bottom margins are kept and only the top margin is
     * replaced.
     */
    public void setTopMargin(View view, int statusHeight) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, statusHeight, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    private void initView() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Only a confirming answer hides the EditAction UI and finishes; cancelling keeps
                // every edit in place.
                LayoutDialogUtil.showSureDialog(AddAutoActivity.this, true, "温馨提示", "您是否要退出本次编辑么？",
                        true, true, "取消", "确定退出", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean success) {
                                if (success){
                                    EditAction.getInstance().hide();
                                    finish();
                                }
                            }
                        });

            }

            @Override
            public void onMenuClick(View v) {
                // The title bar menu button is the only save path shown here.
                saveData();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        mIdEditNameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIdEditName.setText("");
            }
        });
        // Shows the clear button only while the name is non-empty; setText calls in initView also
        // trigger this, so a loaded name shows it.
        mIdEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    mIdEditNameClear.setVisibility(View.GONE);
                } else {
                    mIdEditNameClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shared static state: other code that reads ActionData.mNowAddAutoID sees the automation
        // being edited, including a newly created ID.
        ActionData.mNowAddAutoID = getIntent().getStringExtra("autoID");
        if (TextUtils.isEmpty(ActionData.mNowAddAutoID)){
            //新增
            mRepeat = 1;
            ActionData.mNowAddAutoID = TimeUtils.createAutoID();
            // A new automation starts with a Hand-type executor rather than null, so its executor
            // row is visible from the start.
            mExecuteBean = new ExecuteBean(ExecuteSDK.GroupExecuteType.Hand.toString(),
                    ExecuteSDK.GroupExecuteType.Hand.name(), "", "", true);
            List<ActionBean> list = new ArrayList<>();
            showListView(list);
            // An optional "autoName" extra pre-fills the name field for a new automation.
            String autoStr = getIntent().getStringExtra("autoName");
            if (!TextUtils.isEmpty(autoStr)){
                mIdEditName.setText(autoStr);
            }
            mAutoIconString = "";
            mBgRgb = "#1E90FF";
            mAutoColor.setColorFilter(Color.parseColor(mBgRgb));
            ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
        }else {
            //编辑
            AutoBean aB = AutoBeanSqlUtil.getInstance().searchByID(ActionData.mNowAddAutoID);
            // Edit mode copies every stored value into the fields, so saveData writes them back
            // unchanged unless the user edits them.
            mRepeat = aB.getRepeatNum();
            mIdEditName.setText(aB.getAutoName());
            mExecuteBean = aB.getExecuteBean();
            mAutoIconString = aB.getAutoIcon();
            mBgRgb = aB.getBgColorRgb();
            // An empty stored colour falls back to the same default as a new automation.
            if (TextUtils.isEmpty(mBgRgb))
                mBgRgb = "#1E90FF";
            mAutoColor.setColorFilter(Color.parseColor(mBgRgb));
            ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
            showListView(aB.getActionList());
        }

        // For example, -1 shows the unlimited label and 5 shows "5".
        if (mRepeat == -1){
            mIdRepeat.setText("无限");
        } else {
            mIdRepeat.setText("" + mRepeat);
        }

        // Tints both the swatch and the button with the current colour; a parse failure here is
        // caught and printed, not thrown.
        try {
            mAutoColor.setColorFilter(Color.parseColor(mBgRgb));
            mIdBtcolor.setColorFilter(Color.parseColor(mBgRgb));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after both branches have set mExecuteBean, so the executor area matches the loaded
        // or default state.
        freshExecuteView();
    }

    /**
     * 收到请求后把当前动作列表回传给动作对话框
     * @param sendMsgGetActionListBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendMsgGetActionListBean sendMsgGetActionListBean) {
        // Needs both a listener set on EditAction and an adapter from showListView; the adapter's
        // own data list is passed, not a copy made here.
        if (EditAction.mOnActionListenerRes != null && mActionAdapter != null)
            EditAction.mOnActionListenerRes.result(mActionAdapter.getData());
    }

    /**
     * 接收ActionBean并加入动作列表
     * @param actionBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionBean actionBean) {
        // Delivered on the main thread, so the adapter can update the list view; the add-action
        // chooser callback also calls this directly.
        if (mActionAdapter != null)
            mActionAdapter.addBean(actionBean);
    }

    /**
     * 展示动作
     * @param list
     */
    private void showListView(List<ActionBean> list) {
        // The given list becomes the adapter's data and replaces any earlier adapter on the list
        // view.
        mActionAdapter = new ActionAdapter(this, mIdActionListview, list);
        mIdActionListview.setAdapter(mActionAdapter);
    }

    /**
     * 刷新执行者View
     */
    private void freshExecuteView() {
        // Exactly one of the executor row and the add button is visible at a time.
        if (mExecuteBean != null) {
            mIdNowExecutLayout.setVisibility(View.VISIBLE);
            mIdAddExecute.setVisibility(View.GONE);
            mIdExecuteName.setText(mExecuteBean.getName());
            // The detail text is HTML rendered with Html.fromHtml, and the image is chosen by
            // executor type and loaded by Glide with the application context.
            String detail = ExecuteSDK.getInstance().getShowDetail(mExecuteBean);
            mIdExecuteDetail.setText(Html.fromHtml(detail));
            Glide.with(MyApp.getContext())
                    .load(ExecuteSDK.getInstance().getExecuteImgByType(mExecuteBean.getType()))
                    .into(mIdExecuteImg);
        } else {
            mIdNowExecutLayout.setVisibility(View.GONE);
            mIdAddExecute.setVisibility(View.VISIBLE);
        }
    }

    private void saveData() {
        // An empty action list stops the save with an error toast, and nothing is stored.
        List<ActionBean> list = mActionAdapter.getData();
        if (list.size() == 0){
            ToastUtil.err("您还没添加动作哦！");
            return;
        }

        //1.获取基础信息：
        String autoName = mIdEditName.getText().toString();
        // An empty name is replaced by a default prefix followed by TimeUtils.getCurrentTime().
        if (TextUtils.isEmpty(autoName)){
            //生成默认值
            autoName = "新自动化" + TimeUtils.getCurrentTime();
        }
        // True when any action's isAs() is true; for example, with three actions where only the
        // second returns true, the loop sets it and stops at the second.
        boolean asWidget = false;
        for (ActionBean bean : list){
            if (bean.isAs()){
                asWidget = true;
                break;
            }
        }
        // 2. 创建AutoBean
        AutoBean autoBean = new AutoBean(null,
                ActionData.mNowAddAutoID,
                "",
                autoName,
                mAutoIconString,
                "",
                "666",
                "",
                mRepeat,
                asWidget,
                true,
                false,
                TimeUtils.getCurrentTime(),
                PhoneUtil.getIMEI(MyApp.getContext()),
                "",
                -1,
                mExecuteBean,
                null,
                list,
                true,
                mBgRgb);
        // After the add comes a success toast, the EditAction UI is hidden, MainActivity is
        // started and this screen finishes.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        EditAction.getInstance().hide();
        startActivity(new Intent(AddAutoActivity.this,MainActivity.class));
        finish();
    }

    /**
     * Full-screen flag; it starts false for each new activity instance and is flipped by the
     * id_full button.
     */
    boolean isFull = false;

    /**
     * These nine ids must match the listeners set up in the view binder, which routes every one of
     * them into this method.
     */
    @OnClick({R.id.id_full, R.id.id_add_execute, R.id.id_execute_del, R.id.id_now_execut_layout, R.id.id_repeat, R.id.id_add_action,
            R.id.auto_icon, R.id.auto_color, R.id.id_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auto_color:
                //修改背景色
                choseBgColor();
                break;
            case R.id.auto_icon:
                //设置图标
                setAutoIcon();
                break;
            // Both the executor row and the add button open the executor editor with the current
            // bean, which may be null; on failure the old bean is kept, but the view is refreshed
            // either way.
            case R.id.id_now_execut_layout:
            case R.id.id_add_execute:
                //添加动作执行者
                ExecuteSDK.getInstance().addExecuteMethod(MyApp.getContext(), mExecuteBean, new ExecuteSDK.OnExecuteListener() {
                    @Override
                    public void result(boolean success, ExecuteBean bean) {
                        if (success)
                            mExecuteBean = bean;
                        freshExecuteView();
                    }
                });
                break;
            case R.id.id_execute_del:
                //删除执行者
                mExecuteBean = null;
                freshExecuteView();
                break;
            case R.id.id_repeat:
                //选择重复次数
                String menuTime[] = {"1次", "5次", "10次", "100次", "无限次", "自定义"};
                YYSDK.getInstance().showBottomListMenu(this, null, menuTime, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String result) {
                        switch (position) {
                            case 0:
                                mRepeat = 1;
                                mIdRepeat.setText("" + mRepeat);
                                break;
                            case 1:
                                mRepeat = 5;
                                mIdRepeat.setText("" + mRepeat);
                                break;
                            case 2:
                                mRepeat = 10;
                                mIdRepeat.setText("" + mRepeat);
                                break;
                            case 3:
                                mRepeat = 100;
                                mIdRepeat.setText("" + mRepeat);
                                break;
                            case 4:
                                mRepeat = -1;
                                mIdRepeat.setText("无限");
                                break;
                            case 5:
                                //自定义
                                LayoutDialogUtil.getInstance().edit(AddAutoActivity.this,
                                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                        "重复次数", "请输入重复次数", "" + mRepeat, new LayoutDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String res) {
                                                mRepeat = MathUtils.parseInt(res);
                                                if (mRepeat == -1){
                                                    mIdRepeat.setText("无限");
                                                } else {
                                                    mIdRepeat.setText("" + mRepeat);
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                });
                break;
            case R.id.id_full:
                //全屏编辑
                isFull = !isFull;
                if (isFull) {
                    mIdFull.setRotation(180);
                    mTopLayout.setVisibility(View.GONE);
                    mAutoIcon.setVisibility(View.GONE);
                    mIdEditNameLayout.setVisibility(View.GONE);
                } else {
                    mIdFull.setRotation(0);
                    mTopLayout.setVisibility(View.VISIBLE);
                    mAutoIcon.setVisibility(View.VISIBLE);
                    mIdEditNameLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.id_add_action:
                //添加动作
                    if (!YYPerUtils.hasOp()){
                        ToastUtil.warning("请先打开悬浮权限！");
                        YYPerUtils.openOp();
                        return;
                    }

                //打开动作选择
                EditAction.getInstance().choseAction(this, 1, new OnActionBeanListener() {
                    @Override
                    public void result(boolean isSuccess, ActionBean bean) {
                        if (isSuccess && bean != null) onMessageEvent(bean);
                    }
                });
                break;

        }
    }

    private void choseBgColor() {
        // The picker opens at the current colour; on success the string and both tints change
        // together, so they stay in step.
        YYSDK.getInstance().choseColor(this, mBgRgb, null, new YYSDK.OnColorListener() {
            @Override
            public void result(boolean success, String colorRgb) {
                if (success) {
                    mBgRgb = colorRgb;
                    mAutoColor.setColorFilter(Color.parseColor(colorRgb));
                    mIdBtcolor.setColorFilter(Color.parseColor(colorRgb));
                }
            }
        });
    }

    private void setAutoIcon() {
        // Three entries always appear, and a fourth edit entry appears only when an icon exists,
        // so position 3 is reachable only with a non-empty mAutoIconString.
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(mAutoIconString)) {
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, "前往拍照", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));

            list.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, "应用图标", null));
        } else {
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, "前往拍照", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));

            list.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, "应用图标", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "编辑图片", null));
        }
        LayoutDialogUtil.getInstance().buttomMenuDialog(this, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        //拍照
                        YYPerUtils.camera(new OnPerListener() {
                            @Override
                            public void result(boolean success, String msg) {
                                if (success) {
                                    YYImgSDK.getInstance(AddAutoActivity.this).camera("", new YYImgSDK.OnPicListener() {
                                        @Override
                                        public void result(boolean success, String msg, List<ImageBean> list) {
                                            resloveIcon(success, list);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        //选择相册
                        YYPerUtils.sd(new OnPerListener() {
                            @Override
                            public void result(boolean success, String msg) {
                                if (success) {
                                    YYImgSDK.getInstance(AddAutoActivity.this).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                                        @Override
                                        public void result(boolean success, String msg, List<ImageBean> list) {
                                            resloveIcon(success, list);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 2:
                        //应用图标
                        YYSDK.getInstance().choseAPP(AddAutoActivity.this, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean success, AppBean appBean) {
                                if (success) {
                                    Bitmap bitmap = drawableToBitamp(appBean.getAppIcon());
                                    mAutoIconString = ImgUtil.bitmapToString(bitmap);
                                    ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                                }
                            }
                        });
                        break;
                    case 3:
                        //编辑
                        Bitmap bitmap = ImgUtil.stringToBitMap(mAutoIconString);
                        String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap,"temp");
                        YYCutSDK.getInstance(AddAutoActivity.this).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            @Override
                            public void result(boolean success, String msg, Bitmap bitmap) {
                                if (success) {
                                    Bitmap bitmap1 = ImgUtil.zoomImgWidth(bitmap,100);
                                    mAutoIconString = ImgUtil.bitmapToString(bitmap1);
                                    ImgUtil.setAutoIcon(mAutoIcon,mAutoIconString);
                                }
                            }
                        });

                        break;
                }

            }
        }, false);
    }

    /**
     * Uses only the first image in the list; after a square crop the result is scaled to width 100
     * and stored, and any failure leaves the current icon unchanged.
     */
    private void resloveIcon(boolean success, List<ImageBean> list) {
        if (success) {
            ImageBean bean = list.get(0);
            String path = bean.getImagePath();
            YYCutSDK.getInstance(this).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                @Override
                public void result(boolean success, String msg, Bitmap bitmap) {
                    if (success) {
                        Bitmap bitmap1 = ImgUtil.zoomImgWidth(bitmap,100);
                        mAutoIconString = ImgUtil.bitmapToString(bitmap1);
                        ImgUtil.setAutoIcon(mAutoIcon,mAutoIconString);
                    }
                }
            });
        }
    }
    /**
     * Draws the drawable into a bitmap of its intrinsic size; it needs a positive width and
     * height, because createBitmap rejects sizes of zero or less.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Non-opaque drawables get ARGB_8888 to keep their transparency, while opaque ones use the
        // smaller RGB_565 format.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the full bitmap size makes draw fill the whole canvas instead of
        // using the drawable's previous bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
