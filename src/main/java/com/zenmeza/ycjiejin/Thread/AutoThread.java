/*
 * Background worker that plays an automation's actions in order and shares progress through static
 * SDK fields: action count, current index, automation ID and pass number. It resets those fields
 * before starting. Other threads steer it with pauseThread, resumeThread and stopThread, which set
 * two volatile flags and wake the worker through a shared monitor. The worker checks the flags
 * between passes and between actions, and blocks in onPause while paused. The stop event goes out
 * only when a run ends without stopThread.
 */
package com.zenmeza.ycjiejin.Thread;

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
 * Runs either a whole AutoBean (its sorted action list, repeated) or a single ActionBean, and
 * posts a DOAUTO_TYPE_STOP DoAutoBean when it ends without being stopped.
 */
public class AutoThread extends Thread {
    /**
     * Only one source is used: run takes the automation when it is non-null and falls back to the
     * single action otherwise.
     */
    private ActionBean mActionBean;
    private AutoBean mAutoBean;
    /**
     * Monitor for the pause wait; notify must be called while holding it, so stopThread and
     * resumeThread both synchronize on it.
     */
    private final Object lock = new Object();
    /**
     * Volatile so flags set from another thread are seen by the worker without locking.
     */
    public volatile boolean pause = false;
    public volatile boolean exit = false;

    public AutoThread(AutoBean autoBean, ActionBean actionBean) {
        this.mAutoBean = autoBean;
        this.mActionBean = actionBean;
    }

    public void stopThread() {
        LogUtil.d("BaseThread", getName() + ":暂停");
        // exit is set before notify, so the woken onPause loop sees it and returns instead of
        // waiting again.
        exit = true;
        synchronized (lock) {
            lock.notify();
        }
    }

    public void pauseThread() {
        LogUtil.d("BaseThread", getName() + ":暂停");
        // Only raises the flag; the worker blocks at its next check, so an action already running
        // finishes first.
        pause = true;
    }

    public void resumeThread() {
        LogUtil.d("BaseThread", getName() + ":恢复");
        // Cleared before notify; otherwise the woken worker would find pause still true and wait
        // again.
        pause = false;
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Blocks the worker on lock until resumeThread or stopThread notifies it; an interrupt also ends the wait
     * and execution continues.
     */
    public void onPause() {
        synchronized (lock) {
            try {
                // The loop re-checks after every wakeup, and exit also ends the wait, so a paused
                // thread can still be stopped.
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
            int repeatNum = mAutoBean.getRepeatNum();
            // A count of 0 runs the list once, while -1 is treated by doAutoBean as endless.
            if (repeatNum == 0) {
                repeatNum = 1;
            }
            List<ActionBean> list = mAutoBean.getActionList();
            // Sorted before the progress counters are set, so nowActionNum indexes the sorted
            // order.
            AutoUtils.sortList(list);

            SDK.allActionNum = list.size();
            SDK.nowActionNum = 0;
            SDK.nowAutoID = mAutoBean.getAutoID();
            // The pass counter starts at 1, and doAutoBean increments it after each pass.
            SDK.repeatTime = 1;

            SDK.gotoFlag = false;
            doAutoBean(repeatNum, list);

            if (!exit)
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
        } else {
            // A single action leaves allActionNum and nowAutoID as they were and runs once, with
            // no repeat loop.
            SDK.nowActionNum = 0;
            SDK.repeatTime = 1;
            SDK.gotoFlag = false;
            DoActionUtils.doAction(this, mActionBean);
            if (!exit)
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
        }
    }

    private void doAutoBean(int repeatNum, List<ActionBean> list) {
        // -1 repeats the action list until stopped
        if (repeatNum == -1) {
            // Unlike the counted branch, the endless loop also ends when SDK.isRunning turns
            // false.
            while (SDK.isRunning && !exit) {
                if (pause)
                    onPause();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        SDK.nowActionNum = i;
                        if (exit)
                            break;
                        if (pause)
                            onPause();
                        try {
                            ActionBean actionBean = list.get(i);
                            if (!SDK.isRunning)
                                break;
                            // An exception from one action ends only the current pass; the outer
                            // loop then starts the next pass.
                            DoActionUtils.doAction(this, actionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                } finally {
                    // Runs even when a pass was cut short by break, so repeatTime counts started
                    // passes rather than completed ones.
                    SDK.repeatTime++;
                }
            }
        } else {
            // Example: repeatNum 3 gives three passes and leaves repeatTime at 4; any negative
            // count other than -1 runs no pass.
            for (int j = 0; j < repeatNum; j++) {
                if (exit)
                    break;
                if (pause)
                    onPause();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        SDK.nowActionNum = i;
                        if (exit)
                            break;
                        if (pause)
                            onPause();
                        try {
                            ActionBean actionBean = list.get(i);
                            // Here a false SDK.isRunning ends only the current pass; the outer
                            // loop checks exit alone, so later passes start and stop at their
                            // first action.
                            if (!SDK.isRunning) {
                                break;
                            }
                            DoActionUtils.doAction(this, actionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                } finally {
                    SDK.repeatTime++;
                }
            }
        }
    }
}
