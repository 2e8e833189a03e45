/*
 * Runs the time-triggered automations: checkStartTime scans every saved AutoBean for an enabled
 * Time-type execute, builds a map from the automation ID to its trigger time, then starts a
 * one-second polling Timer, or cancels it when nothing qualifies. Each tick compares
 * TimeUtils.getAlarmTime() against the map, re-reads the matching AutoBean, checks that today's
 * weekday is listed, and posts a DOAUTO_TYPE_START DoAutoBean on the default EventBus. timer and
 * timerTask are static state shared by all callers, so checkStartTime should be called again
 * whenever automations change.
 */
package com.zenmeza.ycjiejin.ActionSDK;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ExecuteDetailBean;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.Util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AlarmUtil {
    /**
     * Timer and task pair that startTimerAlarm replaces and cancelTimer clears; at most one pair
     * is live at a time.
     */
    private static TimerTask timerTask;
    private static Timer timer;

    public static synchronized void checkStartTime(){
        Map<String,String> mapTime = new HashMap<>();
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if(list.size() > 0){
            for(AutoBean autoBean:list){
                ExecuteBean executeBean = autoBean.getExecuteBean();
                // Only enabled executes whose type string equals the Time group type are
                // scheduled; other triggers are ignored here.
                if(executeBean != null && executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.Time.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    String time = executeDetailBean.getTime();
                    // Keyed by automation ID, so several automations may share the same time string.
                    mapTime.put(autoBean.getAutoID(),time);
                }
            }
        }

        // An empty map stops any running timer, so disabling the last timed automation also stops
        // polling.
        if(mapTime.size() > 0){
            startTimerAlarm(mapTime);
        }else {
            cancelTimer();
        }
    }

    private static void startTimerAlarm(final Map<String,String> timeMap){
        // Cancelling first keeps a second call from leaving an older timer running alongside the
        // new one.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                String time = TimeUtils.getAlarmTime();
                for(Map.Entry<String,String> entry : timeMap.entrySet()){
                    if(!TextUtils.equals(time, entry.getValue())){
                        continue;
                    }
                    String key = entry.getKey();
                    // The bean is reloaded on each match rather than kept from the scan, so an
                    // enable flag changed after checkStartTime is still honoured.
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(key);
                    ExecuteBean executeBean = autoBean.getExecuteBean();
                    if(executeBean != null && executeBean.isEnable()) {
                        String json = executeBean.getJson();
                        ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                        String week = TimeUtils.getWeekDay();
                        // The week field is tested with contains against the current weekday
                        // string, so it may list several days.
                        if (executeDetailBean.getWeek().contains(week)) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                    }
                }
            }
        };
        // First run after 1000 ms, then every 1000 ms, on the Timer's own background thread rather
        // than the UI thread.
        timer.schedule(timerTask,1000,1000);
    }

    /**
     * Both references are nulled after cancelling, so this can be called repeatedly or before any
     * timer exists.
     */
    private static void cancelTimer(){
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }
}
