package com.zenmeza.ycjiejin.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.AD.OnBasicListener;
import com.zenmeza.ycjiejin.APP.MyApp;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.AutoUtils.Bean.ChangeDetailBean;
import com.zenmeza.ycjiejin.AutoUtils.IconUtils;
import com.zenmeza.ycjiejin.AutoUtils.TempData;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.Execute.ExecuteSDK;
import com.zenmeza.ycjiejin.Execute.ExecuteType;
import com.zenmeza.ycjiejin.FloatButton.FloatEnum;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.MathUtils;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.wxapi.PhoneUtil;
import com.zenmeza.ycjiejin.wxapi.YYPaySDK;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that edits one automation. Its state lives in the static fields of TempData rather than
 * in this activity, so values survive while the user leaves to pick actions from the floating view
 * and then comes back.
 */
public class AddAutoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddAutoActivity";

    private RoundedImageView mAutoIcon;
    private ImageView mTopBack, mTopSave;
    private TextView mTopTitle;

    private RoundedImageView mIdExecuteImg;
    private TextView mIdExecuteName, mIdExecuteDetail;
    private ImageView mIdExecuteDel, mIdFull;
    private LinearLayout mIdNowExecutLayout, mIdAddExecute, mTopLayout;
    private LinearLayout mIdAddAction;
    private LinearLayout mIdMain;
    private ActionAdapter mActionAdapter;
    private TextView mIdRepeat;
    private SwipeMenuRecyclerView mIdActionListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto);
        // The guard prevents registering twice. EventBus throws if the same subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        init();
        // The layout is drawn under the status bar, so the main view's top margin is set to the
        // status bar height to keep content below it.
        StateBarUtil.immersive(this);
        setTopMargin(mIdMain, StateBarUtil.getStatusBarHeight(this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeDetailBean bean) {
        // Any ChangeDetailBean event rebuilds the execute block and the action list from TempData
        // by running onResume on the main thread, the same path used when the screen returns to
        // the foreground.
        onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws. Only the top margin
     * is replaced, and the other three are kept.
     */
    public void setTopMargin(View v, int margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin);
        v.setLayoutParams(layoutParams);
    }

    private void init() {
        // The title, icon and repeat value are read once from TempData at creation. Later edits
        // update these views directly.
        mTopTitle.setText(TempData.mAutoName);
        IconUtils.setAutoIcon(mAutoIcon, TempData.mAutoIconString);
        // A repeat value of -1 means unlimited and is shown as text instead of a number.
        if (TempData.mRepeat == -1) {
            mIdRepeat.setText("无限");
        } else {
            mIdRepeat.setText(TempData.mRepeat + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        freshExecuteView();
        showListView();
    }

    private void showListView() {
        // A new adapter is built on every resume, so the list always shows the current contents of
        // TempData.mActionList, including actions added from the floating view while this screen
        // was hidden.
        mActionAdapter = new ActionAdapter(1, mIdActionListview, TempData.mActionList);
        mIdActionListview.setAdapter(mActionAdapter);
    }

    private void freshExecuteView() {
        if (TempData.mExecuteBean != null) {
            mIdNowExecutLayout.setVisibility(View.VISIBLE);
            mIdAddExecute.setVisibility(View.GONE);
            mIdExecuteName.setText(TempData.mExecuteBean.getName());
            String info = ExecuteSDK.getInstance().getShowDetail(TempData.mExecuteBean);
            mIdExecuteDetail.setText(Html.fromHtml(info));
            IconUtils.setExecuteIcon(mIdExecuteImg, TempData.mExecuteBean.getExecuteType());
        } else {
            mIdNowExecutLayout.setVisibility(View.GONE);
            mIdAddExecute.setVisibility(View.VISIBLE);
        }
        // The icon is redrawn here too, because choosing a trigger replaces
        // TempData.mAutoIconString.
        IconUtils.setAutoIcon(mAutoIcon, TempData.mAutoIconString);
    }

    private void saveData() {
        if (TempData.mExecuteBean == null) {
            // With no trigger chosen, a manual (Hand) execute bean is stored first, so a saved
            // automation always has one. It is written to TempData before the empty-list check, so
            // it stays there even when the save is rejected.
            TempData.mExecuteBean = new ExecuteBean(ExecuteType.Hand, ExecuteType.Hand.getName(), "", null, true);
        }
        // The saved actions come from the adapter's data, and the adapter was built from
        // TempData.mActionList on the last resume.
        List<ActionBean> actionList = mActionAdapter.getData();
        // Nothing is written and the screen stays open when the list is empty.
        if (actionList.size() == 0) {//没有动作不能保存
            ToastUtil.err("您还没添加动作哦！");
            return;
        }
        String autoName = TempData.mAutoName;
        if (TextUtils.isEmpty(autoName)) {
            // An empty name is replaced with a default name followed by the current time.
            autoName = "新自动化" + TimeUtils.getCurrentTime();
        }
        // hasAS is true as soon as any single action reports isAs, and false for a list where none
        // does.
        boolean hasAS = false;
        for (ActionBean bean:actionList) {
            if(bean.isAs()){
                hasAS = true;
                break;
            }
        }
        // The position value is the number of automations stored before this add, so the new entry
        // goes last. For example, with 3 saved it gets 3.
        AutoBean dataBean = new AutoBean(null, TempData.mAutoID, "", autoName, TempData.mAutoIconString, "",
                TempData.mGroupID, "", TempData.mRepeat, hasAS, true, false,
                TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "",
                AutoBeanSqlUtil.getInstance().searchAll().size(), TempData.mExecuteBean, null, actionList,
                true, true);
        AutoBeanSqlUtil.getInstance().add(dataBean);
        ToastUtil.success("保存成功！");
        // The floating action picker is torn down once the automation is stored, before leaving
        // the screen.
        FloatEnum.destroy(FloatEnum.actionView);
        if (ADSDK.mIsGDT) {
            Intent mIntent = new Intent(AddAutoActivity.this, MainActivity.class);
            startActivity(mIntent);
            finish();
        } else {
            if (YYPaySDK.getVip(MyApp.getContext())) {
                Intent mIntent = new Intent(AddAutoActivity.this, MainActivity.class);
                startActivity(mIntent);
                finish();
            } else {
                // The count is taken after the add, so with 6 already saved, the seventh save
                // shows an ad to a user without VIP. Every branch ends the same way, opening
                // MainActivity and finishing. On the ad path this waits for the callback and
                // ignores isFinish.
                if(AutoBeanSqlUtil.getInstance().searchAll().size() > 6){
                    ADSDK.getInstance().showAD(AddAutoActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isFinish) {
                            Intent mIntent = new Intent(AddAutoActivity.this, MainActivity.class);
                            startActivity(mIntent);
                            finish();
                        }
                    });
                } else {
                    Intent mIntent = new Intent(AddAutoActivity.this, MainActivity.class);
                    startActivity(mIntent);
                    finish();
                }
            }
        }
    }

    private void setAutoIcon() {
        List<LayoutDialogUtil.MenuBean> beanList = new ArrayList<>();
        // The fourth option, editing the picture, is offered only when an icon string exists,
        // because case 3 decodes the current icon.
        if (TextUtils.isEmpty(TempData.mAutoIconString)) {
            beanList.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, R.color.bg01, "前往拍照", null));
            beanList.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, R.color.bg02, "选择相册", null));
            beanList.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, R.color.bg03, "应用图标", null));
        } else {
            beanList.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, R.color.bg01, "前往拍照", null));
            beanList.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, R.color.bg02, "选择相册", null));
            beanList.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, R.color.bg03, "应用图标", null));
            beanList.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, R.color.bg04, "编辑图片", null));
        }
        LayoutDialogUtil.getInstance().buttomMenuDialog(this, beanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index) {
                    case 0:
                        YYPerUtils.camera(AddAutoActivity.this, "拍照需要申请相机权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean success, String message) {
                                if(success){
                                    YYChoseSDK.getInstance(AddAutoActivity.this)
                                            .camera(new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photoList, boolean isOriginal) {
                                                    resloveIcon(isOriginal, photoList);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        });

                        break;
                    case 1:
                        YYPerUtils.sd(AddAutoActivity.this, "选择本地相册需要申请存储权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean success, String message) {
                                if(success){
                                    YYChoseSDK.getInstance(AddAutoActivity.this)
                                            .chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photoList, boolean isOriginal) {
                                                    resloveIcon(isOriginal, photoList);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        });
                        break;
                    case 2:
                        YYSDK.getInstance().choseAPP(AddAutoActivity.this, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean isChose, AppBean appBean) {
                                if (isChose) {
                                    // An app icon chosen from the installed list is rendered into
                                    // a bitmap and stored as a string, with no crop step.
                                    Bitmap iconBitmap = drawableToBitamp(appBean.getAppIcon());
                                    TempData.mAutoIconString = ImgUtil.bitmapToString(iconBitmap);
                                    IconUtils.setAutoIcon(mAutoIcon, TempData.mAutoIconString);
                                }
                            }
                        });
                        break;
                    case 3:
                        // The current icon is written to a temporary JPG named "temp" because the
                        // cropper takes a file path, not a bitmap.
                        String filePath1 = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(TempData.mAutoIconString), "temp");
                        YYCutSDK.getInstance(AddAutoActivity.this).cut(filePath1, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            public void result(boolean isSuccess, String filePath, Bitmap bitmap) {
                                if (isSuccess) {
                                    // The cropped square is scaled to a width of 100 before
                                    // encoding, which keeps the stored string small.
                                    Bitmap iconBitmap = ImgUtil.zoomImgWidth(bitmap, 100);
                                    TempData.mAutoIconString = ImgUtil.bitmapToString(iconBitmap);
                                    IconUtils.setAutoIcon(mAutoIcon, TempData.mAutoIconString);
                                }
                            }
                        });
                        break;
                }
            }
        }, false);
    }

    private void resloveIcon(boolean isChose, List<Photo> photoList){
        // The isOriginal flag from the picker arrives here as isChose and decides whether cropping
        // starts.
        if (isChose) {
            // Only the first photo is used. The gallery request asks for one picture, and the
            // camera returns one.
            String filePath = photoList.get(0).path;
            LogUtil.d(TAG, "裁剪图片：" + filePath);
            YYCutSDK.getInstance(AddAutoActivity.this).cut(filePath, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                public void result(boolean isSuccess, String filePath, Bitmap bitmap) {
                    if (isSuccess) {
                        jumpToAppPermission();
                        Bitmap iconBitmap = ImgUtil.zoomImgWidth(bitmap, 100);
                        TempData.mAutoIconString = ImgUtil.bitmapToString(iconBitmap);
                        IconUtils.setAutoIcon(mAutoIcon, TempData.mAutoIconString);
                    }
                }
            });
        }
    }

    private void jumpToAppPermission() {
    }

    //将drawable 转bitmap
    private Bitmap drawableToBitamp(Drawable drawable) {
        // Intrinsic size is used for the bitmap. A drawable that reports -1 (no intrinsic size)
        // makes createBitmap throw.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into an empty rectangle.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private void initView() {
        mAutoIcon = (RoundedImageView) findViewById(R.id.auto_icon);

        mIdExecuteImg = findViewById(R.id.id_execute_img);
        mIdExecuteName = findViewById(R.id.id_execute_name);
        mIdExecuteDetail = findViewById(R.id.id_execute_detail);
        mIdExecuteDel = findViewById(R.id.id_execute_del);
        mIdNowExecutLayout = findViewById(R.id.id_now_execut_layout);
        mIdAddExecute = findViewById(R.id.id_add_execute);
        mTopLayout = findViewById(R.id.top_layout);
        mIdRepeat = findViewById(R.id.id_repeat);
        mIdFull = findViewById(R.id.id_full);
        mIdActionListview = (SwipeMenuRecyclerView) findViewById(R.id.id_action_listview);
        mIdAddAction = findViewById(R.id.id_add_action);
        mIdMain = findViewById(R.id.id_main);

        mAutoIcon.setOnClickListener(this);
        mIdExecuteDel.setOnClickListener(this);
        mIdNowExecutLayout.setOnClickListener(this);
        mIdAddExecute.setOnClickListener(this);
        mIdRepeat.setOnClickListener(this);
        mIdFull.setOnClickListener(this);
        mIdAddAction.setOnClickListener(this);

        mTopBack = findViewById(R.id.top_back);
        mTopSave = findViewById(R.id.top_save);
        mTopTitle = findViewById(R.id.top_title);

        mTopBack.setOnClickListener(this);
        mTopSave.setOnClickListener(this);
        mTopTitle.setOnClickListener(this);
    }

    /**
     * Collapsed state of the header. Each press of id_full flips it.
     */
    boolean isFull = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_icon:
                setAutoIcon();
                break;
            case R.id.id_add_action:
                // Adding actions relies on a floating overlay, so overlay permission is checked
                // first. Without it, the user is sent to grant it.
                if (YYPerUtils.hasOp()) {//已打开权限
                    // Once the tip flag is set, the picker opens directly and choseAction is also
                    // called. The tip path only shows the floating view.
                    if (DataUtil.getAddTip(MyApp.getContext())) {//不提示说明
                        FloatEnum.show(FloatEnum.actionView);
                        FloatEnum.choseAction();
                    } else {
                        final Dialog bottomDailog = LayoutDialogUtil.createBottomDailog(this, R.layout.dialog_add_tip);
                        // Not cancelable, so one of the two buttons must be pressed before the
                        // floating view appears.
                        bottomDailog.setCancelable(false);

                        TextView tv_cancel = (TextView) bottomDailog.findViewById(R.id.tv_cancel);
                        TextView tv_sure = (TextView) bottomDailog.findViewById(R.id.tv_sure);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomDailog.dismiss();
                                // Cancel turns the tip off for good. Sure only closes the dialog,
                                // so the tip appears again next time.
                                DataUtil.setAddTip(MyApp.getContext(), true);
                                ToastUtil.warning("请拖动瞄准图标，然后点击并选择动作！！");
                                FloatEnum.show(FloatEnum.actionView);
                            }
                        });
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomDailog.dismiss();
                                ToastUtil.warning("请拖动瞄准图标，然后点击并选择动作！！");
                                FloatEnum.show(FloatEnum.actionView);
                            }
                        });
                    }
                } else {
                    ToastUtil.warning("请先打开悬浮权限！");
                    YYPerUtils.openOp();
                }
                break;
            case R.id.id_add_execute:
            case R.id.id_now_execut_layout:
                ExecuteSDK.getInstance().addExecuteMethod(AddAutoActivity.this,
                        TempData.mExecuteBean,
                        new ExecuteSDK.OnExecuteListener() {
                            @Override
                            public void result(boolean isAdd, ExecuteBean bean) {
                                if (isAdd) {
                                    TempData.mExecuteBean = bean;
                                    // Picking or changing a trigger overwrites the automation icon
                                    // with that trigger type's image, discarding any custom icon.
                                    TempData.mAutoIconString = ImgUtil.bitmapToString(BitmapFactory.decodeResource(getResources(), bean.getExecuteType().getImg()));
                                }
                                freshExecuteView();
                            }
                        });
                break;
            case R.id.id_execute_del:
                // Removing the trigger only clears the bean. The icon it set earlier is kept.
                TempData.mExecuteBean = null;
                freshExecuteView();
                break;
            case R.id.id_full:
                isFull = !isFull;
                if (isFull) {
                    // The arrow is rotated 180 degrees to show the collapsed state, and rotated
                    // back when the header returns.
                    mIdFull.setRotation(180f);
                    mTopLayout.setVisibility(View.GONE);
                    mAutoIcon.setVisibility(View.GONE);
                    mTopTitle.setVisibility(View.GONE);
                } else {
                    mIdFull.setRotation(0f);
                    mTopLayout.setVisibility(View.VISIBLE);
                    mAutoIcon.setVisibility(View.VISIBLE);
                    mTopTitle.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.id_repeat:
                String[] choses = new String[]{"1次", "无限次", "自定义"};
                YYSDK.getInstance().showBottomListMenu(this, null, choses, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                TempData.mRepeat = 1;
                                mIdRepeat.setText(TempData.mRepeat + "");
                                break;
                            case 1:
                                // The unlimited setting (-1) is only for VIP users. Otherwise the
                                // VIP dialog is shown and mRepeat stays unchanged.
                                if (YYPaySDK.getVip(MyApp.getContext())) {
                                    TempData.mRepeat = -1;
                                    mIdRepeat.setText("无限");
                                } else {
                                    LayoutDialogUtil.checkVIP(AddAutoActivity.this, new OnBasicListener() {
                                        @Override
                                        public void result(boolean isSuccess, String result) {
                                        }
                                    });
                                }

                                break;
                            case 2:
                                if (YYPaySDK.getVip(MyApp.getContext())) {
                                    // Signed numeric input lets the user type -1, which the
                                    // display treats as unlimited. The current value pre-fills the
                                    // field.
                                    LayoutDialogUtil.getInstance().edit(AddAutoActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "重复次数", "请输入重复次数", TempData.mRepeat + "",
                                            new LayoutDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String name) {
                                                    // The value is parsed as given. Only -1 gets the
                                                    // unlimited label, and any other number is shown as
                                                    // is.
                                                    TempData.mRepeat = MathUtils.parseInt(name);
                                                    if (TempData.mRepeat == -1) {
                                                        mIdRepeat.setText("无限");
                                                    } else {
                                                        mIdRepeat.setText(TempData.mRepeat + "");
                                                    }
                                                }
                                            });
                                } else {
                                    LayoutDialogUtil.checkVIP(AddAutoActivity.this, new OnBasicListener() {
                                        @Override
                                        public void result(boolean isSuccess, String result) {
                                        }
                                    });
                                }
                                break;
                        }
                    }
                });
                break;
            case R.id.top_back:
                backMethod();
                break;
            case R.id.top_save:
                saveData();
                break;
            case R.id.top_title:
                // This dialog is built with the application context rather than the activity.
                LayoutDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "捷径名称", "请输入捷径名称", TempData.mAutoName,
                        new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                // Any string returned by the dialog, including an empty one, is
                                // accepted here. Saving later replaces an empty name with the
                                // default one.
                                TempData.mAutoName = name;
                                mTopTitle.setText(TempData.mAutoName);
                            }
                        });
                break;
        }
    }

    /**
     * Leaving asks for confirmation first. Only on confirm is the floating action view destroyed
     * and the screen closed. TempData is left as it is.
     */
    private void backMethod() {
        LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "您是否要退出本次编辑么？",
                true, true, "取消", "确定退出", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            FloatEnum.destroy(FloatEnum.actionView);
                            finish();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same confirmation as the top back button, and the
        // event is consumed so the default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backMethod();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
