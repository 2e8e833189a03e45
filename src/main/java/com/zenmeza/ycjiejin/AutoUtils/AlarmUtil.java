/*
 * Starts time-triggered automations. checkStartTime scans all stored AutoBeans and maps each one
 * whose enabled execute setting is of Time type to its time string. It then either starts a
 * once-a-second Timer or cancels the running one when none qualify. Each tick compares the current
 * alarm-format time with every entry, reads the bean again and posts a start DoAutoBean when its
 * week string contains today. The timer is static, so only one schedule runs at a time. The map is
 * fixed when the timer is scheduled, so checkStartTime must run again after automations change.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.AutoUtils.Bean.ExecuteDetailBean;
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
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * 查看有没有定时任务需要启动
     */
    public static void checkStartTime(){
        // Keyed by the task ID, so several tasks may share the same time.
        Map<String,String> timeMap=new HashMap<>();
        List<AutoBean> auto_all=AutoBeanSqlUtil.getInstance().searchAll();
        if (auto_all.size()>0){
            for (AutoBean bean:auto_all){
                ExecuteBean eb=bean.getExecuteBean();
                // Disabled settings and non-Time types are left out here, and each tick checks
                // enabled again in case the setting changes after scheduling.
                if (eb !=null&&eb.isEnable()&&eb.getType().equals(ExecuteSDK.GroupExecuteType.Time.toString())){
                    String json=eb.getJson();
                    ExecuteDetailBean detailBean=new Gson().fromJson(json,ExecuteDetailBean.class);
                    timeMap.put(bean.getAutoID(),detailBean.getTime());
                }
            }
        }

        if (timeMap.size()>0){
            startTimerAlarm(timeMap);
        }else {
            cancelTimer();
        }
    }

    /**
     * 根据定时时间开启闹钟（基于timer）
     */
    private static void startTimerAlarm(Map<String,String> timeMap){
        // Cancelling first stops an earlier timer from firing alongside the new one when
        // checkStartTime is called repeatedly.
        cancelTimer();

        //每隔1秒执行一次
        timer=new Timer();
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // The start event fires on every tick whose formatted time equals the stored
                // value, so it repeats for as long as that string stays equal.
                String nowTime=TimeUtils.getAlarmTime();
                for (Map.Entry<String,String> entry:timeMap.entrySet()){
                    if (!nowTime.equals(entry.getValue())){
                        continue;
                    }
                    //获取文件
                    String autoID=entry.getKey();
                    // A fresh read, so an automation disabled after scheduling is skipped.
                    AutoBean bean=AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    ExecuteBean executeBean=bean.getExecuteBean();
                    if (executeBean !=null&&executeBean.isEnable()){
                        String json=executeBean.getJson();
                        ExecuteDetailBean detailBean=new Gson().fromJson(json,ExecuteDetailBean.class);
                        String weekPass=detailBean.getWeek();
                        // A substring test: the week string passes if it contains today's weekday
                        // text anywhere.
                        if (weekPass.contains(TimeUtils.getWeekDay())){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START,bean));
                        }
                    }
                }
            }
        };
        // The first run comes after 1000 ms, then one every 1000 ms on the Timer's own thread, so
        // events are posted from that background thread.
        timer.schedule(timerTask,1000,1000);
    }

    /**
     * Does nothing when no timer is scheduled; nulling both fields lets the next schedule start
     * clean.
     */
    private static void cancelTimer(){
        if (timerTask !=null){
            timerTask.cancel();
            timerTask=null;
        }

        if (timer !=null){
            timer.cancel();
            timer=null;
        }
    }
}
