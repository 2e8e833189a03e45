/*
 * Worker thread that runs one automation. It runs either the ordered action list of an AutoBean,
 * repeated a set number of times or until stopped, or a single ActionBean when no AutoBean is
 * given. Progress is published through static SDK fields (total, current index, repeat count),
 * which run resets before starting. Other threads steer it with stopThread, pauseThread and
 * resumeThread, and the loops check exit and pause before each pass and each action. SDK.isRunning
 * can also end the run, and a natural finish posts a stop DoAutoBean on EventBus.
 */
package com.zenmeza.ycjiejin.APP;

import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.AutoUtils.AutoUtils;
import com.zenmeza.ycjiejin.AutoUtils.DoActionUtils;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动作线程
 */

public class AutoThread extends Thread {
    /**
     * Only one of these is used: run prefers mAutoBean and falls back to mActionBean when it is
     * null.
     */
    private AutoBean mAutoBean;
    private ActionBean mActionBean;
    /**
     * Monitor that a paused worker waits on until resumeThread or stopThread notifies it.
     */
    private final Object lock = new Object();
    /**
     * Pause and exit flags are written from other threads and are volatile, so a running loop
     * sees a change at its next check.
     */
    public volatile boolean pause = false;
    public volatile boolean exit = false;

    public AutoThread(AutoBean autoBean, ActionBean actionBean) {
        mAutoBean = autoBean;
        mActionBean = actionBean;
    }

    //停止线程
    public void stopThread() {
        LogUtil.d("BaseThread", this.getName() + ":" + "暂停");
        // Setting exit before notify means a worker woken inside onPause sees exit and leaves its
        // wait loop at once.
        exit = true;
        synchronized (lock) {
            lock.notify();
        }
    }

    //暂停线程
    public void pauseThread() {
        LogUtil.d("BaseThread", this.getName() + ":" + "暂停");
        // Only sets the flag; the loops here block at their next pause check, so an action already
        // running finishes first.
        this.pause = true;
    }

    //恢复线程
    public void resumeThread() {
        LogUtil.d("BaseThread", this.getName() + ":" + "恢复");
        this.pause = false;
        synchronized (lock) {
            lock.notify();
        }
    }

    //暂停
    public void onPause() {
        // Blocks the calling thread until resumeThread or stopThread notifies; an interrupt only
        // logs and returns, which ends the pause early.
        synchronized (lock) {
            try {
                while (pause && !exit) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        super.run();
        if (mAutoBean != null) {
            // Repeat count: 0 is treated as 1, -1 loops until stopped, and a positive N runs the
            // list N times.
            int repeatNum = mAutoBean.getRepeatNum();
            if (repeatNum == 0) {
                repeatNum = 1;
            }
            List<ActionBean> mList = mAutoBean.getActionList();
            //排序
            AutoUtils.sortList(mList);
            SDK.allActionNum = mList.size();
            SDK.nowActionNum = 0;
            SDK.nowAutoID = mAutoBean.getAutoID();
            // repeatTime starts at 1 and each pass adds 1 in doAutoBean's finally block, so after
            // two passes it reads 3.
            SDK.repeatTime = 1;
            SDK.gotoFlag = false;
            doAutoBean(repeatNum, mList);
            // The stop is posted only on a natural finish; a stopped thread posts nothing.
            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
            }
        } else {
            SDK.nowActionNum = 0;
            SDK.repeatTime = 1;
            SDK.gotoFlag = false;
            // Single-action mode runs the one ActionBean once, with no repeat loop or pause check
            // of its own.
            DoActionUtils.doAction(this, mActionBean);
            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
            }
        }
    }

    /**
     * An exception from doAction ends only the current pass, and the next pass starts; an
     * exception escaping a pass returns from the whole run.
     */
    private void doAutoBean(int repeatNum, List<ActionBean> mList) {
        //-1为循环,N/次循环
        if (repeatNum == -1) {
            while (SDK.isRunning) {
                if (exit) {//结束
                    break;
                }
                if (pause) {
                    onPause();
                }
                try {
                    int i = 0;
                    for (; i < mList.size(); i++) {
                        // nowActionNum is set before the exit check, so after a stop it holds the
                        // index of the action that did not run.
                        SDK.nowActionNum = i;
                        if (exit) {//结束
                            break;
                        }
                        if (pause) {
                            onPause();
                        }
                        try {
                            ActionBean actionBean = mList.get(i);
                            // Checked per action, so clearing SDK.isRunning stops a pass before
                            // its next action, not only between passes.
                            if (SDK.isRunning) {
                                DoActionUtils.doAction(this, actionBean);
                            } else {
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // finally also runs on break or return, so a pass cut short by exit or an
                    // exception still counts in repeatTime.
                    SDK.repeatTime = SDK.repeatTime + 1;
                }

            }
        } else {
            int n = 0;
            // Fixed-count mode: SDK.isRunning turning false breaks only the inner loop, so the
            // remaining passes still start and end at once, while exit stops the outer loop.
            for (; n < repeatNum; n++) {
                if (exit) {//结束
                    break;
                }
                if (pause) {
                    onPause();
                }
                try {
                    int i = 0;
                    for (; i < mList.size(); i++) {
                        SDK.nowActionNum = i;
                        if (exit) {//结束
                            break;
                        }
                        if (pause) {
                            onPause();
                        }
                        try {
                            ActionBean actionBean = mList.get(i);
                            if (SDK.isRunning) {
                                DoActionUtils.doAction(this, actionBean);
                            } else {
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    SDK.repeatTime = SDK.repeatTime + 1;
                }

            }
        }

    }

}
