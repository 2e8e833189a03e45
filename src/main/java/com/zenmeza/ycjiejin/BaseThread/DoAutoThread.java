/*
 * Runs a user-built automation script on its own worker thread, one step at a time, turning each
 * stored action record into gestures, accessibility queries, system-setting calls, OCR or
 * image-match checks, variable updates and app launches. run either executes a given action list
 * once or executes the script's own list for a set number of passes or until stopped, and hands
 * each step to doAction00. doAction00 dispatches on the action type and recurses through
 * doActionList and doElseActionList for nested then- and else-lists, so script nesting becomes
 * call nesting. Every loop passes through checkPauseAndExiit, which reads the volatile pause and
 * exit flags that pauseThread, resumeThread and stopThread set from another thread, and parks the
 * worker on a private lock while paused. Progress counters are static and so shared by all
 * instances, script variables live in the VibraryBean table, and status text goes to the log table
 * and, through EventBus, to the overlay.
 */
package com.zenmeza.ycjiejin.BaseThread;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import com.example.hiaidevocrlibrary.HwOCRBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.Bean.TextBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.Accessibility;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.Utils.MathUtils;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.UpdateUiBean;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.MediaTypeBean;
import com.zenmeza.ycjiejin.Bean.ResloveViewBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.LogBean;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.TextUserName;
import com.zenmeza.ycjiejin.Bean.TopTipBean;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.LoopUtils;
import com.zenmeza.ycjiejin.Util.RandomUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.lockviewsdk.YYYLockViewSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.opencv.SDK.OpenCVUtils;
import org.opencv.core.FastResultBean;

public class DoAutoThread extends Thread {
    /**
     * Size of the step list of the current pass, set before each pass in doAutoBean; it stays 0
     * when run executes a given list. It is static, so every DoAutoThread, including child threads
     * started by an AUTO_NAME step, reads and writes the same value, and every run resets it to 0
     * when it begins.
     */
    public static int actionTotal;
    /**
     * Count of top-level steps started since run began, bumped in doAutoBean before the pause
     * check of each step and not reset between passes: a script of 3 steps repeated twice ends at
     * 6. Steps run through doActionList or doElseActionList are not counted, and the given-list
     * path in run does not advance it. Shared statically like actionTotal.
     */
    public static int actionNum;
    /**
     * Pass count requested for the current script, with -1 meaning endless; doAutoBean writes it
     * through its parameter of the same name and run resets it to 0. It stays 0 when a given list
     * is run once.
     */
    public static int autoRepeatTotal;
    /**
     * 1-based number of the current pass, incremented at the top of each pass before the pause
     * check. TEXT_INPUT_LIBRARY and TEXT_INPUT_LIBRARY_USERNAME use it to choose which entry to
     * type on each pass; in the given-list path it stays 0, so those steps then use the first
     * entry.
     */
    public static int autoRepeatNum;
    private final static String TAG = "DoAutoThread";
    //脚本类
    private AutoBean mAutoBean;
    //动作集合类
    private List<ActionBean> mActionBeanList = new ArrayList<>();
    /**
     * Monitor used only for the pause handshake: the worker waits on it inside onPause, and
     * resumeThread and stopThread notify it. notify wakes a single waiter, which covers this code
     * because only the worker of this instance ever calls onPause.
     */
    private final Object lock = new Object();
    /**
     * Written by the controlling thread and read by the worker. The fields are volatile, so the
     * worker sees a change at its next check.
     */
    public volatile boolean pause = false;
    /**
     * Set to true by stopThread and never cleared in this class, so once a stop has been seen
     * every loop winds down and the instance cannot be started again. The worker also reaches
     * stopThread at the natural end of run, which keeps the flag change and the UI notification on
     * a single path.
     */
    public volatile boolean exit = false;

    /**
     * Can be called from the controlling thread or, at the natural end of run, from the worker
     * itself. Setting exit before notify matters: onPause tests exit after waking, so the worker
     * leaves its wait and every later checkPauseAndExiit returns true. The method also clears the
     * running flag on YYThreadSDK and posts StopThreadBean. It never interrupts the thread, so a
     * step that is sleeping or waiting elsewhere finishes that call before it sees exit.
     */
    public void stopThread() {
        LogUtil.d(TAG, getName() + ":已停止");
        exit = true;
        YYThreadSDK.getInstance().mIsRunning = false;
        synchronized (lock) {
            lock.notify();
        }
        //告诉悬浮区域，线程结束了
        EventBus.getDefault().post(new StopThreadBean(true));
    }

    /**
     * Only raises the flag; the worker stops at its next checkPauseAndExiit or onPause call, so a
     * step already in progress, including any sleep inside it, runs to its end first.
     */
    public void pauseThread() {
        LogUtil.d(TAG, getName() + ":暂停");
        pause = true;
    }

