/*
 * Starts pushes from the app through one shared instance. pushOne and pushList charge one unit of
 * a daily count that DataUtil keeps under a key from TimeUtils.getAlarmTimeDay(). They then run
 * PushTemplate with the user app's credentials on a new thread. pushAdmin does the same with the
 * admin app's credentials and no count. For NoticAndExtra, each method sends the transmission
 * first with no listener, waits one second, then sends the notification, so the caller's listener
 * hears only the notification's result.
 */
package com.zenmeza.ycjiejin.jpush;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.AdminPushBean;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PushUtils {
    private static final String TAG = "PushUtils";

    /**
     * 更新
     */
    public static final String PUSH_ADMIN_UPDATE = "PUSH_ADMIN_UPDATE";
    /**
     * 通知
     */
    public static final String PUSH_ADMIN_NOTIC = "PUSH_ADMIN_NOTIC";
    /**
     * 通知
     */
    public static final String PUSH_ADMIN_USERNOTIC = "PUSH_ADMIN_USERNOTIC";
    public static final String PUSH_ADMIN_CHANGEID = "PUSH_ADMIN_CHANGEID";
    public static final String PUSH_ADMIN_CHECK_SIGN = "PUSH_ADMIN_CHECK_SIGN";
    public static final String PUSH_CHECK_DETAIL = "PUSH_CHECK_DETAIL";
    public static final String PUSH_ADMIN_UNLOCK_OCR = "PUSH_ADMIN_UNLOCK_OCR";
    public static final String PUSH_ADMIN_LOCK_OCR = "PUSH_ADMIN_LOCK_OCR";
    public static final String PUSH_ADMIN_LOCKED = "PUSH_ADMIN_LOCKED";
    public static final String PUSH_ADMIN_UNLOCKED = "PUSH_ADMIN_UNLOCKED";
    public static final String PUSH_ADMIN_CHECKSESSIONID = "PUSH_ADMIN_CHECKSESSIONID";
    /**
     * vip账号
     */
    public static final String PUSH_ADMIN_IS_VIP = "PUSH_ADMIN_IS_VIP";
    /**
     * 非vip账号
     */
    public static final String PUSH_ADMIN_NO_VIP = "PUSH_ADMIN_NO_VIP";
    public static final String PUSH_TYPE_AUTO = "PUSH_TYPE_AUTO";
    public static final String PUSH_ADMIN_TYPE_RUN = "push_run";
    public static final String PUSH_ADMIN_TYPE_STOP = "push_stop";
    public static final String PUSH_TYPE_REMOTE = "PUSH_SHARE_REMOTE";
    public static final String PUSH_TYPE_REMOTE_LOCK = "PUSH_SHARE_REMOTE_RES_LOCK";
    public static final String PUSH_TYPE_REMOTE_CLEAR = "PUSH_SHARE_REMOTE_RES_CLEAR";
    public static final String PUSH_TYPE_REMOTE_STOP = "PUSH_SHARE_REMOTE_RES_STOP";
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final PushUtils ourInstance = new PushUtils();

    /**
     * Credentials of the admin app, used only by pushAdmin.
     */
    private static String admin_appId = "YOUR_ADMIN_APP_ID";
    private static String admin_appKey = "YOUR_ADMIN_APP_KEY";
    private static String admin_masterSecret = "YOUR_ADMIN_MASTER_SECRET";

    /**
     * Credentials of the user app, used by pushOne and pushList; these fields are public and not
     * final.
     */
    public static String user_appId = "YOUR_USER_APP_ID";
    public static String user_appKey = "YOUR_USER_APP_KEY";
    public static String user_masterSecret = "YOUR_USER_MASTER_SECRET";
    /**
     * Each push call replaces this with its new worker thread; the field is only written and
     * started, never joined.
     */
    private Thread mThread;

    private PushUtils() {
    }

    public static PushUtils getInstance() {
        return ourInstance;
    }


    public void pushOne(final PushTemplate.PushType pushType, final String userID, final String title, final String msg, final String extraValue, final OnBasicListener onBasicListener) {
        // The count is read for today's key; at 0 or below the push is refused with an error
        // toast, and onBasicListener is not called.
        int num = DataUtil.getPushNum(MyApp.getContext(), TimeUtils.getAlarmTimeDay());
        if (num > 0) {
            // The count is decremented and saved before the thread starts, so a unit is used even
            // if the push later fails; 3 becomes 2. NoticAndExtra sends two messages but uses one
            // unit.
            num--;
            DataUtil.setPushNum(MyApp.getContext(), TimeUtils.getAlarmTimeDay(), num);
            // A new thread keeps the Thread.sleep below off the caller's thread.
            mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        switch (pushType) {
                            case NoticAndExtra:
                                // The transmission goes first with a null listener, so its outcome
                                // is never reported; after the sleep, the notification gets the
                                // caller's listener.
                                PushTemplate.push(user_appId, user_appKey, user_masterSecret, PushTemplate.PushType.OnlyExtra, userID, title, msg, extraValue, null);
                                Thread.sleep(1000);
                                PushTemplate.push(user_appId, user_appKey, user_masterSecret, PushTemplate.PushType.OnlyNotic, userID, title, msg, extraValue, onBasicListener);
                                break;
                            default:
                                PushTemplate.push(user_appId, user_appKey, user_masterSecret, pushType, userID, title, msg, extraValue, onBasicListener);
                                break;
                        }
                    } catch (Exception e) {
                        // Only exceptions thrown directly in this block reach here, such as an
                        // interrupt during the sleep; failures in the HTTP callbacks arrive
                        // through the listener instead.
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "");
                        }
                        e.printStackTrace();
                    }
                }
            };
            mThread.start();
        } else {
            ToastUtil.err("当天推送次数太多！");
        }
    }

    public void pushList(final PushTemplate.PushType pushType, final Set<String> setList, final String title, final String msg, final String extraValue, final OnBasicListener onBasicListener) {
        int num = DataUtil.getPushNum(MyApp.getContext(), TimeUtils.getAlarmTimeDay());
        if (num > 0) {
            num--;
            DataUtil.setPushNum(MyApp.getContext(), TimeUtils.getAlarmTimeDay(), num);
            mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The set is copied because PushTemplate.pushList takes a List; the order
                        // follows the set's iteration order, and the list can hold no duplicates.
                        List<String> list = new ArrayList<>();
                        for (String id : setList) {
                            list.add(id);
                        }
                        switch (pushType) {
                            case NoticAndExtra:
                                // Same order as pushOne: the batch transmission goes without a
                                // listener, then after one second the batch notification with
                                // onBasicListener.
                                PushTemplate.pushList(user_appId, user_appKey, user_masterSecret, PushTemplate.PushType.OnlyExtra, list, title, msg, extraValue, null);
                                Thread.sleep(1000);
                                PushTemplate.pushList(user_appId, user_appKey, user_masterSecret, PushTemplate.PushType.OnlyNotic, list, title, msg, extraValue, onBasicListener);
                                break;
                            default:
                                PushTemplate.pushList(user_appId, user_appKey, user_masterSecret, pushType, list, title, msg, extraValue, onBasicListener);
                                break;
                        }
                    } catch (Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "");
                        }
                        e.printStackTrace();
                    }
                }
            };
            mThread.start();
        } else {
            ToastUtil.err("当天推送次数太多！");
        }
    }

    /**
     * Fills an AdminPushBean with the three values and returns its Gson JSON; null values are left
     * out, since Gson skips nulls by default.
     */
    public String getAdminExtraString(String type, String userID, String fileName) {
        AdminPushBean bean = new AdminPushBean();
        bean.setType(type);
        bean.setFileName(fileName);
        bean.setUserID(userID);
        return new Gson().toJson(bean);
    }

    /**
     * Unlike pushOne, no daily count is read or charged, and the admin app's credentials are used.
     */
    public void pushAdmin(final PushTemplate.PushType pushType, final String userID, final String title, final String msg, final String extraValue, final OnBasicListener onBasicListener) {
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    switch (pushType) {
                        case NoticAndExtra:
                            // Same order as pushOne: transmission first without a listener, then
                            // after one second the notification with onBasicListener.
                            PushTemplate.push(admin_appId, admin_appKey, admin_masterSecret, PushTemplate.PushType.OnlyExtra, userID, title, msg, extraValue, null);
                            Thread.sleep(1000);
                            PushTemplate.push(admin_appId, admin_appKey, admin_masterSecret, PushTemplate.PushType.OnlyNotic, userID, title, msg, extraValue, onBasicListener);
                            break;
                        default:
                            PushTemplate.push(admin_appId, admin_appKey, admin_masterSecret, pushType, userID, title, msg, extraValue, onBasicListener);
                            break;
                    }
                } catch (Exception e) {
                    if (onBasicListener != null) {
                        onBasicListener.result(false, "");
                    }
                    e.printStackTrace();
                }
            }
        };
        mThread.start();
    }
}
