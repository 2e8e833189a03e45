/*
 * Runs automation work on DoAutoThread threads through one shared instance, keeping every started
 * thread in a list until stopThread. startThread stores the AutoBean, action list and listener,
 * starts a thread and sets the flags; pauseThread and resumeThread pass the call to each listed
 * thread and post a status text on EventBus; stopThread stops each thread, clears the list, resets
 * the flags, calls the listener, hides FloatEnum.pause and ends any TrackSDK recording. The
 * listener is static, so stopThread calls the one from the latest startThread.
 */
package com.zenmeza.ycjiejin.BaseThread;

import android.util.Log;

import com.xiaoyi.intentsdklibrary.Bean.TopClickType;
import com.xiaoyi.intentsdklibrary.Bean.TopClickTypeBean;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.opencv.ImgSDK.TrackSDK;

public class YYThreadSDK {
    private static final String TAG = "YYThreadSDK";
    private AutoBean mAutoBean;
    /**
     * Copy-on-write, so the loops below walk a snapshot and a thread added meanwhile does not
     * throw ConcurrentModificationException.
     */
    List<DoAutoThread> mAutoThreadList = new CopyOnWriteArrayList<>();
    private List<ActionBean> mActionBeanList = new ArrayList<>();
    public boolean mIsRunning;
    public boolean mIsPause;
    public static OnFinishListener mOnFinishListener;

    private static final YYThreadSDK ourInstance = new YYThreadSDK();

    public static YYThreadSDK getInstance() {
        return ourInstance;
    }

    private YYThreadSDK() {
    }

    /**
     * Each call starts a new thread and adds it to the list, and threads from earlier calls stay
     * in the list until stopThread(). The flags are set only after the thread has started.
     */
    public void startThread(AutoBean mAutoBean, List<ActionBean> mActionBeanList,
                            OnFinishListener mOnFinishListener) {
        this.mAutoBean = mAutoBean;
        this.mActionBeanList = mActionBeanList;
        YYThreadSDK.mOnFinishListener = mOnFinishListener;
        DoAutoThread mAutoThread = new DoAutoThread(mAutoBean, this.mActionBeanList);
        mAutoThread.start();
        mAutoThreadList.add(mAutoThread);
        mIsRunning = true;
        mIsPause = false;
    }

    public void pauseThread() {
        if (mAutoThreadList.size() > 0) {
            for (DoAutoThread mAutoThread : mAutoThreadList) {
                mAutoThread.pauseThread();
            }
        }
        mIsRunning = true;
        mIsPause = true;
        // The list starts empty rather than null, so this branch is taken unless startThread was
        // given null; only the null case appends mAutoBean's name.
        if (mActionBeanList != null) {
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "暂停中"));
        } else {
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "暂停中："
                    + mAutoBean.getAutoName()));
        }
    }

    public void resumeThread() {
        if (mAutoThreadList.size() > 0) {
            for (DoAutoThread mAutoThread : mAutoThreadList) {
                mAutoThread.resumeThread();
            }
        }
        mIsRunning = true;
        mIsPause = false;
        if (mActionBeanList != null) {
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "恢复执行"));
        } else {
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "恢复执行："
                    + mAutoBean.getAutoName()));
        }
    }

    public void stopThread() {
        Log.d(TAG, "stopThread");
        if (mAutoThreadList.size() > 0) {
            for (DoAutoThread mAutoThread : mAutoThreadList) {
                // An exception from one thread is printed and the loop goes on, so the remaining
                // threads are still stopped and the list is still cleared.
                try {
                    mAutoThread.stopThread();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mAutoThreadList.clear();
        mIsRunning = false;
        mIsPause = false;
        // true is passed on every stop.
        if (mOnFinishListener != null) {
            mOnFinishListener.reusult(true);
        }
        FloatEnum.hide(FloatEnum.pause);
        // The callback is empty, so the outcome of ending the recording is ignored.
        if (TrackSDK.getInstance().isRecording()) {
            TrackSDK.getInstance().destroyRecording(new TrackSDK.OnDestroyRecordListener() {
                @Override
                public void result(boolean isComplete, String errorDetail) {}
            });
        }
    }

    public interface OnFinishListener {
        void reusult(boolean isSuccess);
    }
}