    /**
     * Clears pause before notifying so that the woken worker's loop test in onPause fails and it
     * leaves the wait; notifying first could let the worker wake, still read pause as true and
     * wait again with no further notify coming.
     */
    public void resumeThread() {
        LogUtil.d(TAG, getName() + ":恢复");
        pause = false;
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Blocks the worker thread on the lock until resumeThread or stopThread calls notify. An
     * interrupt is logged and swallowed, so the thread simply resumes.
     */
    public void onPause() {
        synchronized (lock) {
            try {
                // The loop rather than a single wait keeps a spurious wakeup from ending the pause
                // early, and the exit test lets stopThread release a paused worker.
                while (pause && !exit) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A non-empty actionBeanList makes run execute just that list once and ignore the script's
     * repeat count; a null or empty list makes run use autoBean's own list and repeat setting, so
     * autoBean must then be non-null. AUTO_NAME steps create child threads in the second form.
     */
    public DoAutoThread(AutoBean autoBean, List<ActionBean> actionBeanList) {
        mAutoBean = autoBean;
        mActionBeanList = actionBeanList;
    }

    @Override
    public void run() {
        // Thread.run only forwards to a Runnable target, and this class is built without one, so
        // this call returns at once.
        super.run();
        // The counters are static, so every run start, a child's included, zeroes them for all
        // instances.
        autoRepeatNum = 0;
        autoRepeatTotal = 0;
        actionNum = 0;
        actionTotal = 0;
        //如果itemBean里面有actionList说明是if方法单独调用
        Log.d(TAG, "mActionBeanList:" + (mActionBeanList == null ? 0 : mActionBeanList.size()));
        // Given-list path: each step runs once in order with a pause and stop check before it,
        // with no pass count, so autoRepeatNum stays 0 and actionNum is not advanced.
        if (mActionBeanList != null && mActionBeanList.size() > 0) {
            for (ActionBean actionBean : mActionBeanList) {
                if (checkPauseAndExiit()) {
                    break;
                }
                doAction00(actionBean);
            }
        } else {
            // A stored repeat count of 0 is treated as one pass; -1 passes through unchanged and
            // means run until stopped; any other value is used as the pass count.
            int repeatNum = mAutoBean.getRepeatNum();
            if (repeatNum == 0) {
                repeatNum = 1;
            }
            // The list handed to AutoUtils.sortList is the same list object doAutoBean then
            // executes, so the ordering has to be applied to that object for it to take effect.
            List<ActionBean> actionList = mAutoBean.getActionList();
            //先把所有层级重新排序
            AutoUtils.sortList(actionList);
            doAutoBean(repeatNum, actionList);
        }
        // A stop from outside has already gone through stopThread; on natural completion the
        // worker calls it here, so the running flag is cleared and StopThreadBean posted without
        // repeating them for a stop that came from outside.
        if (!exit) {
            stopThread();
        }
    }

    /**
     * Runs actionBeanList autoRepeatTotal times, or until stopped when the count is -1, handing
     * each step to doAction00; any other negative count runs no pass. The parameter shadows the
     * static field and is copied into it for other readers. For a count of 2 and 3 steps,
     * autoRepeatNum goes 1 then 2, actionTotal is 3 in each pass and actionNum ends at 6. A stop
     * seen in the step loop ends only that loop; the pass loop sees exit at its own check next and
     * ends too.
     */
    private void doAutoBean(int autoRepeatTotal, List<ActionBean> actionBeanList) {
        this.autoRepeatTotal = autoRepeatTotal;
        if (autoRepeatTotal != -1) {//非无限循环
            for (int j = 0; j < autoRepeatTotal; j++) {
                autoRepeatNum++;
                if (checkPauseAndExiit()) {
                    break;
                }
                // Set again at the start of every pass, so readers see the current list size even
                // if the list object changed in between.
                actionTotal = actionBeanList.size();
                //没有无限循环
                for (int i = 0; i < actionBeanList.size(); i++) {
                    actionNum++;
                    if (checkPauseAndExiit()) {
                        break;
                    }
                    doAction00(actionBeanList.get(i));
                }
            }
        } else {
            // Endless mode: the while condition is the stop test, and a pause is served by calling
            // onPause directly. If the pause was ended by stopThread, the first check in the step
            // loop returns true, the step loop breaks and the while condition then ends the run.
            while (!exit) {
                autoRepeatNum++;
                if (pause) {
                    onPause();
                }
                actionTotal = actionBeanList.size();
                //无限循环
                for (int i = 0; i < actionBeanList.size(); i++) {
                    actionNum++;
                    if (checkPauseAndExiit()) {
                        break;
                    }
                    doAction00(actionBeanList.get(i));
                }
            }
        }
    }

    /**
     * Single gate for pause and stop. It returns true only when exit is set. When paused, it
     * blocks inside onPause until resumeThread or stopThread notifies, then returns exit, so the
     * caller carries on with the current step only when the run was resumed.
     */
    private boolean checkPauseAndExiit() {
        if (exit) {
            return true;
        }
        if (pause) {
            onPause();
            return exit;
        }
        return false;
    }

    /**
     * Runs one stored step: a disabled step only logs a skip, an enabled one is dispatched on its
     * action type and then followed by the step's own delay. Everything from the deny-list check
     * to that delay sits in one try, so an exception from any case is printed, skips the rest of
     * that step and its delay, and the run moves on to the next step. Branch, loop and switch
     * steps call back into this method, directly or through doActionList and doElseActionList.
     */
    private void doAction00(ActionBean actionBean) {
        if (actionBean == null) {
            return;
        }
        boolean enable = actionBean.isEnable();
        if (enable) {
            try {
                //当前前台应用在禁用名单中时，停止执行
                String denyList = DataUtil.getDenyList(MyApp.getContext());
                // Checked before every enabled step, nested ones included, against the package now
                // in the foreground. contains on the raw deny string is a substring test, so a
                // package name found anywhere in the stored text matches, for example com.a.b
                // against a list holding com.a.bc. An empty foreground package skips the test
                // entirely.
                String pName = ActionAsSDK.getInstance().findPackName();
                if (!TextUtils.isEmpty(pName)) {
                    if (denyList.contains(pName)) {
                        ToastUtil.err("当前APP受保护哦，暂时无法使用本软件，抱歉！");
                        ToastUtil.err("当前APP受保护哦，暂时无法使用本软件，抱歉！");
                        // The stop is requested through an EventBus event rather than by setting
                        // exit, and the return skips this step's delay; until a subscriber acts on
                        // the event, later steps reach this check again and return the same way.
                        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
                        return;
                    }
                }
                String actionType = actionBean.getActionType();
                DetailBean detailBean = actionBean.getDetailBean();
                String actionRemark = actionBean.getActionRemark();
                // The status line uses the step's remark when one is set and its action name
                // otherwise.
                if (!TextUtils.isEmpty(actionRemark)) {
                    tip("执行：" + actionRemark);
                } else {
                    tip("执行：" + actionBean.getActionName());
                }
                LogUtil.d(TAG, "当前执行动作：" + ActionEnum.getEnum(actionType).getActionName());
                // Cases that poll or repeat call checkPauseAndExiit inside their own loops so
                // pause and stop take effect between attempts; single-shot cases rely on the
                // checks their callers make between steps.
                switch (ActionEnum.getEnum(actionType)) {
                    case AUTO_NAME:
                        //启动另一个脚本
                        AutoBean childAutoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoID());
                        // Starts the referenced script on its own DoAutoThread and does not wait
                        // for it, so this script continues at once and both run side by side. The
                        // child's run resets the shared static counters, and when the child ends,
                        // its own stopThread clears the YYThreadSDK running flag and posts
                        // StopThreadBean. Stopping this thread does not set the child's exit flag;
                        // the child can be reached through mAutoThreadList.
                        DoAutoThread childThread = new DoAutoThread(childAutoBean, null);
                        YYThreadSDK.getInstance().mAutoThreadList.add(childThread);
                        childThread.start();
                        break;
                    case ACTION_CLICK_PLUS:// 单击加强
                    case ACTION_LONG_CLICK:// 长按
                        // Repeat -1 presses until stopped; any other value presses that many
                        // times, so 0 means no press. The target is the recorded point plus
                        // offset: point (100, 200) with offset (5, -10) presses (105, 190) for the
                        // step's duration. delayTime here is the pause between presses in
                        // milliseconds and is skipped when 0; it is separate from the step delay
                        // applied after the switch.
                        if (detailBean.getRepeat() == -1) {
                            while (true) {
                                if (exit) {
                                    break;
                                }
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                ActionAsSDK.getInstance().clickXYDuration(detailBean.getPointX0() + detailBean.getOffsetX(), detailBean.getPointY0() + detailBean.getOffsetY(), detailBean.getDruation());
                                if (detailBean.getDelayTime() != 0) {
                                    mySleep(detailBean.getDelayTime());
                                }
                            }
                        } else {
                            for (int i = 0; i < detailBean.getRepeat(); i++) {
                                Log.d(TAG, "点击某个坐标00000");
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                Log.d(TAG, "点击某个坐标1111111");
                                ActionAsSDK.getInstance().clickXYDuration(detailBean.getPointX0() + detailBean.getOffsetX(), detailBean.getPointY0() + detailBean.getOffsetY(), detailBean.getDruation());
                                if (detailBean.getDelayTime() != 0) {
                                    mySleep(detailBean.getDelayTime());
                                }
                            }
                        }
                        break;
                    case ACTION_SWIPE:
                        // Swipes from point 0 to point 1, both shifted by the same offset, as a
                        // two-point path lasting the step's duration, then waits a fixed 1000 ms
                        // before the next repeat. Repeat -1 swipes until stopped and 0 swipes
                        // never.
                        if (detailBean.getRepeat() == -1) {
                            while (true) {
                                if (exit) {
                                    break;
                                }
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                List<PointBean> list = new ArrayList<>();
                                list.add(new PointBean(detailBean.getPointX0() + detailBean.getOffsetX(), detailBean.getPointY0() + detailBean.getOffsetY()));
                                list.add(new PointBean(detailBean.getPointX1() + detailBean.getOffsetX(), detailBean.getPointY1() + detailBean.getOffsetY()));
                                ActionAsSDK.getInstance().pathList(detailBean.getDruation(), list);
                                mySleep(1000);
                            }
                        } else {
                            for (int i = 0; i < detailBean.getRepeat(); i++) {
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                List<PointBean> list = new ArrayList<>();
                                list.add(new PointBean(detailBean.getPointX0() + detailBean.getOffsetX(), detailBean.getPointY0() + detailBean.getOffsetY()));
                                list.add(new PointBean(detailBean.getPointX1() + detailBean.getOffsetX(), detailBean.getPointY1() + detailBean.getOffsetY()));
                                ActionAsSDK.getInstance().pathList(detailBean.getDruation(), list);
                                mySleep(1000);
                            }
                        }
                        break;
                    case ACTION_DRAP:
                        // Same repeat rules and fixed 1000 ms wait as the swipe, but the two
                        // points are used without the offset and the gesture goes through drapTo
                        // rather than pathList.
                        if (detailBean.getRepeat() == -1) {
                            while (true) {
                                if (exit) {
                                    break;
                                }
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                PointBean startPoint = new PointBean(detailBean.getPointX0(), detailBean.getPointY0());
                                PointBean endPoint = new PointBean(detailBean.getPointX1(), detailBean.getPointY1());
                                ActionAsSDK.getInstance().drapTo(startPoint, endPoint, detailBean.getDruation());
                                mySleep(1000);
                            }
                        } else {
                            for (int i = 0; i < detailBean.getRepeat(); i++) {
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                PointBean startPoint = new PointBean(detailBean.getPointX0(), detailBean.getPointY0());
                                PointBean endPoint = new PointBean(detailBean.getPointX1(), detailBean.getPointY1());
                                ActionAsSDK.getInstance().drapTo(startPoint, endPoint, detailBean.getDruation());
                                mySleep(1000);
                            }
                        }
                        break;
                    case ACTION_BACK:
                        // These four steps map straight to accessibility global actions and read
                        // no fields from detailBean.
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);
                        break;
                    case ACTION_HOME:
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionHome);
                        break;
                    case ACTION_RECENT:
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                        break;
                    case ACTION_POWER:
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLongPressPower);
                        break;
                    case ACTION_NOTIC_DOWN:// 打开通知
                        ActionNormalSDK.getInstance().expandNotification(MyApp.getContext());
                        break;
                    case ACTION_NOTIC_UP:// 关闭通知
                        ActionNormalSDK.getInstance().closeNotification(MyApp.getContext());
                        break;
                    case ACTION_CLEAR:// 清理后台
                        // Opens the recent-apps screen, waits 2000 ms for it to be shown, then
                        // asks for a click on a view whose ID resembles clear.
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                        mySleep(2000);
                        ActionAsSDK.getInstance().clickViewIDLike("clear");
                        break;
                    case ACTION_SCREEN_ON:
                        ActionNormalSDK.getInstance().wakeUp(MyApp.getContext());
                        break;
                    case ACTION_SCREEN_LOCK:
                        YYYLockViewSDK.getInstance().lock();
                        break;
                    case SYSTEM_MODEL_QUEIT:
                    case SYSTEM_MODEL_VIBRARY:
                    case SYSTEM_MODEL_STANDER:
                        // From Android 7.0, switching the ringer into silent or back needs
                        // notification-policy access; without it the step opens that settings
                        // page, shows a hint and returns, which also skips the step delay. The
                        // inner switch repeats the outer dispatch to pick silent, vibrate or
                        // normal mode for the three grouped cases, and below Android 7.0 the mode
                        // is set with no access check.
                        NotificationManager mNotificationManager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API level 大于等于 24(Android 7.0) 时需要免打扰权限
                            if (mNotificationManager.isNotificationPolicyAccessGranted()) {
                                switch (ActionEnum.getEnum(actionType)) {
                                    case SYSTEM_MODEL_QUEIT:
                                        ActionNormalSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                                        break;
                                    case SYSTEM_MODEL_VIBRARY:
                                        ActionNormalSDK.getInstance().vibrateModel(MyApp.getContext());
                                        break;
                                    case SYSTEM_MODEL_STANDER:
                                        ActionNormalSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                Intent mIntent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                                ToastUtil.warning("请先找到安卓捷径，然后打开免打扰权限！");
                                return;
                            }
                        } else {
                            switch (ActionEnum.getEnum(actionType)) {
                                case SYSTEM_MODEL_QUEIT:
                                    ActionNormalSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                                    break;
                                case SYSTEM_MODEL_VIBRARY:
                                    ActionNormalSDK.getInstance().vibrateModel(MyApp.getContext());
                                    break;
                                case SYSTEM_MODEL_STANDER:
                                    ActionNormalSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case ACTION_CLICK_RECT:
                        if (detailBean.getRepeat() == -1) {
                            while (true) {
                                if (exit) {
                                    break;
                                }
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                // Each press lands on a new random point from MathUtils.randomNum
                                // across the rect's horizontal and vertical spans, held for the
                                // step's duration. Unlike the point click, there is no pause
                                // between presses, and repeat -1 keeps pressing until stopped.
                                Rect rect = detailBean.getRect();
                                int left = rect.left;
                                int right = rect.right;
                                int top = rect.top;
                                int bottom = rect.bottom;
                                //随机范围
                                int x = MathUtils.randomNum(left, right);
                                int y = MathUtils.randomNum(top, bottom);
                                ActionAsSDK.getInstance().clickXYDuration(x, y, detailBean.getDruation());
                            }
                        } else {
                            for (int i = 0; i < detailBean.getRepeat(); i++) {
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                Rect rect = detailBean.getRect();
                                int left = rect.left;
                                int right = rect.right;
                                int top = rect.top;
                                int bottom = rect.bottom;
                                //随机范围
                                int x = MathUtils.randomNum(left, right);
                                int y = MathUtils.randomNum(top, bottom);
                                ActionAsSDK.getInstance().clickXYDuration(x, y, detailBean.getDruation());
                            }
                        }
                        break;
                    case ACTION_CLICK_POINTS:
                        // Passes the stored point list to longClickMultiPoint with a fixed
                        // duration argument of 50; no offset or repeat is applied.
                        ActionAsSDK.getInstance().longClickMultiPoint(50, detailBean.getPointBeanList());
                        break;
                    case ACTION_SWIPE_PATH:
                        // Follows the stored point list as one path over the step's duration,
                        // whereas ACTION_SWIPE builds a two-point path and adds the offset.
                        ActionAsSDK.getInstance().pathList(detailBean.getDruation(), detailBean.getPointBeanList());
                        break;
                    case ACTION_SWIPE_BIG:
                        // Both pinch steps work on the stored rect with a fixed duration argument
                        // of 300.
                        ActionAsSDK.getInstance().swipeBiggerRect(detailBean.getRect(), 300);
                        break;
                    case ACTION_SWIPE_SMALL:
                        ActionAsSDK.getInstance().swipeSmallerRect(detailBean.getRect(), 300);
                        break;
                    case APP_OPEN:
                        // The third argument is the only difference between the two open steps:
                        // false for APP_OPEN and true for APP_OPEN_NEW.
                        ActionNormalSDK.getInstance().openAPp(MyApp.getContext(), detailBean.getPackName(), false);
                        break;
                    case APP_OPEN_NEW:
                        ActionNormalSDK.getInstance().openAPp(MyApp.getContext(), detailBean.getPackName(), true);
                        break;
                    case APP_CLOSE:
                        // Drives the app's system info page by text: after a 1500 ms wait for the
                        // page it calls clickTextRight for each of the two stop labels, waits 1000
                        // ms, then clicks the stop label again and the confirm label. The labels
                        // are literal Chinese strings, so the step depends on the settings screen
                        // showing that wording.
                        ActionNormalSDK.getInstance().gotoSelfSettingByPackName(MyApp.getContext(), detailBean.getPackName());
                        mySleep(1500);
                        ActionAsSDK.getInstance().clickTextRight("强行停止");
                        ActionAsSDK.getInstance().clickTextRight("结束运行");
                        mySleep(1000);
                        ActionAsSDK.getInstance().clickTextRight("强行停止");
                        ActionAsSDK.getInstance().clickTextRight("确定");
                        break;
                    case APP_MANAGER:
                        ActionNormalSDK.getInstance().gotoSelfSettingByPackName(MyApp.getContext(), detailBean.getPackName());
                        break;
                    case APP_UNINSTALL:
                        ActionNormalSDK.getInstance().unInstallAPP(MyApp.getContext(), detailBean.getPackName());
                        break;
                    case TOOL_VIEW:
                        // Posts a ResloveViewBean for its subscriber; this thread does not wait
                        // for any result before the step delay.
                        EventBus.getDefault().post(new ResloveViewBean(true));
                        break;
                    case SYSTEM_VOLUME_NUM:
                        // The step's progress value is passed to controlVolume as the target
                        // volume.
                        ActionNormalSDK.getInstance().controlVolume(MyApp.getContext(), detailBean.getProgress());
                        break;
                    case SYSTEM_SCREEN_NUM:
                        // Changing screen brightness needs the system write-settings permission;
                        // without it the step shows a hint and opens that permission page, and the
                        // brightness is left as it was for this run of the step.
                        boolean hasSystemSetting = YYPerUtils.hasSystemSetting();
                        if (hasSystemSetting) {
                            ActionNormalSDK.getInstance().saveBrightness(MyApp.getContext(), detailBean.getProgress());
                        } else {
                            ToastUtil.warning("请先打开系统设置！");
                            ActionNormalSDK.getInstance().gotoSystemPermissionSetting(MyApp.getContext());
                        }
                        break;
                    case SYSTEM_WIFI:
                        // isOpen chooses on or off for the Wi-Fi, mobile data and Bluetooth steps;
                        // the GPS, airplane mode and NFC steps only open their settings pages.
                        ActionNormalSDK.getInstance().controlWifi(MyApp.getContext(), detailBean.isOpen());
                        break;
                    case SYSTEM_GPS:
                        ActionNormalSDK.getInstance().gotoSettingGPS(MyApp.getContext());
                        break;
                    case SYSTEM_GPRS:
                        ActionNormalSDK.getInstance().controlFlow(MyApp.getContext(), detailBean.isOpen());
                        break;
                    case SYSTEM_BLUE:
                        ActionNormalSDK.getInstance().controlBlueTooth(MyApp.getContext(), detailBean.isOpen());
                        break;
                    case SYSTEM_FLY:
                        ActionNormalSDK.getInstance().gotoSettingFly(MyApp.getContext());
                        break;
                    case SYSTEM_NFC:
                        ActionNormalSDK.getInstance().gotoSetingNFC(MyApp.getContext());
                        break;
                    case SYSTEM_NOTC:
                        // isOpen true expands the notification shade and false closes it, the same
                        // calls ACTION_NOTIC_DOWN and ACTION_NOTIC_UP make.
                        if (detailBean.isOpen()) {
                            ActionNormalSDK.getInstance().expandNotification(MyApp.getContext());
                        } else {
                            ActionNormalSDK.getInstance().closeNotification(MyApp.getContext());
                        }
                        break;
                    case SYSTEM_LIGHT:
                        ActionNormalSDK.getInstance().controlLight(MyApp.getContext(), detailBean.isOpen());
                        break;
                    case SYSTEM_GOTO_APP:
                        // Each of these navigation cases only opens a settings screen and reads
                        // nothing from detailBean.
                        ActionNormalSDK.getInstance().gotoSettingAppList(MyApp.getContext());
                        break;
                    case SYSTEM_GOTO_AS:
                        ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                        break;
                    case SYSTEM_GOTO_WIFI:
                        ActionNormalSDK.getInstance().gotoSetingWifi(MyApp.getContext());
                        break;
                    case SYSTEM_GOTO_FLY:
                        ActionNormalSDK.getInstance().gotoSetingFLy(MyApp.getContext());
                        break;
                    case SYSTEM_GOTO_TF:
                        ActionNormalSDK.getInstance().gotoSettingMemory(MyApp.getContext());
                        break;
                    case SYSTEM_GOTO_SETTING:
                        ActionNormalSDK.getInstance().gotoSystemSetting(MyApp.getContext());
                        break;
                    case SYSTEM_GOTO_DEV:
                        ActionNormalSDK.getInstance().gotoSettingDeveloper(MyApp.getContext());
                        break;
                    case VIEW_WAIT_ID_CLICK:
                        //50代表线程时间，而不是超时时间
                        int wac = detailBean.getTimeout() / 50;
                        // Attempts are timeout / 50 by integer division, but a miss sleeps 100 ms,
                        // so a timeout of 5000 gives 100 attempts lasting about 10 s plus lookup
                        // time. A timeout under 50 gives no attempt and no timeout tip. On a hit
                        // the step waits 500 ms and clicks the first view with that ID, no offset,
                        // with a 50 ms press; the timeout tip is raised inside the last attempt
                        // after its sleep. There is no else branch here.
                        for (int i = 0; i < wac; i++) {
                            if (checkPauseAndExiit()) {
                                break;
                            }
                            boolean viewIdDoIf = ActionAsSDK.getInstance().findHasViewID(detailBean.getViewID());
                            if (viewIdDoIf) {
                                tip("发现目标控件ID");
                                mySleep(500);
                                //查看到目标控件，且点击之后，跳出循环
                                ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), 0, 0, 0, 50);
                                break;
                            } else {
                                mySleep(100);
                            }
                            if (i == wac - 1) {
                                tip("等待超时");
                            }
                        }
                        break;
                    case VIEW_WAIT_ID_TEXT:
                        //50代表线程时间，而不是超时时间
                        int wat = detailBean.getTimeout() / 50;
                        boolean waitResult = false;
                        // Same attempt arithmetic as the click wait. A hit runs the then-list; a
                        // timeout or a stop runs the else-list, and on a stop the else-list's own
                        // check returns at once, so no nested step runs.
                        for (int i = 0; i < wat; i++) {
                            if (checkPauseAndExiit()) {
                                waitResult = false;
                                break;
                            }
                            boolean viewTextDoIf = ActionAsSDK.getInstance().judgeViewText(detailBean.getViewID(), detailBean.getText());
                            if (viewTextDoIf) {
                                tip("发现目标");
                                waitResult = true;
                                break;
                            } else {
                                mySleep(100);
                            }
                            if (i == wat - 1) {
                                tip("等待超时");
                            }
                        }
                        if (waitResult) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case VIEW_FIND_TEXT:
                        // Single check with no waiting: judgeViewText on the view ID and expected
                        // text chooses the then- or else-list.
                        boolean viewText = ActionAsSDK.getInstance().judgeViewText(detailBean.getViewID(), detailBean.getText());
                        if (viewText) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case VIEW_FIND_CHECK:
                        // getViewState is compared with isChecked, so the then-list runs whenever
                        // the view's checked state equals the expected one, whether that
                        // expectation is on or off.
                        if (ActionAsSDK.getInstance().getViewState(detailBean.getViewID()) == detailBean.isChecked()) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case VIEW_WAIT_PACKNAME:
                        //50代表线程时间，而不是超时时间
                        int wat2 = detailBean.getTimeout() / 50;
                        boolean waitResult2 = false;
                        // Polls the foreground package and compares it for exact equality with the
                        // step's text field, which holds the expected package name; attempt count,
                        // sleeps, timeout tip and branching follow the other waits.
                        for (int i = 0; i < wat2; i++) {
                            if (checkPauseAndExiit()) {
                                waitResult2 = false;
                                break;
                            }
                            String packName = ActionAsSDK.getInstance().findPackName();
                            if (packName.equals(detailBean.getText())) {
                                tip("发现目标应用打开");
                                waitResult2 = true;
                                break;
                            } else {
                                mySleep(100);
                            }
                            if (i == wat2 - 1) {
                                tip("等待超时");
                            }
                        }
                        if (waitResult2) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case VIEW_FIND_PACKNAME:
                        // An empty foreground package runs neither list, whereas the wait form
                        // falls to the else-list on timeout.
                        String curPackName = ActionAsSDK.getInstance().findPackName();
                        if (!TextUtils.isEmpty(curPackName)) {
                            if (curPackName.equals(detailBean.getText())) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                        }
                        break;
                    case VIEW_WAIT_ACTIVITY:
                        //50代表线程时间，而不是超时时间
                        int wt = detailBean.getTimeout() / 50;
                        boolean waitResult3 = false;
                        // Same polling scheme as the package wait, matching the foreground
                        // activity name exactly against the step's text.
                        for (int i = 0; i < wt; i++) {
                            if (checkPauseAndExiit()) {
                                waitResult3 = false;
                                break;
                            }
                            String activityName = ActionAsSDK.getInstance().findActivityName();
                            if (activityName.equals(detailBean.getText())) {
                                tip("发现目标应用打开");
                                waitResult3 = true;
                                break;
                            } else {
                                mySleep(100);
                            }
                            if (i == wt - 1) {
                                tip("等待超时");
                            }
                        }
                        if (waitResult3) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case VIEW_FIND_ACTIVITY:
                        String curActivityName = ActionAsSDK.getInstance().findActivityName();
                        // As with the package check, an empty activity name runs neither list.
                        if (!TextUtils.isEmpty(curActivityName)) {
                            if (curActivityName.equals(detailBean.getText())) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                        }
                        break;
                    case VIEW_CLICK_ID:
                        // viewLimitType picks which view with the ID is pressed: 0 the first, 1
                        // the one matched with the text in viewLimitValue, 2 the one found through
                        // the stored rect, 3 the nth by a 1-based number in viewLimitValue. Each
                        // press adds the offset and uses the step's duration, presses follow each
                        // other with no pause, and repeat -1 presses until stopped. Any other type
                        // presses nothing but still loops through its repeats.
                        if (detailBean.getRepeat() == -1) {
                            while (true) {
                                if (exit) {
                                    break;
                                }
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                switch (detailBean.getViewLimitType()) {
                                    case 0://默认
                                        ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), 0, detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    case 1://精确文字
                                        ActionAsSDK.getInstance().clickViewIDByText(detailBean.getViewID(), detailBean.getViewLimitValue(), detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    case 2://区域
                                        ActionAsSDK.getInstance().clickViewIDByRect(detailBean.getViewID(), detailBean.getRect(), detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    case 3://索引
                                        String viewLimitValue = detailBean.getViewLimitValue();
                                        // viewLimitValue counts from 1, so 3 becomes index 2; the
                                        // clamp turns 0, negatives and 1 all into index 0, the
                                        // first match.
                                        int index = MathUtils.getIntValue(viewLimitValue) - 1;//程序位置都是从0开始
                                        if (index <= 0) {
                                            index = 0;
                                        }
                                        ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), index, detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    default:
                                }
                            }
                        } else {
                            for (int i = 0; i < detailBean.getRepeat(); i++) {
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                switch (detailBean.getViewLimitType()) {
                                    case 0://默认
                                        ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), 0, detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    case 1://精确文字
                                        ActionAsSDK.getInstance().clickViewIDByText(detailBean.getViewID(), detailBean.getViewLimitValue(), detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    case 2://区域
                                        ActionAsSDK.getInstance().clickViewIDByRect(detailBean.getViewID(), detailBean.getRect(), detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    case 3://索引
                                        String viewLimitValue = detailBean.getViewLimitValue();
                                        int index = MathUtils.getIntValue(viewLimitValue) - 1;//程序位置都是从0开始
                                        if (index <= 0) {
                                            index = 0;
                                        }
                                        ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), index, detailBean.getOffsetX(), detailBean.getOffsetY(), detailBean.getDruation());
                                        break;
                                    default:
                                }
                            }
                        }
                        break;
                    case VIEW_CLICK_ALL_ID:
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                // Every matching view is clicked at its click point and the
                                // then-list runs after each click, so three matches give three
                                // clicks, each followed by one pass of the nested steps. The loop
                                // itself has no pause or stop check; only the nested list checks
                                // before its steps. Type 3 does nothing.
                                List<TextBean> list = ActionAsSDK.getInstance().findAllViewByID(detailBean.getViewID());
                                if (list != null) {
                                    for (TextBean mTextBean : list) {
                                        ActionAsSDK.getInstance().clickXY(mTextBean.getClickX(), mTextBean.getClickY());
                                        doActionList(detailBean);
                                    }
                                }
                                break;
                            case 1://精确文字
                                List<TextBean> al = ActionAsSDK.getInstance().findAllViewByIDAndText(detailBean.getViewID(), detailBean.getViewLimitValue());
                                if (al != null) {
                                    for (TextBean mTextBean : al) {
                                        ActionAsSDK.getInstance().clickXY(mTextBean.getClickX(), mTextBean.getClickY());
                                        doActionList(detailBean);
                                    }
                                }
                                break;
                            case 2://区域
                                List<TextBean> al1 = ActionAsSDK.getInstance().findAllViewByIDAndRect(detailBean.getViewID(), detailBean.getRect());
                                if (al1 != null) {
                                    for (TextBean mTextBean : al1) {
                                        ActionAsSDK.getInstance().clickXY(mTextBean.getClickX(), mTextBean.getClickY());
                                        doActionList(detailBean);
                                    }
                                }
                                break;
                            case 3://索引
                                break;
                            default:
                        }
                        break;
                    case VIEW_LONG_CLICK_ID:
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                // The same four selection types as VIEW_CLICK_ID, pressed once
                                // with a fixed 2000 ms duration instead of the step's duration and
                                // with no repeat.
                                ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), 0, detailBean.getOffsetX(), detailBean.getOffsetY(), 2000);
                                break;
                            case 1://精确文字
                                ActionAsSDK.getInstance().clickViewIDByText(detailBean.getViewID(), detailBean.getViewLimitValue(), detailBean.getOffsetX(), detailBean.getOffsetY(), 2000);
                                break;
                            case 2://区域
                                ActionAsSDK.getInstance().clickViewIDByRect(detailBean.getViewID(), detailBean.getRect(), detailBean.getOffsetX(), detailBean.getOffsetY(), 2000);
                                break;
                            case 3://索引
                                String viewLimitValue = detailBean.getViewLimitValue();
                                int index = MathUtils.getIntValue(viewLimitValue) - 1;//程序位置都是从0开始
                                if (index <= 0) {
                                    index = 0;
                                }
                                ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), index, detailBean.getOffsetX(), detailBean.getOffsetY(), 2000);
                                break;
                            default:
                        }
                        break;
                    case VIEW_INPUT:

                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                // Types the step's text into the input view picked by the same
                                // viewLimitType scheme; types 0 and 3 both use the index form,
                                // with 0 fixed to the first view.
                                ActionAsSDK.getInstance().inputTextByViewID(detailBean.getViewID(), 0, detailBean.getText());
                                break;
                            case 1://精确文字
                                ActionAsSDK.getInstance().inputTextByViewIDAndText(detailBean.getViewID(), detailBean.getViewLimitValue(), detailBean.getText());
                                break;
                            case 2://区域
                                ActionAsSDK.getInstance().inputTextByViewIDAndRect(detailBean.getViewID(), detailBean.getRect(), detailBean.getText());
                                break;
                            case 3://索引
                                String viewLimitValue = detailBean.getViewLimitValue();
                                int index = MathUtils.getIntValue(viewLimitValue) - 1;//程序位置都是从0开始
                                if (index <= 0) {
                                    index = 0;
                                }
                                ActionAsSDK.getInstance().inputTextByViewID(detailBean.getViewID(), index, detailBean.getText());
                                break;
                            default:
                        }
                        break;
                    case VIEW_CHECKED:
                    case VIEW_UNCHECKED:
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                // The target state is true only for VIEW_CHECKED, so both cases
                                // share one switch and hand that boolean to the switch-control
                                // calls.
                                ActionAsSDK.getInstance().controlSwitchViewByID(detailBean.getViewID(), 0, ActionEnum.getEnum(actionType) == ActionEnum.VIEW_CHECKED);
                                break;
                            case 1://精确文字
                                ActionAsSDK.getInstance().controlSwitchViewByIDAndText(detailBean.getViewID(), detailBean.getViewLimitValue(), ActionEnum.getEnum(actionType) == ActionEnum.VIEW_CHECKED);
                                break;
                            case 2://区域
                                ActionAsSDK.getInstance().controlSwitchViewByIDAndRect(detailBean.getViewID(), detailBean.getRect(), ActionEnum.getEnum(actionType) == ActionEnum.VIEW_CHECKED);
                                break;
                            case 3://索引
                                String viewLimitValue = detailBean.getViewLimitValue();
                                int index = MathUtils.getIntValue(viewLimitValue) - 1;//程序位置都是从0开始
                                if (index <= 0) {
                                    index = 0;
                                }
                                ActionAsSDK.getInstance().controlSwitchViewByID(detailBean.getViewID(), index, ActionEnum.getEnum(actionType) == ActionEnum.VIEW_CHECKED);
                                break;
                            default:
                        }
                        break;
                    case VIEW_LISTVIEW:
                        // The list view is read into a map, and the step's text gives how many
                        // times to run the then-list, capped at the map's size: with 5 entries, 3
                        // runs the list 3 times and 8 runs it 5 times, while 0 or a negative
                        // number runs it none. The entries are not passed to the nested steps, and
                        // between rounds only the nested list's own checks apply.
                        Map<Integer, List<AccessibilityNodeInfo>> map = ActionAsSDK.getInstance().recycelListView(detailBean.getViewID());
                        if (map != null && map.size() > 0) {
                            int num = MathUtils.getIntValue(detailBean.getText());
                            if (num < map.size()) {
                                for (int i = 0; i < num; i++) {
                                    doActionList(detailBean);
                                }
                            } else {
                                for (int i = 0; i < map.size(); i++) {
                                    doActionList(detailBean);
                                }
                            }
                        }
                        break;
                    case VIEW_WAIT_ID_IF:
                        //50代表线程时间，而不是超时时间
                        int wai = detailBean.getTimeout() / 50;
                        boolean waitresultIf = false;
                        // Waits for a view with the ID to appear and then branches rather than
                        // clicking it; attempt count, sleeps and timeout tip follow the other
                        // waits.
                        for (int i = 0; i < wai; i++) {
                            if (checkPauseAndExiit()) {
                                waitresultIf = false;
                                break;
                            }
                            boolean viewIdDoIf = ActionAsSDK.getInstance().findHasViewID(detailBean.getViewID());
                            if (viewIdDoIf) {
                                tip("发现目标控件ID");
                                waitresultIf = true;
                                //查看到目标控件之后，跳出循环
                                break;
                            } else {
                                mySleep(100);
                            }
                            if (i == wai - 1) {
                                tip("等待超时");
                            }
                        }
                        if (waitresultIf) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case TEXT_CLICK:
                        boolean isOcr01 = detailBean.isOCR();
                        // OCR path: the full screen is captured, saved as a JPG under the fixed
                        // name full and searched for the step's text. A null result is treated as
                        // empty; with no match the tip is shown and the break leaves the switch,
                        // so the step delay still follows.
                        if (isOcr01) {
                            List<HwOCRBean> ocrList = LoopUtils.OCRTextByTargetText(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutFull(), "full"), detailBean.getText());
                            if (ocrList == null) {
                                ocrList = new ArrayList<>();
                            }
                            if (ocrList.size() == 0) {
                                tip("没发现目标文字");
                                break;
                            }
                            // viewLimitType selects the match to press: 0 the first, 1 the first
                            // whose box lies wholly inside the stored rect, with none pressed if
                            // no box fits, 2 the nth by a 1-based number in viewLimitValue clamped
                            // to the last, 3 nothing. With 3 matches, 2 presses the second and 5
                            // presses the third.
                            switch (detailBean.getViewLimitType()) {
                                case 0://默认
                                    clickOcrTextBean(detailBean, ocrList.get(0));
                                    break;
                                case 1://精确文字
                                    for (HwOCRBean hwOCRBean : ocrList) {
                                        HwOCRBean.RectBean rect1 = hwOCRBean.getRect();
                                        int left = rect1.getLeft();
                                        int right = rect1.getRight();
                                        int top = rect1.getTop();
                                        int bottom = rect1.getBottom();
                                        // Rect.contains(Rect) is true only when the OCR box lies
                                        // entirely within the stored rect, and never when the
                                        // stored rect itself is empty.
                                        Rect rect = new Rect(left, top, right, bottom);
                                        if (detailBean.getRect().contains(rect)) {
                                            clickOcrTextBean(detailBean, hwOCRBean);
                                            break;
                                        }
                                    }

                                    break;
                                case 2://区域
                                    //点击第几个
                                    String viewLimitValue = detailBean.getViewLimitValue();
                                    int index = MathUtils.getIntValue(viewLimitValue) - 1;//程序位置都是从0开始
                                    if (index <= 0) {
                                        index = 0;
                                    }
                                    if (index > ocrList.size() - 1) {
                                        clickOcrTextBean(detailBean, ocrList.get(ocrList.size() - 1));
                                    } else {
                                        clickOcrTextBean(detailBean, ocrList.get(index));
                                    }
                                    break;
                                case 3://索引
                                    break;
                                default:
                            }
                        } else {
                            // Accessibility path: findTargetText supplies on-screen text nodes
                            // with bounds and a click point, and the same selection rules apply; a
                            // null or empty result only shows the tip.
                            List<TextBean> textList = ActionAsSDK.getInstance().findTargetText(detailBean.getText());
                            if (textList != null) {
                                if (textList.size() > 0) {
                                    switch (detailBean.getViewLimitType()) {
                                        case 0://默认
                                            clickNormalTextBean(detailBean, textList.get(0));
                                            break;
                                        case 1://精确文字
                                            for (TextBean textBean : textList) {
                                                Rect rect = new Rect(textBean.getLeft(), textBean.getTop(), textBean.getRight(), textBean.getBottom());
                                                if (detailBean.getRect().contains(rect)) {
                                                    clickNormalTextBean(detailBean, textBean);
                                                    break;
                                                }
                                            }

                                            break;
                                        case 2://区域
                                            //点击第几个
                                            String viewLimitValue = detailBean.getViewLimitValue();
                                            int index = MathUtils.getIntValue(viewLimitValue) - 1;//程序位置都是从0开始
                                            if (index <= 0) {
                                                index = 0;
                                            }
                                            if (index > textList.size() - 1) {
                                                clickNormalTextBean(detailBean, textList.get(textList.size() - 1));
                                            } else {
                                                clickNormalTextBean(detailBean, textList.get(index));
                                            }
                                            break;
                                        case 3://索引
                                            break;
                                        default:
                                    }
                                } else {
                                    tip("没发现目标文字");
                                }
                            } else {
                                tip("没发现目标文字");
                            }
                        }
                        break;
                    case TEXT_CLICK_ALL:

                        boolean isOcr = detailBean.isOCR();
                        if (isOcr) {
                            // Every OCR match is pressed at the centre of its box plus the offset
                            // for the step's duration, with a fixed 1000 ms between presses and a
                            // pause and stop check before each; repeat is not consulted.
                            List<HwOCRBean> ocrList = LoopUtils.OCRTextByTargetText(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutFull(), "full"), detailBean.getText());
                            if (ocrList == null) {
                                ocrList = new ArrayList<>();
                            }
                            if (ocrList.size() == 0) {
                                tip("没发现目标文字");
                                break;
                            }
                            for (HwOCRBean hwOCRBean : ocrList) {
                                //如果停止就跳出点击
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                HwOCRBean.RectBean rect1 = hwOCRBean.getRect();
                                int left1 = rect1.getLeft();
                                int right1 = rect1.getRight();
                                int top1 = rect1.getTop();
                                int bottom1 = rect1.getBottom();
                                // Centre of the OCR box: a box from 40 to 120 across and 10 to 30
                                // down gives (80, 20) before the offset is added.
                                int width1 = right1 - left1;
                                int height1 = bottom1 - top1;
                                int x = left1 + width1 / 2;
                                int y = top1 + height1 / 2;
                                ActionAsSDK.getInstance().clickXYDuration(x + detailBean.getOffsetX(), y + detailBean.getOffsetY(), detailBean.getDruation());
                                mySleep(1000);
                            }
                        } else {
                            List<TextBean> textList = ActionAsSDK.getInstance().findTargetText(detailBean.getText());
                            if (textList != null) {
                                if (textList.size() > 0) {
                                    for (TextBean textBean : textList) {
                                        //如果停止就跳出点击
                                        if (checkPauseAndExiit()) {
                                            break;
                                        }
                                        // Accessibility matches are pressed at their own click
                                        // point plus the offset, with the same 1000 ms spacing and
                                        // the same check before each press.
                                        ActionAsSDK.getInstance().clickXYDuration(textBean.getClickX() + detailBean.getOffsetX(), textBean.getClickY() + detailBean.getOffsetY(), detailBean.getDruation());
                                        mySleep(1000);
                                    }
                                } else {
                                    tip("没发现目标文字");
                                }
                            } else {
                                tip("没发现目标文字");
                            }
                        }
                        break;
                    case TEXT_WAIT:
                        boolean isOcr03 = detailBean.isOCR();
                        if (isOcr03) {
                            switch (detailBean.getViewLimitType()) {
                                case 0://默认
                                    //50代表线程时间，而不是超时时间
                                    int wa = detailBean.getTimeout() / 50;
                                    boolean waitresult = false;
                                    // Each attempt takes a new full-screen capture, runs OCR and
                                    // tests whether the recognised text contains the target; the
                                    // attempt count is timeout / 50 with 100 ms sleeps between
                                    // misses, and each attempt also spends its capture and OCR
                                    // time.
                                    for (int i = 0; i < wa; i++) {
                                        if (checkPauseAndExiit()) {
                                            waitresult = false;
                                            break;
                                        }
                                        String ocrResultText = LoopUtils.OCRTextByImg(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutFull(), "full"));
                                        if (ocrResultText.contains(detailBean.getText())) {
                                            tip("发现目标文字");
                                            waitresult = true;
                                            //发现目标文字之后，跳出循环
                                            break;
                                        } else {
                                            mySleep(100);
                                        }
                                        if (i == wa - 1) {
                                            tip("等待超时");
                                        }
                                    }
                                    if (waitresult) {
                                        doActionList(detailBean);

                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case 1://精确文字
                                    //50代表线程时间，而不是超时时间
                                    int waHwOCR = detailBean.getTimeout() / 50;
                                    boolean waitresultHwOCR = false;
                                    for (int i = 0; i < waHwOCR; i++) {
                                        if (checkPauseAndExiit()) {
                                            waitresultHwOCR = false;
                                            break;
                                        }
                                        // Only the stored rect is captured, and each attempt saves
                                        // it under a new name from TimeUtils.createID before OCR.
                                        String result = LoopUtils.OCRTextByImg(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID()));
                                        if (result.contains(detailBean.getText())) {
                                            tip("发现目标文字");
                                            waitresultHwOCR = true;
                                            //发现目标文字之后，跳出循环
                                            break;
                                        } else {
                                            mySleep(100);
                                        }
                                        if (i == waHwOCR - 1) {
                                            tip("等待超时");
                                        }
                                    }
                                    if (waitresultHwOCR) {
                                        doActionList(detailBean);

                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case 2://区域
                                    // Types 2 and 3 do nothing here, so neither list runs and the
                                    // step goes straight to its delay.
                                    break;
                                case 3://索引
                                    break;
                                default:
                            }

                        } else {
                            switch (detailBean.getViewLimitType()) {
                                case 0://默认
                                    //50代表线程时间，而不是超时时间
                                    int wa = detailBean.getTimeout() / 50;
                                    boolean waitresult = false;
                                    for (int i = 0; i < wa; i++) {
                                        if (checkPauseAndExiit()) {
                                            waitresult = false;
                                            break;
                                        }
                                        // Without OCR the text comes from findAllText01 as one
                                        // string and is tested with contains; type 1 uses
                                        // findAllText01ByRect to limit the text to the stored
                                        // rect.
                                        String text = ActionAsSDK.getInstance().findAllText01();
                                        if (text.contains(detailBean.getText())) {
                                            tip("发现目标文字");
                                            waitresult = true;
                                            //发现目标文字之后，跳出循环
                                            break;
                                        } else {
                                            mySleep(100);
                                        }
                                        if (i == wa - 1) {
                                            tip("等待超时");
                                        }
                                    }
                                    if (waitresult) {
                                        doActionList(detailBean);

                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case 1://精确文字
                                    //50代表线程时间，而不是超时时间
                                    int waText = detailBean.getTimeout() / 50;
                                    boolean waitresultText = false;
                                    for (int i = 0; i < waText; i++) {
                                        if (checkPauseAndExiit()) {
                                            waitresultText = false;
                                            break;
                                        }
                                        String text = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                                        if (text.contains(detailBean.getText())) {
                                            tip("发现目标文字");
                                            waitresultText = true;
                                            //发现目标文字之后，跳出循环
                                            break;
                                        } else {
                                            mySleep(100);
                                        }
                                        if (i == waText - 1) {
                                            tip("等待超时");
                                        }
                                    }
                                    if (waitresultText) {
                                        doActionList(detailBean);

                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case 2://区域
                                    break;
                                case 3://索引
                                    break;
                                default:
                            }
                        }

                        break;
                    case TEXT_IF:

                        boolean isOcr02 = detailBean.isOCR();
                        if (isOcr02) {
                            // One-shot form of TEXT_WAIT: OCR type 0 searches the full screen and
                            // type 1 the stored rect, and the then-list runs when
                            // OCRTextByTargetText returns at least one match; types 2 and 3 run
                            // neither list.
                            switch (detailBean.getViewLimitType()) {
                                case 0://默认
                                    List<HwOCRBean> cutFullAndOCR = LoopUtils.OCRTextByTargetText(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutFull(), "full"), detailBean.getText());
                                    if (cutFullAndOCR.size() == 0) {
                                        //没有发现目标文字
                                        doElseActionList(detailBean);
                                    } else {
                                        doActionList(detailBean);
                                    }
                                    break;
                                case 1://精确文字
                                    String imgPath = ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID());
                                    List<HwOCRBean> ocrTextList = LoopUtils.OCRTextByTargetText(imgPath, detailBean.getText());
                                    if (ocrTextList.size() == 0) {
                                        //没有发现目标文字
                                        doElseActionList(detailBean);
                                    } else {
                                        doActionList(detailBean);
                                    }
                                    break;
                                case 2://区域
                                    break;
                                case 3://索引
                                    break;
                                default:
                            }

                        } else {
                            switch (detailBean.getViewLimitType()) {
                                case 0://默认
                                    // The accessibility text of the whole screen, or of the rect
                                    // for type 1, gets a plain substring test against the target.
                                    String text = ActionAsSDK.getInstance().findAllText01();
                                    if (text.contains(detailBean.getText())) {
                                        //发现目标文字
                                        doActionList(detailBean);
                                    } else {
                                        //没有发现目标文字
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case 1://精确文字
                                    String rectText = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                                    if (rectText.contains(detailBean.getText())) {
                                        //发现目标文字
                                        doActionList(detailBean);
                                    } else {
                                        //没有发现目标文字
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case 2://区域
                                    break;
                                case 3://索引
                                    break;
                                default:
                            }
                        }
                        break;
                    case TEXT_COPY_TO_VIBRARY:

                        boolean isOcr001 = detailBean.isOCR();
                        if (isOcr001) {
                            // OCR of the stored rect is flattened to one line and trimmed, then
                            // written into the variable chosen by vibrary01; the row is looked up,
                            // its value replaced and the row passed back to add.
                            String ocrTextByImg = LoopUtils.OCRTextByImg(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID()));
                            //去除换行符和首尾空格
                            ocrTextByImg = ocrTextByImg.replaceAll("\\n", "");
                            ocrTextByImg = ocrTextByImg.trim();
                            Log.d(TAG, "ocrTextByImg【" + ocrTextByImg + "】");
                            VibraryBean vbean1 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                            if (vbean1 != null) {
                                vbean1.setVibraryValue(ocrTextByImg);
                                VibraryBeanSqlUtil.getInstance().add(vbean1);
                                tip("变量设置成功");
                            } else {
                                tip("变量不存在！");
                            }
                        } else {

                            List<TextBean> mTextBeanList = ActionAsSDK.getInstance().findAllText();
                            if (mTextBeanList != null) {
                                if (mTextBeanList.size() > 0) {
                                    // Concatenates, in the order findAllText returns them and with
                                    // no separator, the text of every node whose bounds lie wholly
                                    // inside the rect, so nodes reading 12 and 34 give 1234.
                                    // Newlines are not stripped on this path, and a null node list
                                    // ends the step with no tip.
                                    StringBuffer buffer = new StringBuffer();
                                    for (TextBean mTextBean : mTextBeanList) {
                                        Rect rect12 = new Rect(mTextBean.getLeft(), mTextBean.getTop(), mTextBean.getRight(), mTextBean.getBottom());
                                        //筛选范围内的文字
                                        if (detailBean.getRect().contains(rect12)) {
                                            buffer.append(mTextBean.getText());
                                        }
                                    }
                                    VibraryBean vbean1 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                                    if (vbean1 != null) {
                                        vbean1.setVibraryValue(buffer.toString());
                                        VibraryBeanSqlUtil.getInstance().add(vbean1);
                                        tip("变量设置成功");
                                    } else {
                                        tip("变量不存在！");
                                    }
                                } else {
                                    tip("该区域没有文字");
                                }
                            }
                        }
                        break;
                    case TEXT_INPUT_VIBRARY:
                        VibraryBean vbean = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                        if (vbean != null) {
                            String vbeanValue = vbean.getVibraryValue();
                            // The variable's current value is typed into the input at position
                            // getValue, the same position argument TEXT_INPUT uses.
                            ActionAsSDK.getInstance().inputTextByPosition(detailBean.getValue(), vbeanValue);
                        } else {
                            tip("变量不存在！");
                        }
                        break;
                    case TEXT_CLICK_VIBRARY:
                        VibraryBean vbean2 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                        if (vbean2 != null) {
                            String vbeanValue = vbean2.getVibraryValue();
                            tip("点击变量：" + vbeanValue);
                            // Clicks on-screen text matching the variable's current value, so a
                            // variable set earlier in the run can choose which item is pressed.
                            ActionAsSDK.getInstance().clickText(vbeanValue);
                        } else {
                            tip("变量不存在！");
                        }
                        break;
                    case TEXT_INPUT_LIBRARY:
                        List<String> textList = detailBean.getStringList();
                        // Chooses the line by pass number. autoRepeatNum counts passes from 1 (0 when
                        // a list is run once), so pass n uses entry n-1; once the pass number
                        // reaches the size, the last entry is used. An empty list throws.
                        if (autoRepeatNum < textList.size()) {
                            ActionAsSDK.getInstance().inputTextByPosition(0, textList.get(Math.max(autoRepeatNum - 1, 0)));
                        } else {
                            ActionAsSDK.getInstance().inputTextByPosition(0, textList.get(textList.size() - 1));
                        }
                        break;
                    case TEXT_INPUT_LIBRARY_RANDOM:
                        List<String> textList1 = detailBean.getStringList();
                        // The index comes from RandomUtil over 0 to the last position, so unlike
                        // TEXT_INPUT_LIBRARY this step ignores autoRepeatNum.
                        int randomNum = RandomUtil.getRandomNum(0, (textList1.size() - 1));
                        ActionAsSDK.getInstance().inputTextByPosition(0, textList1.get(randomNum));
                        break;
                    case TEXT_INPUT:
                        // isCover selects between the Cover and NoCover input calls for the field
                        // at position getValue.
                        if (detailBean.isCover()) {
                            ActionAsSDK.getInstance().inputTextByPositionCover(detailBean.getValue(), detailBean.getText());
                        } else {
                            ActionAsSDK.getInstance().inputTextByPositionNoCover(detailBean.getValue(), detailBean.getText());
                        }
                        break;
                    case TEXT_INPUT_HTTP:
                        if (detailBean.isPost()) {
                            // The request is asynchronous: this thread does not wait, so the step
                            // delay and the following steps run while the response is pending, and
                            // the text is typed whenever onResponse fires, even if the run has
                            // stopped by then. The URL is the step's text, the POST form adds no
                            // parameters, and an error only shows a tip.
                            OkHttpUtils
                                    .post()
                                    .url(detailBean.getText())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                            tip("网络请求出错！");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            if (detailBean.isCover()) {
                                                ActionAsSDK.getInstance().inputTextByPositionCover(detailBean.getValue(), response);
                                            } else {
                                                ActionAsSDK.getInstance().inputTextByPositionNoCover(detailBean.getValue(), response);
                                            }

                                        }
                                    });
                        } else {
                            OkHttpUtils
                                    .get()
                                    .url(detailBean.getText())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                            tip("网络请求出错！");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            if (detailBean.isCover()) {
                                                ActionAsSDK.getInstance().inputTextByPositionCover(detailBean.getValue(), response);
                                            } else {
                                                ActionAsSDK.getInstance().inputTextByPositionNoCover(detailBean.getValue(), response);
                                            }
                                        }
                                    });
                        }
                        break;
                    case TEXT_INPUT_RANDOM_INT:
                        // Types a random number from RandomUtil between 100000 and 999999 as text
                        // at position 0; the next case types a six-character random string the
                        // same way.
                        ActionAsSDK.getInstance().inputTextByPosition(0, RandomUtil.getRandomNum(100000, 999999) + "");
                        break;
                    case TEXT_INPUT_RANDOM_STRING:
                        ActionAsSDK.getInstance().inputTextByPosition(0, RandomUtil.getRandomString(6));
                        break;
                    case TEXT_BIGGER:
                        boolean isOcr05 = detailBean.isOCR();
                        // Reads a number from the rect by OCR or by accessibility text, parses it
                        // and bigNum with MathUtils.getFloat and compares them using bigSign. For
                        // text 42.5, bigNum 40 and sign >= the then-list runs. A sign other than
                        // the six listed runs neither list, and = and != compare the floats
                        // exactly.
                        if (isOcr05) {
                            String imgPath1 = ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID());
                            String ocrTextNum = LoopUtils.OCRTextByImg(imgPath1);
                            float x = MathUtils.getFloat(ocrTextNum);
                            float y = MathUtils.getFloat(detailBean.getBigNum());
                            String sign = detailBean.getBigSign();
                            switch (sign) {
                                case ">":
                                    if (x > y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "=":
                                    if (x == y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "<":
                                    if (x < y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case ">=":
                                    if (x >= y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "<=":
                                    if (x <= y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "!=":
                                    if (x != y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                default:
                            }
                        } else {
                            String rectText = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                            float x = MathUtils.getFloat(rectText);
                            float y = MathUtils.getFloat(detailBean.getBigNum());
                            String sign = detailBean.getBigSign();
                            switch (sign) {
                                case ">":
                                    if (x > y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "=":
                                    if (x == y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "<":
                                    if (x < y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case ">=":
                                    if (x >= y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "<=":
                                    if (x <= y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                case "!=":
                                    if (x != y) {
                                        doActionList(detailBean);
                                    } else {
                                        doElseActionList(detailBean);
                                    }
                                    break;
                                default:
                            }
                        }
                        break;
                    case TEXT_INPUT_LIBRARY_USERNAME:
                        List<TextUserName> stringList = detailBean.getUserNameList();
                        // Same per-pass index rule as TEXT_INPUT_LIBRARY; the chosen entry's user
                        // name and password go to inputTextByForm as a two-item list in that
                        // order.
                        if (autoRepeatNum < stringList.size()) {
                            TextUserName textUserName = stringList.get(Math.max(autoRepeatNum - 1, 0));
                            List<String> form = new ArrayList<>();
                            form.add(textUserName.getUserName());
                            form.add(textUserName.getPassword());
                            ActionAsSDK.getInstance().inputTextByForm(form);
                        } else {
                            TextUserName textUserName = stringList.get(stringList.size() - 1);
                            List<String> form = new ArrayList<>();
                            form.add(textUserName.getUserName());
                            form.add(textUserName.getPassword());
                            ActionAsSDK.getInstance().inputTextByForm(form);
                        }
                        break;
                    case TEXT_INPUT_FROM:
                        // The stored string list goes to inputTextByForm unchanged, one value per
                        // entry.
                        ActionAsSDK.getInstance().inputTextByForm(detailBean.getStringList());
                        break;
                    case TEXT_REGEX:
                        boolean isOcr04 = detailBean.isOCR();
                        // The pattern is compiled on every run of the step, and find succeeds on a
                        // match anywhere in the text, so the pattern \d{4} matches the text code
                        // 1234 without anchors. A malformed pattern throws PatternSyntaxException,
                        // which the step-level catch prints before moving on without the step
                        // delay.
                        if (isOcr04) {
                            String imgPath1 = ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID());
                            String ocrText = LoopUtils.OCRTextByImg(imgPath1);
                            Pattern pattern = Pattern.compile(detailBean.getRegex());
                            Matcher matcher = pattern.matcher(ocrText);
                            boolean found = matcher.find();
                            if (found) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                        } else {
                            String text = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                            Pattern pattern = Pattern.compile(detailBean.getRegex());
                            Matcher matcher = pattern.matcher(text);
                            boolean found = matcher.find();
                            if (found) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                        }
                        break;
                    case IMG_CLICK:
                        if (detailBean.getViewLimitType() == 0) {
                            try {
                                System.currentTimeMillis();
                                Bitmap bitmap = LoopUtils.cutFull();
                                String imgString = detailBean.getImgString();
                                Bitmap target = ImgUtil.stringToBitMap(imgString);
                                //等比例缩小一倍
                                float scaleSize = 0.5f;
                                // Both the screenshot and the template are shrunk to half size
                                // before matching, and the match box is doubled afterwards to get
                                // back to screen pixels: a match at (150, 300) sized 40 by 20
                                // becomes (300, 600) sized 80 by 40, and clickImg then presses
                                // (340, 620) plus the offset.
                                Bitmap zoomImgBitmap = ImgUtil.zoomImg(bitmap, scaleSize);
                                Bitmap zoomTargetBitmap = ImgUtil.zoomImg(target, scaleSize);
                                FastResultBean result = OpenCVUtils.findOneTarget(zoomImgBitmap, zoomTargetBitmap);
                                if (result != null) {
                                    //x,y,width,height等比例放大一倍
                                    result.setX(result.getX() * 2);
                                    result.setY(result.getY() * 2);
                                    result.setWidth(result.getWidth() * 2);
                                    result.setHeight(result.getHeight() * 2);

                                }
                                clickImg(detailBean, result);
                            } catch (Exception e) {
                                // Any failure in capture, decoding or matching only shows a tip;
                                // because the exception is caught inside this case, the step delay
                                // still follows.
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        } else {
                            try {
                                Rect rect = detailBean.getRect();
                                Bitmap bitmap = LoopUtils.cutRect(rect);
                                String imgString = detailBean.getImgString();
                                Bitmap target = ImgUtil.stringToBitMap(imgString);
                                FastResultBean result = OpenCVUtils.findOneTarget(bitmap, target);
                                if (result != null) {
                                    // The region is matched at full size and the result is shifted
                                    // by the rect's left and top to turn crop coordinates into
                                    // screen coordinates; width and height need no change.
                                    result.setX(rect.left + result.getX());
                                    result.setY(rect.top + result.getY());
                                }
                                clickImg(detailBean, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        }
                        break;
                    case IMG_CLICK_ALL:
                        if (detailBean.getViewLimitType() == 0) {
                            try {
                                // findAllTarget reports matches through the listener, with picLike
                                // passed along as the similarity argument, and each reported match
                                // is clicked at its centre. The clicks happen inside the callback,
                                // with no pause or stop check between them.
                                OpenCVUtils.findAllTarget(LoopUtils.cutFull(), ImgUtil.stringToBitMap(detailBean.getImgString()), detailBean.getPicLike(), new OpenCVUtils.OnFindingListener() {
                                    @Override
                                    public void result(boolean isFind, FastResultBean fastResultBean) {
                                        if (fastResultBean != null) {
                                            int x = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                                            int y = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                                            ActionAsSDK.getInstance().clickXY(x, y);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        } else {
                            try {
                                Rect allRect = detailBean.getRect();
                                OpenCVUtils.findAllTarget(LoopUtils.cutRect(allRect), ImgUtil.stringToBitMap(detailBean.getImgString()), detailBean.getPicLike(), new OpenCVUtils.OnFindingListener() {
                                    @Override
                                    public void result(boolean isFind, FastResultBean fastResultBean) {
                                        if (fastResultBean != null) {
                                            //区域坐标换算成屏幕坐标
                                            fastResultBean.setX(allRect.left + fastResultBean.getX());
                                            fastResultBean.setY(allRect.top + fastResultBean.getY());
                                            // Crop coordinates are shifted by the rect origin
                                            // before the centre is taken: a match at (10, 20)
                                            // sized 40 by 40 in a rect starting at (100, 500) is
                                            // clicked at (130, 540).
                                            int x = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                                            int y = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                                            ActionAsSDK.getInstance().clickXY(x, y);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        }
                        break;
                    case IMG_IF:
                        if (detailBean.getViewLimitType() == 0) {
                            try {
                                Bitmap fullbitmap = LoopUtils.cutFull();
                                String imgString = detailBean.getImgString();
                                Bitmap target = ImgUtil.stringToBitMap(imgString);
                                // Only the similarity of the match decides the branch, so its
                                // coordinates are left as found; judegImg compares getLikeNum with
                                // picLike.
                                FastResultBean fastResultBean = OpenCVUtils.findOneTarget(fullbitmap, target);
                                Log.d(TAG, "全屏判断：" + new Gson().toJson(fastResultBean));
                                judegImg(detailBean, fastResultBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        } else {
                            try {
                                // The region is saved to a file under a new name and decoded back
                                // into a Bitmap before matching, whereas IMG_CLICK matches the
                                // cropped Bitmap directly.
                                String imgPath1 = ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID());
                                Bitmap bitmapCut = BitmapFactory.decodeFile(imgPath1);
                                String imgString = detailBean.getImgString();
                                Bitmap target = ImgUtil.stringToBitMap(imgString);
                                FastResultBean fastResultBean = OpenCVUtils.findOneTarget(bitmapCut, target);
                                judegImg(detailBean, fastResultBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        }
                        break;

                    case IMG_DRAP:
                        if (detailBean.getViewLimitType() == 0) {
                            try {
                                Bitmap bitmap = LoopUtils.cutFull();
                                String imgString = detailBean.getImgString();
                                Bitmap target = ImgUtil.stringToBitMap(imgString);
                                FastResultBean result = OpenCVUtils.findOneTarget(bitmap, target);
                                // drapImg drags from the centre of the match to the stored point
                                // 0, so the match must be in screen coordinates; the full-screen
                                // form needs no shift and the region form shifts by the rect
                                // origin.
                                drapImg(detailBean, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        } else {
                            try {
                                Rect rect = detailBean.getRect();
                                Bitmap bitmap = LoopUtils.cutRect(rect);
                                String imgString = detailBean.getImgString();
                                Bitmap target = ImgUtil.stringToBitMap(imgString);
                                FastResultBean result = OpenCVUtils.findOneTarget(bitmap, target);
                                if (result != null) {
                                    result.setX(rect.left + result.getX());
                                    result.setY(rect.top + result.getY());
                                }
                                drapImg(detailBean, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                tip("图片识别失败！");
                            }
                        }
                        break;
                    case IMG_WAIT:
                        switch (detailBean.getViewLimitType()) {
                            case 0://全屏
                                // Each attempt decodes the template again and matches it against a
                                // new full-screen capture; a result counts only when its likeNum
                                // reaches picLike. Attempt count and timeout tip follow the other
                                // waits, and each attempt also spends its capture and match time.
                                int waImg = detailBean.getTimeout() / 50;
                                boolean waitResultImg = false;
                                for (int i = 0; i < waImg; i++) {
                                    if (checkPauseAndExiit()) {
                                        waitResultImg = false;
                                        break;
                                    }
                                    String imgString = detailBean.getImgString();
                                    Bitmap target = ImgUtil.stringToBitMap(imgString);
                                    FastResultBean fullResult = OpenCVUtils.findOneTarget(LoopUtils.cutFull(), target);
                                    if (fullResult != null && fullResult.getLikeNum() >= (detailBean.getPicLike())) {
                                        tip("发现目标图片");
                                        waitResultImg = true;
                                        //发现目标图片之后，跳出循环
                                        break;
                                    } else {
                                        mySleep(100);
                                    }
                                    if (i == (waImg - 1)) {
                                        tip("等待超时");
                                    }
                                }
                                Log.d(TAG, "waitResult05:" + waitResultImg);
                                if (waitResultImg) {
                                    doActionList(detailBean);
                                } else {
                                    doElseActionList(detailBean);
                                }
                                break;
                            case 1://区域
                                int waImg01 = detailBean.getTimeout() / 50;
                                boolean waitResultImg01 = false;
                                for (int i = 0; i < waImg01; i++) {
                                    if (checkPauseAndExiit()) {
                                        waitResultImg01 = false;
                                        break;
                                    }
                                    // The try sits inside the loop, so one failed capture or match
                                    // ends the wait as a miss and runs the else-list instead of
                                    // trying again.
                                    try {
                                        Bitmap bitmapCut = BitmapFactory.decodeFile(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID()));
                                        String imgString = detailBean.getImgString();
                                        Bitmap target = ImgUtil.stringToBitMap(imgString);
                                        FastResultBean rectResult = OpenCVUtils.findOneTarget(bitmapCut, target);
                                        if (rectResult != null && rectResult.getLikeNum() >= (detailBean.getPicLike())) {
                                            tip("发现目标图片");
                                            waitResultImg01 = true;
                                            break;
                                        } else {
                                            mySleep(100);
                                        }
                                        if (i == (waImg01 - 1)) {
                                            tip("等待超时");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        tip("图片识别失败！");
                                        waitResultImg01 = false;
                                        break;
                                    }
                                }
                                if (waitResultImg01) {
                                    doActionList(detailBean);
                                } else {
                                    doElseActionList(detailBean);
                                }
                                break;
                            // Type 2 does nothing, so neither list runs.
                            case 2://索引
                                break;
                            default:
                        }
                        break;
                    case IMG_COLOR_IF:


                        switch (detailBean.getViewLimitType()) {
                            case 0://全屏
                                // Type 0 checks a rect covering the whole screen from the app's
                                // stored width and height; every other type, the default included,
                                // checks the stored rect. The colour list is the step's string
                                // list, and judgeColorListByRect decides the branch.
                                Rect globalRect = new Rect(0, 0, MyApp.getInstance().mWidth, MyApp.getInstance().mHeight);
                                boolean result01 = LoopUtils.judgeColorListByRect(detailBean.getStringList(), globalRect);
                                if (result01) {
                                    doActionList(detailBean);
                                } else {
                                    doElseActionList(detailBean);
                                }
                                break;
                            default://区域

                                boolean result02 = LoopUtils.judgeColorListByRect(detailBean.getStringList(), detailBean.getRect());
                                if (result02) {
                                    doActionList(detailBean);
                                } else {
                                    doElseActionList(detailBean);
                                }

                                break;
                        }
                        break;
                    case IMG_COLOR_WAIT:
                        switch (detailBean.getViewLimitType()) {
                            case 0://全屏
                                // Polls the same colour test until it passes or the attempts run
                                // out; only types 0 and 1 poll, and types 2 and 3 run neither
                                // list.
                                int waImg = detailBean.getTimeout() / 50;
                                boolean waitResultImg = false;
                                for (int i = 0; i < waImg; i++) {
                                    if (checkPauseAndExiit()) {
                                        waitResultImg = false;
                                        break;
                                    }
                                    Rect globalRect = new Rect(0, 0, MyApp.getInstance().mWidth, MyApp.getInstance().mHeight);
                                    boolean result01 = LoopUtils.judgeColorListByRect(detailBean.getStringList(), globalRect);
                                    if (result01) {
                                        tip("发现目标颜色");
                                        waitResultImg = true;
                                        //发现目标颜色之后，跳出循环
                                        break;
                                    } else {
                                        mySleep(100);
                                    }
                                    if (i == (waImg - 1)) {
                                        tip("等待超时");
                                    }
                                }
                                if (waitResultImg) {
                                    doActionList(detailBean);
                                } else {
                                    doElseActionList(detailBean);
                                }
                                break;
                            case 1://区域
                                int waImg01 = detailBean.getTimeout() / 50;
                                boolean waitResultImg01 = false;
                                for (int i = 0; i < waImg01; i++) {
                                    if (checkPauseAndExiit()) {
                                        waitResultImg01 = false;
                                        break;
                                    }
                                    boolean result01 = LoopUtils.judgeColorListByRect(detailBean.getStringList(), detailBean.getRect());
                                    if (result01) {
                                        tip("发现目标颜色");
                                        waitResultImg01 = true;
                                        //发现目标颜色之后，跳出循环
                                        break;
                                    } else {
                                        mySleep(100);
                                    }
                                    if (i == (waImg01 - 1)) {
                                        tip("等待超时");
                                    }
                                }
                                if (waitResultImg01) {
                                    doActionList(detailBean);
                                } else {
                                    doElseActionList(detailBean);
                                }
                                break;
                            case 2://区域
                                break;
                            case 3://索引
                                break;
                            default:
                        }
                        break;
                    case TIME_LOCAL:
                        // Both bounds are inclusive and compared in the milliseconds that
                        // TimeUtils.changeStringToLong returns, so the then-list runs only while
                        // the device clock lies between start and end.
                        long nowTime = System.currentTimeMillis();
                        long startLong = TimeUtils.changeStringToLong(detailBean.getStartTime());
                        long endLong = TimeUtils.changeStringToLong(detailBean.getEndTime());
                        if (nowTime >= startLong && nowTime <= endLong) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case TIME_LOCAL_WAIT:
                        //50代表线程时间，而不是超时时间
                        int timeout = detailBean.getTimeout() / 50;
                        boolean waitresultHwOCR = false;
                        for (int i = 0; i < timeout; i++) {
                            if (checkPauseAndExiit()) {
                                waitresultHwOCR = false;
                                break;
                            }
                            // Waits for the device clock to reach the start time; the end time is
                            // not used. The start string is parsed again on every attempt, and a
                            // start already in the past succeeds on the first attempt.
                            long startTime = TimeUtils.changeStringToLong(detailBean.getStartTime());
                            long localTime = System.currentTimeMillis();
                            if (localTime >= startTime) {
                                tip("目标时间到达");
                                waitresultHwOCR = true;
                                break;
                            } else {
                                mySleep(100);
                            }
                            if (i == timeout - 1) {
                                tip("等待超时");
                            }
                        }
                        if (waitresultHwOCR) {
                            doActionList(detailBean);

                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case TIME_BEIJIN:
                        // This thread waits for the callback and then runs the branch itself.
                        // isSuccess is not consulted, so a failed fetch still parses its result.
                        final String[] beijinTimeResult = new String[1];
                        final CountDownLatch beijinLatch = new CountDownLatch(1);
                        HttpUtilXYPro.getInstance().getTime(new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String result) {
                                beijinTimeResult[0] = result;
                                beijinLatch.countDown();
                            }
                        });
                        // await has no timeout, so the step stays here until getTime calls back;
                        // stopThread's notify does not reach this wait, and an interrupt would go
                        // to the step-level catch.
                        beijinLatch.await();
                        long beijinNowTime = TimeUtils.changeStringToLong(beijinTimeResult[0]);
                        long beijinStartTime = TimeUtils.changeStringToLong(detailBean.getStartTime());
                        long beijinEndTime = TimeUtils.changeStringToLong(detailBean.getEndTime());
                        if (beijinNowTime >= beijinStartTime && beijinNowTime <= beijinEndTime) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case TIME_BEIJIN_WAIT:
                        //50代表线程时间，而不是超时时间
                        int timeoutBeijin = detailBean.getTimeout() / 50;
                        boolean waitresultHwOCRBeijin = false;
                        for (int i = 0; i < timeoutBeijin; i++) {
                            if (checkPauseAndExiit()) {
                                waitresultHwOCRBeijin = false;
                                break;
                            }
                            // Each attempt fetches the time again and compares it only with the
                            // start time, with the same attempt arithmetic, sleeps and timeout tip
                            // as the other waits.
                            String beijingTime = LoopUtils.beijingTime();
                            if (TextUtils.isEmpty(beijingTime)) {
                                //取本地时间
                                beijingTime = TimeUtils.getCurrentHour();
                            }
                            long currentTime = TimeUtils.changeStringToLong(beijingTime);
                            long startTime = TimeUtils.changeStringToLong(detailBean.getStartTime());
                            if (currentTime >= startTime) {
                                tip("目标时间到达");
                                waitresultHwOCRBeijin = true;
                                break;
                            } else {
                                mySleep(100);
                            }
                            if (i == timeoutBeijin - 1) {
                                tip("等待超时");
                            }
                        }
                        if (waitresultHwOCRBeijin) {
                            doActionList(detailBean);

                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case LOGIC_DELAY:
                        // Sleeps a random number of milliseconds from RandomUtil between minNum
                        // and maxNum, and the step delay is added after it. The sleep is not cut
                        // short by pause or stop.
                        mySleep(RandomUtil.getRandomNum(detailBean.getMinNum(), detailBean.getMaxNum()));
                        break;
                    case LOGIC_STOP:
                        // These three steps only post a DoAutoBean request; the run stops, pauses
                        // or resumes when a subscriber acts on it, so following steps can still
                        // start in the meantime. A resume step can only run while this thread is
                        // not blocked in a pause.
                        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
                        break;
                    case LOGIC_PAUSE:
                        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_PAUSE, null));
                        break;
                    case LOGIC_IF:
                        judgeTwoVibrary(detailBean);
                        break;
                    case LOGIC_RESUME:
                        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_RESUME, null));
                        break;
                    case LOGIC_FOR:
                        // Runs the then-list repeat times, or until stopped for -1, and after each
                        // full pass asks checkBreak whether the break condition now holds. With
                        // repeat 10 and a break of counter >= 3, where the list adds 1 to a
                        // counter starting at 0, the loop ends after the third pass. The break is
                        // tested only between passes, not between nested steps.
                        if (detailBean.getRepeat() == -1) {
                            while (true) {
                                if (exit) {
                                    break;
                                }
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                doActionList(detailBean);
                                if (checkBreak(detailBean)) {
                                    break;
                                }
                            }
                        } else {
                            for (int i = 0; i < detailBean.getRepeat(); i++) {
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                doActionList(detailBean);
                                if (checkBreak(detailBean)) {
                                    break;
                                }
                            }
                        }
                        break;
                    case LOGIC_FOR_RANDOM:
                        if (detailBean.getRepeat() == -1) {
                            while (true) {
                                if (exit) {
                                    break;
                                }
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                // Each round runs one step chosen at random from the nested list
                                // instead of the whole list, then tests the break condition like
                                // LOGIC_FOR.
                                List<ActionBean> actionBeanList = detailBean.getActionBeanList();
                                int i = RandomUtil.getRandomNum(0, actionBeanList.size() - 1);
                                doAction00(actionBeanList.get(i));
                                if (checkBreak(detailBean)) {
                                    break;
                                }
                            }
                        } else {
                            for (int i = 0; i < detailBean.getRepeat(); i++) {
                                if (checkPauseAndExiit()) {
                                    break;
                                }
                                List<ActionBean> actionBeanList = detailBean.getActionBeanList();
                                int j = RandomUtil.getRandomNum(0, actionBeanList.size() - 1);
                                doAction00(actionBeanList.get(j));
                                if (checkBreak(detailBean)) {
                                    break;
                                }
                            }
                        }
                        break;
                    case LOGIC_WHILE:
                        // checkBreak serves as the loop condition, tested before every pass: the
                        // list runs while the configured comparison holds and the run is not
                        // stopped. With no break condition set, checkBreak returns false and the
                        // body never runs.
                        while (checkBreak(detailBean) && !checkPauseAndExiit()) {
                            doActionList(detailBean);
                        }
                        break;
                    case LOGIC_SWITCH:
                        // Looks up the variable named by vibrary01 and runs the first nested step
                        // whose caseValue equals its current value; that one step goes through
                        // doAction00, so its own nested lists carry the case body. No match, an
                        // empty value or a stop during the search runs the else-list, and a
                        // missing variable runs neither.
                        String vid = detailBean.getVibrary01().getVibraryID();
                        VibraryBean vb = VibraryBeanSqlUtil.getInstance().searchByID(vid);
                        List<ActionBean> actionBeanList = detailBean.getActionBeanList();
                        if (vb != null) {
                            tip("Switch判断值：" + vb.getVibraryValue());
                            ActionBean caseActionBean = findCaseValueOfAction(vb.getVibraryValue(), actionBeanList);
                            Log.d(TAG, "caseActionBean【" + vb.getVibraryValue() + "】");
                            if (caseActionBean != null) {
                                Log.d(TAG, "caseActionBean不为空");
                                doAction00(caseActionBean);
                            } else {
                                //没有匹配的分支
                                Log.d(TAG, "caseActionBean为空");
                                doElseActionList(detailBean);
                            }
                        } else {
                            tip("变量不存在！");
                        }
                        break;
                    // setVibrary strips newlines from the step's text and trims it before storing.
                    case VIBRARY_SET:
                        //直接给变量赋值
                        setVibrary(detailBean.getVibrary01().getVibraryID(), detailBean.getText());
                        break;
                    case VIBRARY_SET_FAN:
                        //变量取反
                        VibraryBean setVbeanFan = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                        if (setVbeanFan != null) {
                            // Only the exact string true flips to false; any other value, such as
                            // TRUE or 1, becomes true.
                            if (setVbeanFan.getVibraryValue().equals("true")) {
                                setVbeanFan.setVibraryValue("false");
                            } else {
                                setVbeanFan.setVibraryValue("true");
                            }
                            VibraryBeanSqlUtil.getInstance().add(setVbeanFan);
                            tip("变量设置成功!");
                        } else {
                            tip("变量不存在");
                        }
                        break;
                    case VIBRARY_SET_ADD1:
                        //+1
                        VibraryBean setVbean02 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                        if (setVbean02 != null) {
                            // Parses the value with MathUtils.getIntValue, adds 1 and stores the
                            // result as text, so 7 becomes 8; the variable's declared type is not
                            // checked.
                            setVbean02.setVibraryValue(MathUtils.getIntValue(setVbean02.getVibraryValue()) + 1 + "");
                            VibraryBeanSqlUtil.getInstance().add(setVbean02);
                            tip("变量设置成功!setVbean02");
                        } else {
                            tip("变量不存在");
                        }
                        break;
                    case VIBRARY_SET_DES1:
                        //-1
                        VibraryBean setVbean03 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                        if (setVbean03 != null) {
                            // Same as the increment step with 1 subtracted, so 7 becomes 6.
                            setVbean03.setVibraryValue((MathUtils.getIntValue(setVbean03.getVibraryValue()) - 1) + "");
                            VibraryBeanSqlUtil.getInstance().add(setVbean03);
                            tip("变量设置成功!");
                        } else {
                            tip("变量不存在");
                        }
                        break;
                    case VIBRARY_SET_HTTP:
                        // Asynchronous like TEXT_INPUT_HTTP: the response body is written to the
                        // variable through setVibrary whenever it arrives, so steps right after
                        // this one can still read the old value.
                        if (detailBean.isPost()) {
                            OkHttpUtils
                                    .post()
                                    .url(detailBean.getText())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                            tip("网络请求出错！");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            setVibrary(detailBean.getVibrary01().getVibraryID(), response);
                                        }
                                    });
                        } else {
                            OkHttpUtils
                                    .get()
                                    .url(detailBean.getText())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                            tip("网络请求出错！");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            setVibrary(detailBean.getVibrary01().getVibraryID(), response);
                                        }
                                    });
                        }
                        break;

                    case VIBRARY_SET_RED:
                        try {
                            // findColorBitmap with ColorType.RED builds an image from the
                            // full-screen capture, which is saved, read by OCR, flattened to one
                            // line and trimmed before being stored; setVibrary's own stripping
                            // then leaves it unchanged.
                            String imgPath = ImgUtil.saveBitmpToAPPFileJPG(OpenCVUtils.findColorBitmap(LoopUtils.cutFull(), OpenCVUtils.ColorType.RED), TimeUtils.createID());
                            String ocrText = LoopUtils.OCRTextByImg(imgPath);
                            //去除换行符和首尾空格
                            ocrText = ocrText.replaceAll("\\n", "");
                            ocrText = ocrText.trim();
                            Log.d(TAG, "红色文字：" + ocrText);
                            tip("红色文字：" + ocrText);
                            setVibrary(detailBean.getVibrary01().getVibraryID(), ocrText);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tip("图片识别失败！");
                        }
                        break;
                    case TEXT_INPUT_SET_RED:
                        try {
                            String redImgPath = ImgUtil.saveBitmpToAPPFileJPG(OpenCVUtils.findColorBitmap(LoopUtils.cutFull(), OpenCVUtils.ColorType.RED), TimeUtils.createID());
                            String redText = LoopUtils.OCRTextByImg(redImgPath);
                            //去除换行符和首尾空格
                            redText = redText.replaceAll("\\n", "");
                            redText = redText.trim();
                            tip("红色文字：" + redText);
                            // Same recognition as VIBRARY_SET_RED, but the text is put on the
                            // clipboard and is neither typed nor stored in a variable.
                            ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), redText);
                            ToastUtil.success("文字复制成功！");
                        } catch (Exception e) {
                            e.printStackTrace();
                            tip("图片识别失败！");
                        }
                        break;
                    case VIBRARY_SET_RECT:
                        boolean isOcr1 = detailBean.isOCR();
                        // Stores the text of the stored rect, from OCR or from accessibility text,
                        // in the variable; setVibrary flattens and trims it first.
                        if (isOcr1) {
                            String ocrText = LoopUtils.OCRTextByImg(ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID()));
                            setVibrary(detailBean.getVibrary01().getVibraryID(), ocrText);
                        } else {
                            String text = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                            setVibrary(detailBean.getVibrary01().getVibraryID(), text);
                        }
                        break;
                    case VIBRARY_JUDGE:
                        //比较两个变量
                        judgeTwoVibrary(detailBean);
                        break;
                    case USER_CHOSE:
                        // An empty result from threadDialogChose is treated as a cancel; any other
                        // value selects a nested step by caseValue as LOGIC_SWITCH does, but with
                        // no else-list fallback when nothing matches.
                        String value = LoopUtils.threadDialogChose(detailBean);
                        if (!TextUtils.isEmpty(value)) {
                            ActionBean caseActionBean = findCaseValueOfAction(value, detailBean.getActionBeanList());
                            if (caseActionBean != null) {
                                doAction00(caseActionBean);
                            } else {
                                tip("菜单绑定的动作不存在");

                            }
                        } else {
                            tip("用户选择了取消菜单");
                        }
                        break;
                    case USER_SURE:
                        // The answer from threadDialogSure picks the then- or else-list.
                        if (LoopUtils.threadDialogSure(detailBean)) {
                            doActionList(detailBean);
                        } else {
                            doElseActionList(detailBean);
                        }
                        break;
                    case USER_INPUT:
                        // The typed answer is stored as given, without the newline stripping and
                        // trimming that setVibrary applies.
                        String temp = LoopUtils.threadDialogInput(detailBean);
                        VibraryBean vbean0 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
                        if (vbean0 != null) {
                            vbean0.setVibraryValue(temp);
                            VibraryBeanSqlUtil.getInstance().add(vbean0);
                            tip("变量设置成功");
                        } else {
                            tip("变量不存在！");
                        }
                        break;
                    case TIP_SPEAK:
                        ActionNormalSDK.getInstance().speakText(MyApp.getContext(), detailBean.getText());
                        break;
                    case TIP_TOAST:


                        // logLevel 0 to 3 selects info, warning, error or success styling; any
                        // other level shows nothing.
                        int logLevel = detailBean.getLogLevel();
                        switch (logLevel) {
                            case 0:
                                ToastUtil.info(detailBean.getText());
                                break;
                            case 1:
                                ToastUtil.warning(detailBean.getText());
                                break;
                            case 2:
                                ToastUtil.err(detailBean.getText());
                                break;
                            case 3:
                                ToastUtil.success(detailBean.getText());
                                break;
                            default:
                        }
                        break;
                    case TIP_VIBRARY:
                        // The step's progress value is passed to ClickUtils.vibrary.
                        ClickUtils.vibrary(MyApp.getContext(), detailBean.getProgress());
                        break;
                    case TIP_MUSIC:
                        // Steps that need UI work are handed to UpdateUiBean subscribers through
                        // uiMethod and return at once; this thread does not wait for them.
                        uiMethod(detailBean, ActionEnum.TIP_MUSIC);
                        break;
                    case TIP_DIALOG_IMG_ONE:
                        uiMethod(detailBean, ActionEnum.TIP_DIALOG_IMG_ONE);
                        break;
                    case TOOL_WX_SAO:
                        // Each WeChat step first checks that the package is installed. The
                        // launch-type extra on WeChat's shortcut action picks the screen, and
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context rather than from an Activity.
                        boolean wx = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wx) {
                            ActionNormalSDK.getInstance().toolWxZxing(MyApp.getContext());
                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_WX_FU:
                        boolean wx2 = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wx2) {
                            Intent mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                            mIntent.setPackage("com.tencent.mm");
                            mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(mIntent);
                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_WX_SHOU:
                        boolean wx1 = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wx1) {
                            // Opens the same offline wallet screen as TOOL_WX_FU, waits 1000 ms
                            // for it, then clicks the receive-code label.
                            Intent mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                            mIntent.setPackage("com.tencent.mm");
                            mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(mIntent);
                            //选择 界面兼容
                            mySleep(1000);
                            ActionAsSDK.getInstance().clickTextRight("二维码收款");

                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_WX_AUDIO:
                        boolean wx4 = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wx4) {
                            Intent mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                            mIntent.setPackage("com.tencent.mm");
                            mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_voip_audio");
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(mIntent);
                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_WX_VIDEO:
                        boolean wx5 = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wx5) {
                            Intent mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                            mIntent.setPackage("com.tencent.mm");
                            mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_voip");
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(mIntent);
                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_WX_CODE:
                        boolean wx6 = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wx6) {
                            Intent mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                            mIntent.setPackage("com.tencent.mm");
                            mIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_my_qrcode");
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(mIntent);
                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_WX_SEARCH:
                        boolean wx7 = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wx7) {
                            Intent mIntent = new Intent();
                            // Starts WeChat's search screen by explicit component name instead of
                            // a shortcut action.
                            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.fts.ui.FTSMainUI");
                            mIntent.setComponent(comp);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(mIntent);
                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_WX_XIAO:
                        boolean wxxiao = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.tencent.mm");
                        if (wxxiao) {
                            tip("打开微信小程序：" + detailBean.getName());
                            // The request goes out through the app's registered OpenSDK API
                            // object; the step's name field is only used in the tip.
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            Log.d(TAG, "打开微信小程序：" + detailBean.getText());
                            //微信小程序的ID
                            req.userName = detailBean.getText();
                            //小程序版本
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            MyApp.getInstance().getApi().sendReq(req);
                        } else {
                            ToastUtil.err("请先安装微信！");
                        }
                        break;
                    case TOOL_ZFB_SAO:
                        ActionNormalSDK.getInstance().openZfbZxing(MyApp.getContext());
                        break;
                    case TOOL_ZFB_SHOU:
                        ActionNormalSDK.getInstance().openZfbShou(MyApp.getContext());
                        break;
                    case TOOL_ZFB_XIAO:
                        boolean zfb = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.eg.android.AlipayGphone");
                        if (zfb) {
                            // Alipay mini programs are opened through a URL scheme carrying the
                            // step's text as appId.
                            ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "alipays://platformapi/startapp?appId=" + detailBean.getText());
                        } else {
                            ToastUtil.err("请先安装支付宝！");
                        }
                        break;
                    case TOOL_ZFB_FU:
                        ActionNormalSDK.getInstance().toolZfbCode(MyApp.getContext());
                        break;
                    case TOOL_YSF_SAO:
                        boolean ysf = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.unionpay");
                        if (ysf) {
                            // Each scan step checks that its app is installed before opening that
                            // app's own URL scheme.
                            ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "upwallet://native/scanCode");
                        } else {
                            ToastUtil.err("请先安装云闪付！");
                        }
                        break;
                    case TOOL_MT_SAO:
                        boolean mt = ActionNormalSDK.checkPackName(MyApp.getContext(), "com.sankuai.meituan");
                        if (mt) {
                            ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "imeituan://www.meituan.com/scanQRCode");
                        } else {
                            ToastUtil.err("请先安装美团！");
                        }
                        break;
                    case TOOL_BZ_SAO:
                        boolean bilil = ActionNormalSDK.checkPackName(MyApp.getContext(), "v.danmaku.bili");
                        if (bilil) {
                            ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), "bilibili://qrcode");
                        } else {
                            ToastUtil.err("请先安装哔哩哔哩！");
                        }
                        break;
                    case TOOL_WEB:
                        boolean result = ActionNormalSDK.getInstance().openWeb(MyApp.getContext(), detailBean.getText());
                        if (!result) {
                            ToastUtil.err("网页打开失败，请检查网址是否正确！");
                        }
                        break;
                    case TOOL_URL_SCHEME:
                        // When openUrlScheme fails, the toast names the app only if both its
                        // package and display name are stored; otherwise a generic message is
                        // shown.
                        if (!ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), detailBean.getText())) {
                            String packName = detailBean.getPackName();
                            String appName = detailBean.getAppName();
                            if (!TextUtils.isEmpty(packName) && !TextUtils.isEmpty(appName)) {
                                ToastUtil.err("请先安装" + appName);
                            } else {
                                ToastUtil.err("无法打开此快捷方式，请确保已经安装目标应用！");
                            }
                        }
                        break;
                    case TOOL_ZXING_RESLOVE:
                        uiMethod(detailBean, ActionEnum.TOOL_ZXING_RESLOVE);
                        break;
                    case TOOL_QQ:
                        ActionNormalSDK.getInstance().talkQQ(MyApp.getContext(), detailBean.getText());
                        break;
                    case TOOL_AUTOLIST:
                        uiMethod(detailBean, ActionEnum.TOOL_AUTOLIST);
                        break;
                    case TOOL_COPY_FULL:

                        // The floating pause control is hidden while the screen is captured and
                        // read by LoopUtils.BaiDuOCR and shown again afterwards; the capture is
                        // saved under the fixed name full, and non-empty text goes to the
                        // clipboard.
                        FloatEnum.hide(FloatEnum.pause);

                        String imgPath4 = ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutFull(), "full");
                        String ocrText = LoopUtils.BaiDuOCR(imgPath4);
                        if (!TextUtils.isEmpty(ocrText)) {
                            ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), ocrText);
                            YYSDK.toast(YYSDK.YToastEnum.success, "复制到剪切板成功");
                        } else {
                            tip("文字内容为空！");
                        }
                        FloatEnum.show(FloatEnum.pause);
                        break;
                    case TOOL_COPY_RECT_ONE:
                        FloatEnum.hide(FloatEnum.pause);
                        // Same as the full-screen copy but over the stored rect, saved under a new
                        // name from TimeUtils.createID.
                        String imgPath = ImgUtil.saveBitmpToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID());
                        String ocrText1 = LoopUtils.BaiDuOCR(imgPath);
                        if (!TextUtils.isEmpty(ocrText1)) {
                            ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), ocrText1);
                            YYSDK.toast(YYSDK.YToastEnum.success, "复制到剪切板成功");
                        } else {
                            tip("文字内容为空！");
                        }
                        FloatEnum.show(FloatEnum.pause);
                        break;
                    case TOOL_COPY_RECT_RAMDON:
                        uiMethod(detailBean, ActionEnum.TOOL_COPY_RECT_RAMDON);
                        break;
                    case TOOL_GIF:
                        uiMethod(detailBean, ActionEnum.TOOL_GIF);
                        break;
                    case TOOL_CALL:
                        // The call is placed from the permission callback and only on a successful
                        // result; this thread continues without waiting for it.
                        YYPerUtils.call(new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String result) {
                                if (isSuccess) {
                                    ActionNormalSDK.getInstance().call(MyApp.getContext(), detailBean.getText());
                                }
                            }
                        });
                        break;
                    case TOOL_AUTO_USER:
                        uiMethod(detailBean, ActionEnum.TOOL_AUTO_USER);
                        break;
                    case TOOL_SYS_INTENT:
                        ActionNormalSDK.getInstance().openIntent(MyApp.getContext(), detailBean.getText());
                        break;
                    case TOOL_OCR:
                        uiMethod(detailBean, ActionEnum.TOOL_OCR);
                        break;
                    case TOOL_SHORTCUT_APP:
                        uiMethod(detailBean, ActionEnum.TOOL_SHORTCUT_APP);
                        break;
                    case TOOL_SHORTCUT_APP_SHARE:
                        uiMethod(detailBean, ActionEnum.TOOL_SHORTCUT_APP_SHARE);
                        break;
                    case TOOL_SHORTCUT_RECT_SHARE:
                        uiMethod(detailBean, ActionEnum.TOOL_SHORTCUT_RECT_SHARE);
                        break;
                    case TOOL_MUSIC_PLAY:
                        // Media control steps only post a MediaTypeBean carrying the matching
                        // command.
                        EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.paly));
                        break;
                    case TOOL_MUSIC_PAUSE:
                        EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.pause));
                        break;
                    case TOOL_MUSIC_PRE:
                        EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.pre));
                        break;
                    case TOOL_MUSIC_NEXT:
                        EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.next));
                        break;
                    // Action types with no case here do nothing but still get the step delay.
                    default:
                        break;
                }
                // The step delay follows every enabled step that leaves its case normally,
                // including lookups that only showed a tip. isMsUnit picks the unit: a delay of 3
                // waits 3 ms when true and 3000 ms when false.
                if (actionBean.isMsUnit()) {
                    mySleep(actionBean.getDelayTime());
                } else {
                    mySleep(actionBean.getDelayTime() * 1000);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Disabled steps only write a skip line and get no delay.
            tip("跳过：" + actionBean.getActionName());
        }
    }


    /**
     * Every message is stored as a LogBean row with a new ID and timestamps, even after a stop;
     * the TopTipBean for the overlay is posted only while exit is false, so tips from a stopping
     * thread, including HTTP callbacks that arrive later, reach the log but not the screen.
     */
    public void tip(String message) {
        LogBean mLogBean = new LogBean(null, TimeUtils.createID(), message, 0, TimeUtils.getCurrentTime(), System.currentTimeMillis());
        LogBeanSqlUtil.getInstance().add(mLogBean);
        if (!exit) {
            EventBus.getDefault().post(new TopTipBean(message));
        }
    }


    /**
     * Sleeps the calling thread for millis; pause and stop are not seen during the sleep because
     * stopThread never interrupts. An interrupt ends the sleep early and the exception is only
     * printed, with the interrupt status already cleared by Thread.sleep. A negative value makes
     * sleep throw IllegalArgumentException, which goes to the caller.
     */
    private void mySleep(int millis) {
        try {
            sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the step's then-list or loop body in order through doAction00, checking pause and stop
     * before each nested step; a null or empty list does nothing.
     */
    private void doActionList(DetailBean detailBean) {
        List<ActionBean> actionBeanList = detailBean.getActionBeanList();
        if (actionBeanList != null && actionBeanList.size() > 0) {
            for (ActionBean childActionBean : actionBeanList) {
                //如果点了暂停，或者停止的话，直接停止这个循环，减去不必要的操作次数
                if (checkPauseAndExiit()) {
                    break;
                }
                //把层级的dobean作为参数传递
                doAction00(childActionBean);
            }
        }
    }

    /**
     * Runs the else-list with the same order and checks as doActionList; condition steps call it
     * on a miss, a timeout, a stop during waiting or a match that could not be read.
     */
    private void doElseActionList(DetailBean detailBean) {
        List<ActionBean> elseActionBeanList = detailBean.getElseActionBeanList();
        if (elseActionBeanList != null && elseActionBeanList.size() > 0) {
            for (ActionBean childActionBean : elseActionBeanList) {
                //如果点了暂停，或者停止的话，直接停止这个循环，减去不必要的操作次数
                if (checkPauseAndExiit()) {
                    break;
                }
                //把层级的dobean作为参数传递
                doAction00(childActionBean);
            }
        }
    }

    /**
     * Presses the text node's click point plus offset repeat times, or until stopped for -1, each
     * for the step's duration and with no pause between presses; repeat 0 presses nothing.
     */
    private void clickNormalTextBean(DetailBean detailBean, TextBean textBean) {
        if (detailBean.getRepeat() == -1) {
            while (true) {
                if (exit) {
                    break;
                }
                //如果停止就跳出点击
                if (checkPauseAndExiit()) {
                    break;
                }
                ActionAsSDK.getInstance().clickXYDuration(textBean.getClickX() + detailBean.getOffsetX(), textBean.getClickY() + detailBean.getOffsetY(), detailBean.getDruation());
            }
        } else {
            for (int i = 0; i < detailBean.getRepeat(); i++) {
                //如果停止就跳出点击
                if (checkPauseAndExiit()) {
                    break;
                }
                ActionAsSDK.getInstance().clickXYDuration(textBean.getClickX() + detailBean.getOffsetX(), textBean.getClickY() + detailBean.getOffsetY(), detailBean.getDruation());
            }
        }
    }

    /**
     * Same repeat rules as the accessibility form, but the point is the centre of the OCR box,
     * computed once before the loop: left 100, right 300, top 50 and bottom 90 give (200, 70), to
     * which the offset is added.
     */
    private void clickOcrTextBean(DetailBean detailBean, HwOCRBean hwOCRBean) {
        HwOCRBean.RectBean rect1 = hwOCRBean.getRect();
        int left1 = rect1.getLeft();
        int right1 = rect1.getRight();
        int top1 = rect1.getTop();
        int bottom1 = rect1.getBottom();
        int width1 = right1 - left1;
        int height1 = bottom1 - top1;
        int x = left1 + width1 / 2;
        int y = top1 + height1 / 2;
        if (detailBean.getRepeat() == -1) {
            while (true) {
                if (exit) {
                    break;
                }
                //如果停止就跳出点击
                if (checkPauseAndExiit()) {
                    break;
                }
                ActionAsSDK.getInstance().clickXYDuration(detailBean.getOffsetX() + x, detailBean.getOffsetY() + y, detailBean.getDruation());
            }
        } else {
            for (int i = 0; i < detailBean.getRepeat(); i++) {
                //如果停止就跳出点击
                if (checkPauseAndExiit()) {
                    break;
                }
                ActionAsSDK.getInstance().clickXYDuration(detailBean.getOffsetX() + x, detailBean.getOffsetY() + y, detailBean.getDruation());
            }
        }
    }

    //通信子线程和UI线程
    private void uiMethod(DetailBean detailBean, ActionEnum item) {
        // Posts the step and its type as an UpdateUiBean and returns at once; no result from the
        // UI work flows back into this run.
        EventBus.getDefault().post(new UpdateUiBean(item, detailBean));
    }


    /**
     * Compares two stored variables and runs the then- or else-list. The first variable's type
     * decides how both are read: string and boolean compare text, with = meaning equal and any
     * other sign meaning not equal, so > on two different strings takes the then-list; int and
     * float parse both and support six signs, and an unknown sign runs neither list. An unknown
     * type also runs neither list, and a missing variable only shows a tip.
     */
    private void judgeTwoVibrary(DetailBean detailBean) {
        VibraryBean vbean1 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
        VibraryBean vbean2 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary02().getVibraryID());
        if (vbean1 != null && vbean2 != null) {
            String type1 = vbean1.getVibraryType();
            switch (type1) {
                case "string":
                    String strValue1 = vbean1.getVibraryValue();
                    String strValue2 = vbean2.getVibraryValue();
                    switch (detailBean.getVibrarySign()) {
                        case "=":
                            if (strValue1.equals(strValue2)) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        default:
                            if (strValue1.equals(strValue2)) {
                                doElseActionList(detailBean);
                            } else {
                                doActionList(detailBean);
                            }
                            break;
                    }
                    break;
                case "boolean":
                    String boolValue1 = vbean1.getVibraryValue();
                    String boolValue2 = vbean2.getVibraryValue();
                    switch (detailBean.getVibrarySign()) {
                        case "=":
                            if (boolValue1.equals(boolValue2)) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        default:
                            if (boolValue1.equals(boolValue2)) {
                                doElseActionList(detailBean);
                            } else {
                                doActionList(detailBean);
                            }
                            break;
                    }
                    break;
                case "int":
                    // Both values are parsed with MathUtils.getIntValue: 12 and 9 with sign >= run
                    // the then-list, while with sign = they run the else-list.
                    int intValue1 = MathUtils.getIntValue(vbean1.getVibraryValue());
                    int intValue2 = MathUtils.getIntValue(vbean2.getVibraryValue());
                    switch (detailBean.getVibrarySign()) {
                        case ">":
                            if (intValue1 > intValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "=":
                            if (intValue1 == intValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "<":
                            if (intValue1 < intValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case ">=":
                            if (intValue1 >= intValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "<=":
                            if (intValue1 <= intValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "!=":
                            if (intValue1 != intValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        default:
                    }
                    break;
                case "float":

                    // Values are parsed with MathUtils.getFloat, and the = and != tests compare
                    // the parsed floats exactly.
                    float floatValue1 = MathUtils.getFloat(vbean1.getVibraryValue());
                    float floatValue2 = MathUtils.getFloat(vbean2.getVibraryValue());
                    switch (detailBean.getVibrarySign()) {
                        case ">":
                            if (floatValue1 > floatValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "=":
                            if (floatValue1 == floatValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "<":
                            if (floatValue1 < floatValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case ">=":
                            if (floatValue1 >= floatValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "<=":
                            if (floatValue1 <= floatValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        case "!=":
                            if (floatValue1 != floatValue2) {
                                doActionList(detailBean);
                            } else {
                                doElseActionList(detailBean);
                            }
                            break;
                        default:
                    }
                    break;
                default:
            }
        } else {
            tip("变量不存在！");
        }

    }

    /**
     * Normalises before storing: newlines are removed and the ends trimmed, so a value of 42
     * wrapped in spaces and ending in a newline is stored as 42. The row is looked up by ID,
     * updated and passed back to add; a missing variable only gets a tip.
     */
    private void setVibrary(String vid, String s0) {
        //去除换行符和首尾空格
        String s = s0.replaceAll("\\n", "").trim();
        Log.d(TAG, "变量设置成功=" + s);
        VibraryBean setVbean1 = VibraryBeanSqlUtil.getInstance().searchByID(vid);
        if (setVbean1 != null) {
            setVbean1.setVibraryValue(s);
            VibraryBeanSqlUtil.getInstance().add(setVbean1);
            tip("变量设置成功,变量值=" + s);
        } else {
            tip("变量不存在");
        }
    }


    /**
     * Returns the first nested step whose caseValue equals the given value, or null for an empty
     * value, a null or empty list, no match, or a stop seen between candidates; a pause during the
     * search blocks here until resumed.
     */
    private ActionBean findCaseValueOfAction(String vibraryValue, List<ActionBean> actionBeanList) {
        if (TextUtils.isEmpty(vibraryValue)) {
            return null;
        }
        if (actionBeanList == null || actionBeanList.size() <= 0) {
            return null;
        }
        for (ActionBean actionBean : actionBeanList) {
            if (checkPauseAndExiit()) {
                return null;
            }
            if (actionBean.getCaseValue().equals(vibraryValue)) {
                return actionBean;
            }
        }
        return null;
    }


    /**
     * True only when hasBreak is set, both variables exist and the comparison holds; the first
     * variable's type picks int or float comparison, and any other type compares strings. Strings
     * support only = and !=, so any other sign returns false. Int values 10 and 10 with >= return
     * true. A missing variable shows a tip and returns false.
     */
    private boolean checkBreak(DetailBean detailBean) {
        //括号表达式
        if (detailBean.isHasBreak()) {
            VibraryBean vbean1 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary01().getVibraryID());
            VibraryBean vbean2 = VibraryBeanSqlUtil.getInstance().searchByID(detailBean.getVibrary02().getVibraryID());
            if (vbean1 != null && vbean2 != null) {
                String type = vbean1.getVibraryType();
                String sign = detailBean.getVibrarySign();
                if (type.equals("int")) {
                    int vari1 = MathUtils.getIntValue(vbean1.getVibraryValue());
                    int vari2 = MathUtils.getIntValue(vbean2.getVibraryValue());
                    if (sign.equals(">")) {
                        if (vari1 > vari2) {
                            return true;
                        }
                    } else if (sign.equals("=")) {
                        if (vari1 == vari2) {
                            return true;
                        }
                    } else if (sign.equals("<")) {
                        if (vari1 < vari2) {
                            return true;
                        }
                    } else if (sign.equals(">=")) {
                        if (vari1 >= vari2) {
                            return true;
                        }
                    } else if (sign.equals("<=")) {
                        if (vari1 <= vari2) {
                            return true;
                        }
                    } else if (sign.equals("!=")) {
                        if (vari1 != vari2) {
                            return true;
                        }
                    }
                } else if (type.equals("float")) {
                    float vari1 = MathUtils.getFloat(vbean1.getVibraryValue());
                    float vari2 = MathUtils.getFloat(vbean2.getVibraryValue());
                    if (sign.equals(">")) {
                        if (vari1 > vari2) {
                            return true;
                        }
                    } else if (sign.equals("=")) {
                        if (vari1 == vari2) {
                            return true;
                        }
                    } else if (sign.equals("<")) {
                        if (vari1 < vari2) {
                            return true;
                        }
                    } else if (sign.equals(">=")) {
                        if (vari1 >= vari2) {
                            return true;
                        }
                    } else if (sign.equals("<=")) {
                        if (vari1 <= vari2) {
                            return true;
                        }
                    } else if (sign.equals("!=")) {
                        if (vari1 != vari2) {
                            return true;
                        }
                    }
                } else {
                    //string
                    String vari1 = vbean1.getVibraryValue();
                    String vari2 = vbean2.getVibraryValue();
                    if (sign.equals("=")) {
                        if (vari1.equals(vari2)) {
                            return true;
                        }
                    } else if (sign.equals("!=")) {
                        if (!vari1.equals(vari2)) {
                            return true;
                        }
                    }
                }
            } else {
                tip("中断变量不存在！");
            }
        }
        return false;
    }

    /**
     * A match counts when its likeNum is at least picLike; lower similarity and a null result both
     * run the else-list, each with its own tip.
     */
    private void judegImg(DetailBean detailBean, FastResultBean fastResultBean) {
        if (fastResultBean != null) {
            if (fastResultBean.getLikeNum() >= detailBean.getPicLike()) {
                tip("发现目标图片");
                doActionList(detailBean);
            } else {
                tip("图片相似度不足：" + fastResultBean.getLikeNum());
                doElseActionList(detailBean);
            }
        } else {
            tip("图片不存在或识别错误！");
            doElseActionList(detailBean);
        }
    }

    /**
     * Drags from the centre of the match to the stored point 0 over a fixed 800 ms; unlike
     * judegImg there is no else-list, so a weak or missing match only shows a tip.
     */
    private void drapImg(DetailBean detailBean, FastResultBean fastResultBean) {
        if (fastResultBean != null) {
            if (fastResultBean.getLikeNum() >= detailBean.getPicLike()) {
                int x = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                int y = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                ActionAsSDK.getInstance().drapTo(new PointBean(x, y), new PointBean(detailBean.getPointX0(), detailBean.getPointY0()), 800);
            } else {
                tip("图片相似度不足：" + fastResultBean.getLikeNum());
            }
        } else {
            tip("图片不存在或识别错误！");
        }
    }

    /**
     * Presses the match centre plus offset repeat times, or until stopped for -1, with delayTime
     * milliseconds between presses when it is non-zero, and only when likeNum reaches picLike. The
     * centre comes from the same result on every press, so the image is not searched again between
     * presses.
     */
    private void clickImg(DetailBean detailBean, FastResultBean fastResultBean) {
        if (fastResultBean != null) {
            if (fastResultBean.getLikeNum() >= detailBean.getPicLike()) {
                if (detailBean.getRepeat() == -1) {
                    while (true) {
                        if (exit) {
                            break;
                        }
                        if (checkPauseAndExiit()) {
                            break;
                        }
                        int clickX01 = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                        int clickY01 = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                        ActionAsSDK.getInstance().clickXYDuration(clickX01 + detailBean.getOffsetX(), clickY01 + detailBean.getOffsetY(), detailBean.getDruation());
                        if (detailBean.getDelayTime() != 0) {
                            mySleep(detailBean.getDelayTime());
                        }
                    }
                } else {
                    for (int i = 0; i < detailBean.getRepeat(); i++) {
                        if (checkPauseAndExiit()) {
                            break;
                        }
                        int clickX01 = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                        int clickY01 = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                        ActionAsSDK.getInstance().clickXYDuration(clickX01 + detailBean.getOffsetX(), clickY01 + detailBean.getOffsetY(), detailBean.getDruation());
                        if (detailBean.getDelayTime() != 0) {
                            mySleep(detailBean.getDelayTime());
                        }
                    }
                }
            } else {
                tip("图片相似度不足：" + fastResultBean.getLikeNum());
            }
        } else {
            tip("图片不存在或识别错误！");
            LogUtil.d(TAG, "图片不存在或识别错误");
        }
    }

}
