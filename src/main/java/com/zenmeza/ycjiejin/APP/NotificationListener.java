/*
 * Notification listener that starts automations from notification text. For each posted
 * notification, the title and text are joined and checked against every keyword in
 * NoticUtil.getNoticSet(), a map from keyword to automation ID. For each keyword found, the
 * AutoBean with that ID is loaded, a success log entry is written, and a start DoAutoBean is
 * posted on EventBus. Removed notifications are only logged.
 */
package com.zenmeza.ycjiejin.APP;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.ActionSDK.NoticUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotificationListener extends NotificationListenerService {
    private static final String TAG = "NotificationListener";

    //通知栏
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i(TAG, "Notification removed");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i(TAG, "Notification posted");
        // 通过Notification.extras获取相关字段信息
        Notification notification = sbn.getNotification();
        // Notification.extras exists from API 19, the first level above JELLY_BEAN_MR2, so older
        // devices skip matching.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Bundle extras = notification.extras;
            String title = extras.getString(Notification.EXTRA_TITLE);
            CharSequence content = extras.getCharSequence(Notification.EXTRA_TEXT);
            CharSequence subtext = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
            String pk = sbn.getPackageName();
            // Null text is replaced so that content.toString() below cannot throw.
            if (null == content) {
                content = "";
            }
            LogUtil.d(TAG, "通知栏，包名：" + pk + "，\n标题：" + title + ",\n内容：" + content + "，\n副内容：");
            // Example: title "Bank" and text "Paid 5" give "BankPaid 5", which contains both
            // "Paid" and "kPa", because matching is by substring with no separator.
            String rule = title + content.toString();
            Map<String, String> map = NoticUtil.getNoticSet();
            if (map.size() > 0) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    if (rule.contains(key) || rule.equals(key)) {
                        String id = entry.getValue();
                        // A keyword whose ID finds no AutoBean is skipped without a log entry.
                        AutoBean mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(id);
                        if (null != mAutoBean) {
                            //开始执行动作
                            LogBeanSqlUtil.getInstance().addLog("发现通知栏文字" + key + "，执行动作：" + mAutoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            // Each matching key posts its own start event, so one notification can
                            // start several autos.
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, mAutoBean));
                        }
                    }
                }
            }
        }
    }
}
