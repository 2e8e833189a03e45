package com.zenmeza.ycjiejin.ActionSDK;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.APP.NotificationListener;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ExecuteDetailBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The notification trigger: whether the app's notification listener is allowed, its settings page,
 * and the enabled notification texts with the shortcut each one starts.
 */
public class NoticUtil {

    public static boolean notificationListenerEnable(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        ComponentName listener = new ComponentName(context, NotificationListener.class);
        return !TextUtils.isEmpty(flat) && flat.contains(listener.flattenToString());
    }

    public static void gotoNotificationAccessSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Notification text -> id of the shortcut it starts. */
    public static Map<String, String> getNoticSet() {
        Map<String, String> map = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        for (AutoBean autoBean : autoList) {
            ExecuteBean bean = autoBean.getExecuteBean();
            if (bean != null && bean.isEnable() && ExecuteSDK.GroupExecuteType.NoticText.toString().equals(bean.getType())) {
                ExecuteDetailBean eb = new Gson().fromJson(bean.getJson(), ExecuteDetailBean.class);
                if (eb != null && !TextUtils.isEmpty(eb.getNoticText())) {
                    map.put(eb.getNoticText(), autoBean.getAutoID());
                }
            }
        }
        return map;
    }
}
