/*
 * Boots the app's SDKs, databases and analytics, then acts as the central EventBus subscriber that
 * links the UI, floating windows and the automation engine. onCreate only stores the instance and
 * application context and registers with EventBus, so the databases, OCR, permission and HTTP
 * helpers are not ready until init has been called. Start, pause, resume and stop requests arrive
 * as DoAutoBean, DoActionBean and TopClickTypeBean events on the main thread and become calls on
 * YYThreadSDK. The floating pause window's buttons post TopClickTypeBean events back into that
 * same handler, so the button states and the run state change along one path. Other handlers run
 * tools such as screenshots, OCR, QR scanning, media keys and login, and show or hide floating
 * windows through FloatEnum.
 */
package com.zenmeza.ycjiejin.Base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaoyi.intentsdklibrary.Bean.ClickAsButtonBean;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.Bean.TopClickType;
import com.xiaoyi.intentsdklibrary.Bean.TopClickTypeBean;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.PathViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.PathView;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;
import com.xiaoyi.intentsdklibrary.Utils.StateBarUtil;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.ExecuteSDK;
import com.zenmeza.ycjiejin.ActionSDK.UpdateUiBean;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.BaseThread.DoAutoThread;
import com.zenmeza.ycjiejin.BaseThread.StopThreadBean;
import com.zenmeza.ycjiejin.BaseThread.YYThreadSDK;
import com.zenmeza.ycjiejin.Bean.AppBean;
import com.zenmeza.ycjiejin.Bean.BindBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.DoActionBean;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.LoginDevSuccessBean;
import com.zenmeza.ycjiejin.Bean.LoginWxSuccessBean;
import com.zenmeza.ycjiejin.Bean.MediaTypeBean;
import com.zenmeza.ycjiejin.Bean.ResetBean;
import com.zenmeza.ycjiejin.Bean.ResloveViewBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.NoticBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.SearchBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ShareBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.TopTipBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.ToolSDK.Gif.GifMakeUtil;
import com.zenmeza.ycjiejin.ToolSDK.Gif.ShowImgBean;
import com.zenmeza.ycjiejin.ToolSDK.OCR.OCRSDK;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.LoopUtils;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.wxapi.WxSDK;
import com.zenmeza.ycjiejin.wxapi.WxUserBean;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.brabevel.yynoticlibrary.YYNoticSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyscreencutlibrary.ShowMainActivity;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    /**
     * Set in onCreate, so getInstance returns null for any caller that runs before the Application
     * has been created.
     */
    private static MyApp instance;
    private IWXAPI mApi;
    public IWXAPI getApi() {
        return mApi;
    }
    /**
     * Filled by addActivity and emptied by removeActivity; exit finishes every activity still in
     * the list.
     */
    private List<Activity> activityList = new LinkedList();
    /**
     * The application context captured in onCreate; the static getContext and every helper here
     * that uses it see null before that point.
     */
    private static Context mContext;
    /**
     * Stays 0, the int default, until init runs setWidthAndHeight.
     */
    public static int mHeight;
    public static  int mWidth;
    /**
     * startThread sets this to false before each run; nothing else in this class writes it.
     */
    public static boolean needShow;
    /**
     * mHasInit becomes true on every init call, while mHasSet makes the YYSDK and YYNoticSDK setup
     * run only on the first call.
     */
    public boolean mHasInit = false;
    private boolean mHasSet = false;
    /**
     * hideMenuDialog dismisses this dialog if one is held and then drops the reference.
     */
    private Dialog mBottomDailog;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        EventBus.getDefault().register(this);
    }
    /**
     * May be called more than once. Only the YYSDK and YYNoticSDK block is guarded; database
     * helpers, Bugly, OpenCV, Umeng, WeChat registration, the screen listener, OCR, permissions
     * and the HTTP SDK are set up again on each call.
     */
    public void init() {
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init(this);
            YYNoticSDK.getInstance().init(this);
        }
        mHasInit = true;
        //01初始化数据库
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        // Each SqlUtil singleton is handed the application context rather than an activity, so its
        // database helper does not keep an activity alive.
        GroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        NoticBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        VibraryBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        ShareBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteDevBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteGroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        SearchBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        LogBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        BindBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());

        //02开发模式防止闪退处理
        reslovePorvideFile();
        //03Bug调试初始化
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //04OpenCV
        LoadOpenCV();
        //06获取屏幕长和宽
        setWidthAndHeight();
        //07U盟统计
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", PhoneUtil.getBrand(), UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO page mode lets Umeng record activity pages without manual page calls in each
        // screen.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        //08微信授权
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // The API object is created and registered with the same app id; getApi returns null until
        // init has reached this point.
        mApi.registerApp("YOUR_WX_APP_ID");

        //10屏幕事件监听
        setListenr();

        // reslovePorvideFile and LoadOpenCV also ran earlier in this method; a second VmPolicy
        // install and OpenCV load request follow here.
        reslovePorvideFile();

        LoadOpenCV();

        // The HTTP SDK set up after this receives ADSDK.nowCheckVersion and the device IMEI from
        // PhoneUtil, and YYPerUtils is given the static application context, so init must follow
        // onCreate.
        OCRSDK.getInstance().init();
        //权限框架初始化

        YYPerUtils.initContext(MyApp.getContext());
        //检测监听结果
        ExecuteSDK.getInstance().checkListener();
        //用户信息初始化
        YYHttpSDK.getInstance().init(MyApp.getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(MyApp.getContext()));
    }
    /**
     * Kept apart from init; any exception from the ad SDK is caught and printed, so a failed ad
     * setup does not stop the caller.
     */
    public void initAD() {
        try {
            //11广告SDK初始化
            ADSDK.getInstance().init(MyApp.getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Only the screen on/off listener is registered here.
     */
    private void setListenr(){

        setScreenListener();
    }
    /**
     * The listener is registered with the application context, so it stays active after activities
     * close.
     */
    private void setScreenListener(){
        EvenSDK.getInstance().setOnScreenListener(getContext(), new EvenSDK.OnScreenEventListener() {
            @Override
            public void onResult(EvenSDK.ScreenType screenType) {
                switch (screenType){
                    // Only SCREEN_OFF is handled; other screen types fall through. The lock-stop
                    // setting is read at each event, so changing it takes effect without
                    // registering again, and the STOP post reaches onMessageEv(DoAutoBean), which
                    // calls stopThread.
                    case SCREEN_OFF:
                        //判断是否配置锁屏停止
                        boolean lockStop = DataUtil.getLockStop(getContext());
                        if(lockStop){
                            // A running task stops on screen-off only when the user has enabled
                            // lock-stop.
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP,null));
                        }
                        break;
                }
            }
        });
    }
    /**
     * Returns the application context set in onCreate, or null before that.
     */
    public static Context getContext() {
        return mContext;
    }
    /**
     * The display is read once per init call and is not refreshed on rotation, so mWidth and
     * mHeight keep the orientation that held when init ran.
     */
    private void setWidthAndHeight() {
        Display mDisplay = ((WindowManager) (getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        mHeight = mDisplay.getHeight();
        mWidth = mDisplay.getWidth();
    }

    /**
     * 初始化OpenCV库
     */
    private void LoadOpenCV() {

        // initDebug tries the OpenCV libraries bundled with the app. When it returns false,
        // loading falls back to the asynchronous OpenCV Manager path with mLoaderCallback; on
        // success the callback is called directly, so both paths end in the same logging.
        if (!OpenCVLoader.initDebug()) {
            // Handle initialization error
            //若初始化失败直接用以下方法初始化
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * A field initializer, so the callback exists before init calls LoadOpenCV.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    LogUtil.d(TAG, "OpenCV loaded successfully");
                    break;
                default:
                    // Any status other than SUCCESS is only logged, since there is no activity
                    // here to show a dialog or to finish.
                    LogUtil.d(TAG, "OpenCV load failed, status: " + status);
                    break;
            }
        }
    };
    //返回实例
    public static MyApp getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    /**
     * 把activity添加进程序当中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // No duplicate check is made: adding the same activity twice keeps two entries, and each
        // removeActivity call drops only the first match.
        activityList.add(activity);
    }

    /**
     * 把activity删除进程序当中
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        try {
            // Removing an activity that is not in the list simply returns false; the catch only
            // prints.
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束整个程序
     */


    public void exit() {
        // Finishes each tracked activity, signs the Umeng profile out, destroys the notice SDK and
        // ends the process with System.exit(0). If any earlier step throws, the remaining steps,
        // exit included, are skipped and the exception is only printed.
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            for (Activity activity : activityList) {
                activity.finish();
            }
            MobclickAgent.onProfileSignOff();
            YYNoticSDK.getInstance().destroy();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //0.1开始任务
    public void startThread(AutoBean autoBean,ActionBean actionBean){
        // The optional single action is wrapped in a list: a null actionBean gives an empty list.
        // onMessageEv(DoActionBean) passes a null autoBean with one action, and a DoAutoBean start
        // passes an AutoBean with no action.
        List<ActionBean> actionBeans = new ArrayList<>();
        if(actionBean!=null)    actionBeans.add(actionBean);
        // Cleared before every start, whichever event triggered it.
        MyApp.needShow = false;
        YYThreadSDK.getInstance().startThread(autoBean,actionBeans,null);
    }
    public void pauseThread(){
        YYThreadSDK.getInstance().pauseThread();
    }
    public void resumeThread(){
        YYThreadSDK.getInstance().resumeThread();
    }
    public void stopThread(){
        YYThreadSDK.getInstance().stopThread();
    }
    /**
     * 解决分享图片的问题
     */
    private void reslovePorvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
    }

    //重置提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetBean resetBean) {
        // The dialog is shown from the application context. Only the confirm button ("重启APP",
        // btnType true) calls exit, which kills the process; the user then has to launch the app
        // again.
        LayoutDialogUtil.showSureDialog(getContext(), true, "温馨提示", "您的ID已经重置完成，请手动重启APP，谢谢～", true, true, "取消", "重启APP", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean btnType) {
                if (btnType) {
                    MyApp.getInstance().exit();
                }
            }
        });
    }

    /**
     * The base is 20 dp plus 30% of the stored float point setting, using integer division.
     * Example: a setting of 50 gives 20 + 1500/100 = 35 dp; 33 gives 20 + 990/100 = 29 dp; 100
     * gives 50 dp. The result is converted to pixels.
     */
    private int getFloatPointWidth() {
        int p = 20 + DataUtil.getFloatPoint(getContext()) * 30 / 100;
        return DpUtil.dip2px(getContext(), p);
    }

    /**
     * View references of the floating pause window, bound again by setFloatViewPause each time a
     * SHOW or RESUME event arrives; they stay null until the first of those.
     */
    private ImageView mPauseColorBg;
    private ImageView mPauseResume;
    private ImageView mPausePause;
    private ImageView mPauseExit;
    private TextView mPauseTip;
    private TextView mPauseStep;
    private View mPauseInflate;

    /**
     * Rebinds all views and reattaches listeners on each call. setOnClickListener replaces the
     * earlier listener, so repeated calls do not stack handlers. Any exception, such as a null
     * view from FloatEnum.pause, is caught and printed, and the fields bound before the failure
     * keep their new values.
     */
    private void setFloatViewPause() {
        try {
            mPauseInflate = FloatEnum.pause.getView();
            //找到控件
            mPauseColorBg = mPauseInflate.findViewById(R.id.id_pause_color_img);
            mPausePause = mPauseInflate.findViewById(R.id.id_pause);
            mPauseResume = mPauseInflate.findViewById(R.id.id_play);
            mPauseExit = mPauseInflate.findViewById(R.id.id_exit);
            mPauseTip = mPauseInflate.findViewById(R.id.id_tip);
            mPauseStep = mPauseInflate.findViewById(R.id.id_step);
            //点击事件
            mPausePause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap does not pause the thread itself. It flips the buttons, turns the
                    // background yellow and posts PAUSE, which onMessageEvent(TopClickTypeBean)
                    // handles by calling pauseThread, so buttons and thread state change along one
                    // path.
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                }
            });
            // A long press does exactly what a tap does and returns true to consume the event, so
            // no extra click fires after it.
            mPausePause.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                    return true;
                }
            });
            // Resume turns the background back to red and posts RESUME, which leads to
            // resumeThread.
            mPauseResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                }
            });
            mPauseResume.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));

                    return true;
                }
            });
            // No view is hidden here; the posted EXIT event hides the inflated view and calls
            // stopThread in its handler.
            mPauseExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                }
            });
            mPauseExit.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                    return true;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * EventBus matches the posted object's runtime class and, by default, its interfaces. Because
     * generics are erased, any posted List, whatever its element type, reaches this method. The
     * list is dropped when no app-list listener is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(List<AppBean> appBeanList) {
        if (LoopUtils.mOnAppListListener != null) {
            LoopUtils.mOnAppListListener.result(appBeanList);
        }
    }

    //运行提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopTipBean topTipBean) {
        //tip展示
        int runTip = DataUtil.getRunTip(MyApp.this);
        // A run tip setting of 1 shows the tip in the floating pause window through a SHOW event,
        // 2 shows it as a toast, and any other value, 0 included, drops it.
        switch (runTip) {
            case 1:
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, topTipBean.getTip()));
                break;
            case 2:
                ToastUtil.info(topTipBean.getTip());
                break;
            default:
                break;
        }
    }

    //悬浮暂停按钮点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopClickTypeBean showPauseBean) {
        // Every pause-window button and every run tip passes through this handler, which changes
        // the views and then the thread.
        Log.d(TAG, "showPauseBean.getTopClickType():" + showPauseBean.getTopClickType());
        //如果是运行，显示对应的样式就好
        switch (showPauseBean.getTopClickType()) {
            // The window is shown first so that setFloatViewPause can find its views; the text is
            // then updated.
            case SHOW:
                //设置浮窗
                FloatEnum.show(FloatEnum.pause);
                setFloatViewPause();
                //更改控件
                try {
                    if (mPauseInflate != null) mPauseInflate.setVisibility(View.VISIBLE);
                    if (mPauseTip != null) mPauseTip.setText(showPauseBean.getMsg());
                    // Example: actionNum 3, actionTotal 5, autoRepeatNum 1, autoRepeatTotal 2
                    // gives "(3/5)1/2", the current step over the step count followed by the
                    // repeat over the repeat total.
                    if (mPauseStep != null)
                        mPauseStep.setText("(" + DoAutoThread.actionNum + "/" + DoAutoThread.actionTotal + ")" + DoAutoThread.autoRepeatNum + "/" + DoAutoThread.autoRepeatTotal);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Shows and rebinds the window, in case it was hidden, before switching it back to the
            // pause button.
            case RESUME:
                FloatEnum.show(FloatEnum.pause);
                //设置浮窗
                setFloatViewPause();
                //设置为暂停按钮
                try {
                    //更改控件
                    if (mPauseResume != null) mPauseResume.setVisibility(View.GONE);
                    if (mPausePause != null) mPausePause.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // In finally, so the thread resumes even when a view update throws.
                    resumeThread();
                }

                break;
            // Does not show or rebind the window; it uses the views bound by the last SHOW or
            // RESUME, and the null checks cover a PAUSE that arrives before either.
            case PAUSE:
                //设置为播放按钮
                try {
                    if (mPausePause != null) mPausePause.setVisibility(View.GONE);
                    if (mPauseResume != null) mPauseResume.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    pauseThread();
                }
                break;
            // Hiding the view and stopping the thread are split so that stopThread in finally runs
            // even if the view call throws.
            case EXIT:
                try {
                    if (mPauseInflate != null) mPauseInflate.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    stopThread();
                }
                break;
            default:
                break;
        }
    }

    /**
     * START runs a full automation. When any of its actions needs accessibility and the service is
     * off, the user is warned and sent to the settings. When any action is VIP-only and the user
     * is not VIP, the start is refused. Otherwise the earlier run is stopped and a new one is
     * started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoAutoBean doAutoBean) {
        Log.d(TAG, "doAutoBeangetType():" + doAutoBean.getType());
        switch (doAutoBean.getType()) {
            case ActionData.DOAUTO_TYPE_START:
                AutoBean autoBean = doAutoBean.getAutoBean();
                // checkAsAction and checkVIPAction read autoBean.getActionList(), so a START event
                // must carry an AutoBean with a non-null action list.
                if (checkAsAction(autoBean)) {
                    if (!ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
                        ToastUtil.warning("请先开启无障碍！");
                        ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                        return;
                    }
                }
                if (checkVIPAction(autoBean)) {
                    boolean vip = DataUtil.getVip(MyApp.getContext());
                    if (!vip) {
                        ToastUtil.warning("部分动作需要VIP才可以执行哦！");
                        return;
                    }
                }
                // The run in progress is stopped before the new start, so this handler never
                // leaves two runs going at once.
                stopThread();
                // The accessibility action SDK is initialised and the device woken before the
                // thread starts, so the first step can act at once.
                ActionAsSDK.getInstance().init(getApplicationContext());
                ActionNormalSDK.getInstance().wakeUp(this);
                //开线程
                startThread(autoBean,null);
                // With the hide-float setting on, the menu window is hidden for the run; the
                // StopThreadBean handler shows it again once no run is active.
                if (DataUtil.getHideFloat(this)) FloatEnum.hide(FloatEnum.menu);
                break;
            case ActionData.DOAUTO_TYPE_PAUSE:
                pauseThread();
                break;
            case ActionData.DOAUTO_TYPE_RESUME:
                resumeThread();
                break;
            case ActionData.DOAUTO_TYPE_STOP:
                stopThread();
                break;
            default:
                break;
        }
    }

    /**
     * Runs one action on its own. Only the action's own isAs flag is checked before the current
     * run is stopped and the action is started with no AutoBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoActionBean doActionBean) {
        ActionBean actionBean = doActionBean.getActionBean();
        // getActionBean() is dereferenced directly, so DoActionBean events must carry a non-null
        // action.
        if (actionBean.isAs()) {
            if (!ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
                ToastUtil.warning("请先开启无障碍！");
                ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                return;
            }
        }
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        //开线程
        startThread(null, actionBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickAsButtonBean clickAsButtonBean) {
    }

    /**
     * Returns true at the first action whose ActionEnum needs accessibility. Action types that
     * getEnum does not know (null) are skipped, and an empty list gives false.
     */
    private boolean checkAsAction(AutoBean autoBean) {
        boolean isAs = false;
        List<ActionBean> actionBeanList = autoBean.getActionList();
        for (ActionBean actionBean : actionBeanList) {
            ActionEnum actionEnum = ActionEnum.getEnum(actionBean.getActionType());
            if (actionEnum != null && actionEnum.isAs()) {
                isAs = true;
                break;
            }
        }
        return isAs;
    }

    /**
     * The same scan as checkAsAction, testing isVip instead. Example: actions [A not VIP, B VIP]
     * returns true on reaching B; [A, A] returns false.
     */
    private boolean checkVIPAction(AutoBean autoBean) {
        boolean isAs = false;
        List<ActionBean> actionBeanList = autoBean.getActionList();
        for (ActionBean actionBean : actionBeanList) {
            ActionEnum actionEnum = ActionEnum.getEnum(actionBean.getActionType());
            if (actionEnum != null && actionEnum.isVip()) {
                isAs = true;
                break;
            }
        }
        return isAs;
    }

    /**
     * The tap position is drawn as a circle centred on the given x and y only when the click-view
     * display setting is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickViewBean clickViewBean) {
        LogUtil.d(TAG, "DDDDDDD:" + clickViewBean.getX() + ":" + clickViewBean.getY());
        boolean clickView = DataUtil.getClickView(MyApp.this);
        if (clickView) {
            FloatEnum.showCenter(FloatEnum.circleView, clickViewBean.getX(), clickViewBean.getY());
        }
    }

    /**
     * Draws a gesture path in the overlay when the click-view setting is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PathViewBean pathViewBean) {
        boolean clickView = DataUtil.getClickView(MyApp.this);
        if (clickView) {
            // The overlay's coordinates start below the status bar, so the path is moved up by the
            // status bar height. Example: a 72 px status bar moves every point 72 px up. Both
            // orientation branches apply the same shift, and offset changes the event's Path
            // object in place.
            PathView pathView = (PathView) FloatEnum.pathView.getView();
            Path originPath = pathViewBean.getPath();
            //判断横竖屏
            if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                //竖屏上下偏移
                originPath.offset(0, StateBarUtil.getStatusBarHeight(MyApp.getContext()) * -1);  //相对于父控件进行移动
            } else {
                //横屏上下偏移
                originPath.offset(0, StateBarUtil.getStatusBarHeight(MyApp.getContext()) * -1);  //相对于父控件进行移动
            }
            pathView.setPath(originPath);
            FloatEnum.updateView(FloatEnum.pathView, pathView);
        }
    }

    /**
     * Screen text results go to the static listener on EvenSDK; with no listener set, the event is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenTextBean screenTextBean) {
        if (EvenSDK.mOnScreenTextListener != null)
            EvenSDK.mOnScreenTextListener.onResult(screenTextBean);
    }

    /**
     * Foreground activity names are forwarded to EvenSDK's static listener in the same way and
     * dropped when it is unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NowActivityNameBean nameBean) {
        if (EvenSDK.mOnActivityNameListener != null)
            EvenSDK.mOnActivityNameListener.onResult(nameBean);
    }

    /**
     * With accessibility on, the view picker opens and its result is not used here. With
     * accessibility off, a dialog explains how to enable it, and only the "前往开启" button opens the
     * accessibility settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResloveViewBean resloveViewBean) {
        //检查无障碍是否开启
        boolean isEnable = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        if (isEnable) {
            NoteInfoViewSDK.getInstance().chose(getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                @Override
                public void result(ViewBean viewBean, String id) {
                }
            });
        } else {
            //开启无障碍提示
            if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
                // The brand string must equal "xiaomi" exactly to get the extra "已下载的服务" step;
                // every other brand gets the shorter path.
                LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "请先开启无障碍", "请按以下步骤开启:\n\n无障碍 > 已下载的服务 > 安卓捷径 > 把开关打开\n\n注：如果一直提示无法开启，请重启一次手机！", true, false, "取消", "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean btnType) {
                        if (btnType) {
                            ToastUtil.warning("请找到：已下载的服务");
                            ActionNormalSDK.getInstance().gotoAsSetting(MyApp.getContext());
                        }
                    }
                });
            } else {
                LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "请先开启无障碍", "请按以下步骤开启:\n\n无障碍 > 安卓捷径 > 把开关打开\n\n注：如果一直提示无法开启，请重启一次手机！", true, false, "取消", "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean btnType) {
                        if (btnType) {
                            ToastUtil.warning("找到安卓捷径，然后打开！");
                            ActionNormalSDK.getInstance().gotoAsSetting(MyApp.getContext());
                        }
                    }
                });
            }

        }
    }

    /**
     * Media commands are mapped to media key events or volume changes. Types not listed do
     * nothing, and exceptions are caught so that a bad event cannot break the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaTypeBean mediaTypeBean) {
        //判断媒体类型
        try {
            switch (mediaTypeBean.getMediaType()) {
                case paly:
                    playMusic();
                    break;
                case pause:
                    pauseOrPlayMusic();
                    break;
                case next:
                    nextMusic();
                    break;
                case pre:
                    preMusic();
                    break;
                case volume_up:
                    // Moves the music stream one step up, or down below, and shows the system
                    // volume UI.
                    AudioManager mAudioManager1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    mAudioManager1.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    break;
                case volume_down:
                    AudioManager mAudioManager2 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    mAudioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A DOWN event followed by an UP event forms one complete key press; AudioManager sends both
     * to the current media handler.
     */
    public void playMusic() {
        KeyEvent event_play = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        KeyEvent event_play_up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_play);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_play_up);
    }

    /**
     * PLAY_PAUSE toggles, so the same event can pause a playing player or restart a paused one.
     */
    public void pauseOrPlayMusic() {
        KeyEvent event_pause = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        KeyEvent event_pause_up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_pause);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_pause_up);
    }

    /**
     * Same press pattern as playMusic, using the next-track key.
     */
    public void nextMusic() {
        //发送下一首按键
        KeyEvent event_next = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        KeyEvent event_next_up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_next);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_next_up);
    }

    public void preMusic() {
        //发送上一首按键
        KeyEvent event_pre = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        KeyEvent event_pre_up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_pre);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).dispatchMediaKeyEvent(event_pre_up);
    }

    /**
     * The null check lets this be called when no dialog is held; the reference is cleared after
     * any dismiss.
     */
    public void hideMenuDialog() {
        if (mBottomDailog != null) {
            if (mBottomDailog.isShowing())
                mBottomDailog.dismiss();
            mBottomDailog = null;
        }
    }

    /**
     * The ongoing "running" notice of the front-service setting: shown (true) or removed (false);
     * tapping it opens the app.
     */
    public void showFrontNotic(boolean show) {
        android.app.NotificationManager manager = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (!show) {
            manager.cancel(1001);
            return;
        }
        android.app.Notification.Builder builder = new android.app.Notification.Builder(this);
        // On API 26 and above a notification must name a channel. The "front" channel is created
        // on each call, and creating an existing channel again only updates it; id 1001 ties
        // notify and cancel to the same notice.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new android.app.NotificationChannel("front", getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_LOW));
            builder = new android.app.Notification.Builder(this, "front");
        }
        // The launcher intent of this package is wrapped in an immutable PendingIntent, so tapping
        // the notice opens the app.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        builder.setSmallIcon(R.drawable.icon_small).setContentTitle(getString(R.string.app_name)).setOngoing(true)
                .setContentIntent(android.app.PendingIntent.getActivity(this, 0, intent, android.app.PendingIntent.FLAG_IMMUTABLE));
        manager.notify(1001, builder.build());
    }

    /**
     * Sends a file through the system chooser.
     */
    public void shareImg(Context context, String path) {
        try {
            // A null or empty path shows an error toast and shares nothing.
            if (TextUtils.isEmpty(path)) {
                ToastUtil.err("分享失败！");
                return;
            }
            Intent shareIntent = new Intent();
            Uri uri = Uri.fromFile(new File(path));
            // From API 24 a content Uri from FileProvider replaces the file Uri. The authority is
            // the package name plus ".fileprovider" and must match the provider declared for the
            // app.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            }
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("*/*");
            // Starting an activity from the Application context, which is not an activity, needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added to both the share intent and the
            // chooser only in that case.
            if (context instanceof MyApp)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(shareIntent, "分享到");
            if (context instanceof MyApp)
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the user is not logged in, meaning the session id is empty, and opens the
     * login flow at the same time. Callers should stop what they are doing when it returns true.
     */
    public boolean checkLogin(Context context) {
        if (TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))) {
            ToastUtil.warning("请先登录！");
            loginMethod(context);
            // true here means "login was needed", not "logged in".
            return true;
        }
        return false;
    }

    public void loginMethod(Context context) {
        // When ADSDK.mIsGDT is set, the choice menu is skipped and device login starts directly.
        if (ADSDK.mIsGDT) {
            loginByPhone();
            return;
        }
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.login_wx, "微信登录", "开通VIP后可换设备"));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.login_phone, "本机登录", "开通VIP后不可换绑"));
        // Menu index 0 starts WeChat login and 1 starts device login; any other index does
        // nothing.
        LayoutDialogUtil.getInstance().buttomMenuDialog(context, menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index) {
                    case 0:
                        getInstance().loginWx();
                        break;
                    case 1:
                        loginByPhone();
                        break;
                    default:
                        break;
                }
            }
        }, false);
    }

    /**
     * On success the openid, nickname and avatar URL are stored before LoginWxSuccessBean is
     * posted, so listeners can read them from DataUtil. On failure the message is shown as an
     * error toast.
     */
    public void loginWx() {
        WxSDK.getInstance().wxLogin(MyApp.getContext(), new WxSDK.OnWxLoginListener() {
            @Override
            public void result(boolean isSuccess, String msg, WxUserBean wxUserBean) {
                // wxUserBean is only read on success.
                if (isSuccess) {
                    ToastUtil.success("微信登录成功！");
                    //保存数据
                    DataUtil.setWxID(MyApp.getContext(), wxUserBean.getOpenid());
                    DataUtil.setWxNickName(MyApp.getContext(), wxUserBean.getNickname());
                    DataUtil.setWxImg(MyApp.getContext(), wxUserBean.getHeadimgurl());

                    //通知界面
                    EventBus.getDefault().post(new LoginWxSuccessBean(true));
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Device login clears the stored user id, marks the login as not WeChat and registers with
     * type "phone". Success posts LoginDevSuccessBean; failure shows the server's message.
     */
    private void loginByPhone() {
        // The mIsGDT path skips the permission request and registers at once.
        if (ADSDK.mIsGDT) {
            DataUtil.setUserID(MyApp.this.getContext(), "");
            PhoneUtil.getIMEI(MyApp.getContext());
            DataUtil.setLoginByWx(MyApp.this.getContext(), false);
            //注册，获取DevId
            HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                @Override
                public void result(boolean isYes, String back) {
                    if (isYes) {
                        //通知界面
                        EventBus.getDefault().post(new LoginDevSuccessBean(true));
                        ToastUtil.success("登录本机成功！");
                    } else {
                        ToastUtil.err(back);
                    }
                }
            });

            return;
        }
        // Both the granted and the refused branch run the same registration, so the permission
        // answer does not decide whether login goes ahead.
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean isYes, String backList) {
                if (isYes) {
                    DataUtil.setUserID(MyApp.this.getContext(), "");
                    PhoneUtil.getIMEI(MyApp.getContext());
                    DataUtil.setLoginByWx(MyApp.this.getContext(), false);
                    //注册，获取DevId
                    HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                        @Override
                        public void result(boolean isYes, String back) {
                            if (isYes) {
                                //通知界面
                                EventBus.getDefault().post(new LoginDevSuccessBean(true));
                                ToastUtil.success("登录本机成功！");
                            } else {
                                ToastUtil.err(back);
                            }
                        }
                    });
                } else {
                    //默认
                    DataUtil.setUserID(MyApp.this.getContext(), "");
                    PhoneUtil.getIMEI(MyApp.getContext());
                    DataUtil.setLoginByWx(MyApp.this.getContext(), false);
                    //注册，获取DevId
                    HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                        @Override
                        public void result(boolean isYes, String back) {
                            if (isYes) {
                                //通知界面
                                EventBus.getDefault().post(new LoginDevSuccessBean(true));
                                ToastUtil.success("登录本机成功！");
                            } else {
                                ToastUtil.err(back);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs tool actions chosen by ActionEnum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUiBean uiBean) {
        // Only TOOL_AUTO_USER, TIP_MUSIC and TIP_DIALOG_IMG_ONE read detailBean, so the other
        // actions can arrive with it null.
        DetailBean detailBean = uiBean.getDetailBean();
        switch (uiBean.getActionEnum()) {
            // The selected rectangle is saved as a JPG, read by BaiDuOCR inside the callback, and
            // copied to the clipboard when the text is not empty; a cancelled cut returns early.
            case TOOL_COPY_RECT_RAMDON: //截取文字
                YYScreenCutSDK.getInstance().cutRect(getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isYes, Bitmap bitmap) {
                        if (!isYes) return;
                        //图片保存到本地
                        final String saveBitmpToAPPFileJPG = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                        // The OCR call runs inside the cut callback, and its result decides
                        // between the success and the empty-text toast.
                        String s = LoopUtils.BaiDuOCR(saveBitmpToAPPFileJPG);
                        if (!TextUtils.isEmpty(s)) {
                            ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), s);
                            YYSDK.toast(YYSDK.YToastEnum.success, "复制到剪切板成功");
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "文字内容为空！");
                        }
                    }
                });
                break;
            case TOOL_OCR:
                // Picks one image (count 1) and runs OCR on the first entry of the result list; a
                // failed pick does nothing.
                YYImgSDK.getInstance(MyApp.this.getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean success, String msg, List<ImageBean> successList) {
                        if (success) {
                            // The OCR text is shown in a dialog and copied only if the user
                            // presses "复制结果".
                            OCRSDK.getInstance().startOCR(MyApp.getContext(), successList.get(0).getImagePath(), new OCRSDK.OnORCResultListener() {
                                @Override
                                public void result(String ocrResult) {
                                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "识别结果", ocrResult, true, false, "取消", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean btnType) {
                                            if (btnType) {
                                                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), ocrResult);
                                                ToastUtil.success("复制成功！");
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                break;
            case TOOL_GIF:
                GifMakeUtil.choseGif(MyApp.this.getContext());
                break;
            case TOOL_AUTOLIST:
                // A null list opens the general automation list; TOOL_AUTO_USER below passes the
                // list from detailBean instead.
                LayoutDialogUtil.getInstance().showAutoList(getContext(), null);
                break;
            case TOOL_AUTO_USER:
                // Requires detailBean with its auto list.
                LayoutDialogUtil.getInstance().showAutoList(getContext(), detailBean.getAutoList());
                break;
            case TOOL_ZXING_RESLOVE:
                ZxingSdk.getInstance(MyApp.this.getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
                    @Override
                    public void result(String resultText) {
                        if (!TextUtils.isEmpty(resultText)) {
                            LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "识别结果", resultText, true, true, "返回", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean btnType) {
                                    if (btnType) {
                                        ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), resultText);
                                        ToastUtil.success("复制成功！");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.err("二维码识别错误！");
                        }
                    }
                });
                break;
            case TIP_MUSIC://播放音乐

                // detailBean's text is the music source. In the dialog, "隐藏" only closes it while
                // the music keeps playing, and "退出播放" stops it.
                ClickUtils.playMusic(MyApp.this.getContext(), detailBean.getText());
                //显示一个弹窗
                LayoutDialogUtil.showSureDialog(MyApp.getInstance(), false, "音乐播放中", detailBean.getText(), true, false, "隐藏", "退出播放", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean btnType) {
                        if (btnType) {
                            ClickUtils.stopPlayMusic();
                        }
                    }
                });
                break;
            case TIP_DIALOG_IMG_ONE:
                // A null or empty path and a missing file both give the same "图片不存在" warning.
                String path = detailBean.getText();
                if (!TextUtils.isEmpty(path)) {
                    if (new File(path).exists()) {
                        showImg(false, path);
                    } else {
                        ToastUtil.warning("图片不存在！");
                    }
                } else {
                    ToastUtil.warning("图片不存在！");
                }
                break;
            // A full screenshot is saved as PNG and registered with the gallery; a failed cut is
            // silent.
            case TOOL_SHORTCUT_APP://应用内截图
                //截图
                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isYes, Bitmap bitmap) {
                        if (isYes) {
                            // A new id from TimeUtils.createID names each file, so repeated
                            // screenshots do not overwrite one another.
                            final String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            MyApp.noticSystem(imgPath);
                            ToastUtil.success("截图成功！");
                        }
                    }
                });
                break;
            // Same capture and save as TOOL_SHORTCUT_APP, followed by the image dialog for the
            // saved file.
            case TOOL_SHORTCUT_APP_SHARE: //应用内截图分享
                //截图
                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isYes, Bitmap bitmap) {
                        if (isYes) {
                            //分享
                            final String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            MyApp.noticSystem(imgPath);
                            ToastUtil.success("截图成功！");
                            showImg(false, imgPath);
                        }
                    }
                });
                break;
            // Same as the full-screen share, but the user first selects a rectangle.
            case TOOL_SHORTCUT_RECT_SHARE: //应用内截图分享
                //截图
                YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isYes, Bitmap bitmap) {
                        if (isYes) {
                            //分享
                            final String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            MyApp.noticSystem(imgPath);
                            ToastUtil.success("截图成功！");
                            showImg(false, imgPath);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The dialog's result flag is not used here.
     */
    private void showImg(boolean isGif, String path) {
        LayoutDialogUtil.getInstance().buttomImgDialog(MyApp.getContext(), isGif, false, path, new LayoutDialogUtil.OnImgMenuListener() {
            @Override
            public void result(boolean del) {
            }
        });
    }

    /**
     * 通知系统更新图库
     *
     * @param imgPath
     */
    public static void noticSystem(String imgPath) {
        // Adds the file to the gallery in two steps. insertImage copies it into MediaStore, and
        // its failure is caught on its own so that the scan broadcast is still sent.
        try {
            File file = new File(imgPath);
            try {
                // The file name is used as the image title, and the description is null.
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Images from the GIF tools are shown in the same bottom dialog as screenshots.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowImgBean showImgBean) {
        showImg(showImgBean.isGif(), showImgBean.getImgPath());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StopThreadBean stopThreadBean) {
        // The finish listener is told that the run has ended before the window changes.
        if(YYThreadSDK.mOnFinishListener!=null) YYThreadSDK.mOnFinishListener.reusult(true);
        // The pause window is hidden at every stop; the menu reappears only when no run is active
        // and both the hide-float and show-float-menu settings are on.
        FloatEnum.hide(FloatEnum.pause);
        // The stops of earlier runs arrive after a new run has started; they leave the menu hidden.
        if (!YYThreadSDK.getInstance().mIsRunning && DataUtil.getHideFloat(this) && DataUtil.getShowFloatMenu(this)) FloatEnum.show(FloatEnum.menu);
    }
    /**
     * Brings the app to the front when it is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMainActivity showMainActivity){
        Log.d(TAG,"ShowMainActivity");
        //在前台时，什么都不做，在后台时 将后台切换到前台,显示应用界面
        try {
            // If no matching task is found, bring2Front just returns without throwing, so the
            // fallback below runs only when an exception occurs.
            bring2Front();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Fallback: HomeMainActivity is started in a new task, which the application context
            // requires.
            Intent intent = new Intent(MyApp.getContext(), HomeMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(intent);
        }

    }
    //显示应用
    private void bring2Front(){
        // Only the top three running tasks are checked.
        ActivityManager activtyManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The first task of this package whose top activity is not the screen-cut or colour-picker
        // screen is moved to the front together with the home stack; the loop stops there.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(3);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (this.getPackageName().equals(runningTaskInfo.topActivity
                    .getPackageName())) {
                // Those two screens are skipped so that a capture or colour pick in progress is
                // not brought over the app.
                String className = runningTaskInfo.topActivity.getClassName();
                //截图或取色界面在顶部时跳过该任务
                if(className.contains("YYScreenCutActivity")||className.contains("YYColorPickerActivity")){
                    continue;
                }
                // MOVE_TASK_WITH_HOME also brings the home screen forward, so pressing Back from
                // the task returns to home.
                activtyManager.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                break;
            }
        }
    }
}
