package com.zenmeza.ycjiejin.ActionSDK;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.Interface.OnAsKeyListener;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnAutoBeanListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.ArrayGson;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a sequence of taps, long presses and swipes made on a full-screen overlay, replays each
 * through the accessibility service, and saves the sequence as an AutoBean. Needs overlay and
 * accessibility permission before the record view is shown.
 */
public class RecordSDK {
    private static final String TAG = "RecordSDK";

    private static final RecordSDK ourInstance = new RecordSDK();
    private Handler mHandler;          //handler
    private Thread mThread;//线程
    private Dialog mDialog;//dialog
    public static boolean mIsRecording = false;
    private ImageView mRecordImg;
    private View mRecordView;
    private TextView mRecoreText;

    private int mStartX, mStartY, mEndX, mEndY;//起始结束坐标
    private long mStartTime, mActionTime0;
    private int mDuration;
    private List<PointBean> mPointBeanList = new ArrayList<>();
    private List<ActionBean> mRecordActionList;
    private Intent mIntent;

    public static RecordSDK getInstance() {
        return ourInstance;
    }

    private RecordSDK() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 528 comes from the replay threads once a gesture has been replayed, so
                // the overlay is shown again for the next gesture.
                if (msg.what == 528) {
                    showRecordDialog();
                }
            }
        };
    }

    /**
     * 开始录制，需要悬浮权限和无障碍权限
     */
    public void startRecord() {
        // The overlay permission is checked first; accessibility is only checked once overlay is
        // granted, so at most one settings screen opens per call.
        if (!YYPerUtils.hasOp()) {
            //打开悬浮权限
            YYPerUtils.openOp();
            ToastUtil.warning("请先打开悬浮权限！");
        } else if (!ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            //打开无障碍
            ActionAsSDK.getInstance().openAs(MyApp.getContext());
            ToastUtil.warning("请先打开无障碍权限！！");
        } else {
            //录制功能
            initRecordView();
        }
    }


    /**
     * 关闭录制功能
     */
    public void stopRecord() {
        try {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = null;
            }
            mIsRecording = false;
            // mRecoreText and mRecordImg are null if the record view was never set up; the catch
            // absorbs that case, but then the listener is not cleared and the float view is not
            // destroyed.
            mRecoreText.setText("开始");
            Glide.with(MyApp.getContext())
                    .load(R.drawable.circle_red)
                    .into(mRecordImg);
            // Clearing the listener stops hideRecordView from reporting further gestures after
            // recording ends.
            ActionAsSDK.mOnAsKeyListener = null;
            FloatEnum.destroy(FloatEnum.recordView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 操作录制
     */
    private void initRecordView() {
        try {
            FloatEnum.show(FloatEnum.recordView);
            View view = FloatEnum.recordView.getView();
            mRecordImg = view.findViewById(R.id.id_record_img);
            mRecoreText = view.findViewById(R.id.id_record_text);
            ImageView close = view.findViewById(R.id.id_record_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopRecord();
                }
            });
            mRecordImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same button both starts and ends recording, and mIsRecording picks
                    // which.
                    if (!mIsRecording) {
                        mIsRecording = true;
                        mRecoreText.setText("录制中……");
                        Glide.with(MyApp.getContext())
                                .load(R.drawable.record_stop)
                                .into(mRecordImg);
                        setRecordListener();
                    } else {
                        saveRecordData();//录制结束
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录制并保存
     */
    private void saveRecordData() {
        // stopRecord runs before the size check, so recording ends even when nothing is saved.
        Log.d(TAG, "录制问题999999：" + new Gson().toJson(mRecordActionList));
        stopRecord();
        int size = mRecordActionList.size();
        // The last recorded action is dropped before saving, so at least two actions are needed.
        // For example, with 3 recorded actions, 2 are saved.
        if (size > 1) {
            AutoBean autoBean = new AutoBean();
            autoBean.setAutoID(TimeUtils.createAutoID());
            autoBean.setAutoType("click");
            autoBean.setAutoName("录制动作" + TimeUtils.createID());
            autoBean.setRepeatNum(1);
            autoBean.setIsEnable(true);
            autoBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
            autoBean.setCreateTime(TimeUtils.createDay());
            autoBean.setGroupID("666");
            // The new automation is sorted after all stored ones, e.g. 4 stored gives sortNum 5.
            autoBean.setSortNum(AutoBeanSqlUtil.getInstance().searchAll().size() + 1);
            mRecordActionList.remove(size - 1);
            autoBean.setActionList(mRecordActionList);
            AutoBeanSqlUtil.getInstance().add(autoBean);
            ToastUtil.success("保存成功！");
            //选择并编辑
            AddActionSDK.getInstance().choseAction(autoBean.getAutoID(), autoBean.getAutoName(), new OnAutoBeanListener() {
                @Override
                public void result(boolean isChose, AutoBean autoBean) {
                }
            });
        }
    }


    /**
     * 显示录制view
     */
    private void showRecordView() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        // Points from any earlier gesture are cleared before the new overlay is created.
        mPointBeanList.clear();
        //加入dialog
        mDialog = new Dialog(MyApp.getContext());
        mDialog.setCancelable(false);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //给dialog设置content
        mDialog.setContentView(R.layout.record_layout);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams dialogWindowAttributes = dialogWindow.getAttributes();
        dialogWindowAttributes.dimAmount = 0f;
        dialogWindow.setGravity(Gravity.CENTER);
        // This flag keeps the overlay from taking input-method focus.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // System-level overlays need TYPE_APPLICATION_OVERLAY from Android O on; the older
        // TYPE_SYSTEM_ALERT is used below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // The overlay covers the whole screen so every touch is captured instead of reaching the
        // app underneath.
        dialogWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindowAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(dialogWindowAttributes);
        mDialog.show();

        mRecordView = mDialog.findViewById(R.id.id_record_view);
        mRecordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mStartX = (int) event.getX();
                        mStartY = (int) event.getY();

                        if (ActionNormalSDK.isScreenPortrait(MyApp.getContext())) {
                            // Touch Y is relative to the overlay, so the status bar height is
                            // added to get screen coordinates. Both orientations add the same
                            // offset.
                            mStartY = mStartY + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        } else {
                            mStartY = mStartY + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        }
                        mStartTime = System.currentTimeMillis();
                        mPointBeanList.clear();
                        // A new gesture always starts its point list with the down point.
                        mPointBeanList.add(0, new PointBean(mStartX, mStartY));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveX = (int) event.getX();
                        int moveY = (int) event.getY();
                        if (ActionNormalSDK.isScreenPortrait(MyApp.getContext())) {
                            moveY = moveY + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        } else {
                            moveY = moveY + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        }
                        mPointBeanList.add(new PointBean(moveX, moveY));
                        break;
                    case MotionEvent.ACTION_UP:
                        mEndX = (int) event.getX();
                        mEndY = (int) event.getY();
                        if (ActionNormalSDK.isScreenPortrait(MyApp.getContext())) {
                            mEndY = mEndY + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        } else {
                            mEndY = mEndY + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                        }
                        mDuration = (int) (System.currentTimeMillis() - mStartTime);
                        mPointBeanList.add(new PointBean(mEndX, mEndY));
                        // After each gesture the overlay is dismissed so the replay can reach the
                        // app underneath.
                        hideRecordView();
                        break;
                }
                // Returning true consumes every event so that later MOVE and UP events keep
                // arriving.
                return true;
            }
        });

    }

    /**
     * 隐藏录制view
     */
    private void hideRecordView() {
        try {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int x = Math.abs(mEndX - mStartX);
        int y = Math.abs(mEndY - mStartY);
        // A gesture is a tap only if it moves less than 50 px on both axes. A tap lasting up to
        // 500 ms is a click, and a longer one is a long press. For example, a move of 60 px on one
        // axis is treated as a swipe whatever its duration.
        if (x < 50 && y < 50) {
            //点击
            if (mDuration <= 500) {
                //单击
                if (ActionAsSDK.mOnAsKeyListener != null) {
                    // The point list is copied by serializing and deserializing it, so the
                    // listener gets a list that the next gesture's clear() does not touch.
                    List<PointBean> beanList = new ArrayGson().fromJsonList(new ArrayGson().toJson(mPointBeanList), PointBean.class);
                    ActionAsSDK.mOnAsKeyListener.result(OnAsKeyListener.KeyType.CLICK, beanList, mDuration);
                }
            } else {
                //长按
                if (ActionAsSDK.mOnAsKeyListener != null) {
                    List<PointBean> beanList = new ArrayGson().fromJsonList(new ArrayGson().toJson(mPointBeanList), PointBean.class);
                    ActionAsSDK.mOnAsKeyListener.result(OnAsKeyListener.KeyType.LONG_CLICK, beanList, mDuration);
                }
            }
        } else {
            Log.d(TAG, "录制问题11" + new Gson().toJson(mPointBeanList));
            if (ActionAsSDK.mOnAsKeyListener != null) {
                List<PointBean> beanList = new ArrayGson().fromJsonList(new ArrayGson().toJson(mPointBeanList), PointBean.class);
                ActionAsSDK.mOnAsKeyListener.result(OnAsKeyListener.KeyType.SLIP, beanList, mDuration);
            }
        }
    }

    /**
     * 监听录制到的动作
     */
    private void setRecordListener() {
        // Each recording session starts with an empty action list.
        mRecordActionList = new ArrayList<>();
        ActionAsSDK.mOnAsKeyListener = new OnAsKeyListener() {
            @Override
            public void result(KeyType type, List<PointBean> beanList, int duration) {
                ActionBean actionBean = getRecordActionBean(type, beanList, duration);
                // Each action's delay is the time until the next action, stored on the earlier
                // action in milliseconds. The final action keeps no delay.
                if (mRecordActionList.size() == 0) {
                    //第一条
                    mActionTime0 = System.currentTimeMillis();
                } else {
                    long delay = System.currentTimeMillis() - mActionTime0;
                    int size = mRecordActionList.size();
                    ActionBean lastAction = mRecordActionList.get(size - 1);
                    lastAction.setDelayTime((int) delay);
                    lastAction.setMsUnit(true);
                    mActionTime0 = System.currentTimeMillis();
                }
                Log.d(TAG, "录制问题11000" + new Gson().toJson(actionBean));
                mRecordActionList.add(actionBean);
                Log.d(TAG, "录制问题11000-------" + new Gson().toJson(actionBean));
                if (mRecoreText != null) {
                    mRecoreText.setText("录制中…(" + mRecordActionList.size() + ")");
                }
            }
        };
        //记录并显示
        showRecordView();
    }


    /**
     * 返回需要记录的动作，并把该动作重新执行一次
     */
    private ActionBean getRecordActionBean(final OnAsKeyListener.KeyType type, final List<PointBean> beanList, final int duration) {
        ActionBean actionBean = new ActionBean();
        actionBean.setActionID(TimeUtils.createActionID());
        actionBean.setCreateTime(TimeUtils.getCurrentTime());
        actionBean.setEnable(true);
        // The sort number is one-based and follows the order of recording.
        actionBean.setSortNum(mRecordActionList.size() + 1);
        actionBean.setEnable(true);
        DetailBean detailBean = new DetailBean();
        detailBean.setDruation(duration);
        actionBean.setSortNum(mRecordActionList.size() + 1);
        ActionAsSDK.getInstance().init(MyApp.getContext());
        switch (type) {
            case BACK:
                //后退
                actionBean.setActionName("模拟返回");
                actionBean.setActionType(ActionEnum.ACTION_BACK);
                break;
            case HOME:
                //home
                actionBean.setActionName("返回桌面");
                actionBean.setActionType(ActionEnum.ACTION_HOME);
                break;
            case RECENT:
                //最近
                actionBean.setActionName("打开最近任务");
                actionBean.setActionType(ActionEnum.ACTION_RECENT);
                break;
            case CLICK:
                //单击
                final PointBean startPoint = beanList.get(0);
                actionBean.setActionName("单击");
                actionBean.setActionType(ActionEnum.ACTION_CLICK_PLUS);
                detailBean.setPointX0(startPoint.getX());
                detailBean.setPointY0(startPoint.getY());
                detailBean.setRepeat(1);
                mThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Waits up to 1000 × 5 ms = 5 s for the overlay to close, so the
                            // replayed tap reaches the app and not the overlay.
                            for (int i = 0; i < 1000; i++) {
                                if (mDialog.isShowing()) {
                                    sleep(5);
                                } else {
                                    break;
                                }
                            }
                            ActionAsSDK.getInstance().clickXYDuration(startPoint.getX(), startPoint.getY(), duration);
                            // After the replay, the overlay is shown again to capture the next
                            // gesture.
                            mHandler.sendEmptyMessage(528);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                mThread.start();
                break;
            case LONG_CLICK:
                //长按
                final PointBean startPoint1 = beanList.get(0);
                actionBean.setActionName("长按");
                actionBean.setActionType(ActionEnum.ACTION_LONG_CLICK);
                detailBean.setPointX0(startPoint1.getX());
                detailBean.setPointY0(startPoint1.getY());
                detailBean.setDruation(duration);
                detailBean.setRepeat(1);

                mThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Same wait of up to 5 s as for a click; the long press is replayed
                            // using the measured duration.
                            for (int i = 0; i < 1000; i++) {
                                if (mDialog.isShowing()) {
                                    sleep(5);
                                } else {
                                    break;
                                }
                            }
                            ActionAsSDK.getInstance().clickXYDuration(startPoint1.getX(), startPoint1.getY(), duration);
                            mHandler.sendEmptyMessage(528);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                mThread.start();
                break;
            case SLIP:
                //滑动
                actionBean.setActionName("根据路径滑动");
                actionBean.setActionType(ActionEnum.ACTION_SWIPE_PATH);
                detailBean.setPointBeanList(beanList);
                detailBean.setDruation(duration);
                detailBean.setRepeat(1);

                mThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Same wait of up to 5 s; the swipe is replayed along the recorded
                            // path over the measured duration.
                            for (int i = 0; i < 1000; i++) {
                                if (mDialog.isShowing()) {
                                    sleep(5);
                                } else {
                                    break;
                                }
                            }
                            ActionAsSDK.getInstance().pathList(duration, beanList);
                            mHandler.sendEmptyMessage(528);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                mThread.start();
                break;
        }
        actionBean.setDetailBean(detailBean);
        return actionBean;
    }


    /**
     * 显示dialog弹框
     */
    private void showRecordDialog() {
        try {
            if (mDialog != null) {
                // dialog.show() is posted to mHandler, so it runs on the thread that built this
                // singleton.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mDialog != null) {
                                mDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
