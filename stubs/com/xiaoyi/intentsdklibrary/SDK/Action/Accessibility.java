/*
 * Stand-in for the accessibility and intent engine's accessibility service
 * (com.xiaoyi.intentsdklibrary.SDK.Action): the AccessibilityService the manifest declares. While it
 * is connected it registers itself statically, so ActionAsSDK can dispatch gestures, perform global
 * actions and read the active window through it. From the accessibility events it keeps the
 * foreground package and activity (posting NowActivityNameBean on EventBus when an activity comes
 * to the front), posts ScreenTextBean while a screen-text listener is set, reports Back, Home and
 * Recents key presses to ActionAsSDK.mOnAsKeyListener, and posts ClickAsButtonBean when the system
 * accessibility button is pressed and OnAsConnectBean when it connects or is unbound.
 */
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityButtonController;
import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import com.xiaoyi.intentsdklibrary.Bean.ClickAsButtonBean;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.Bean.OnAsConnectBean;
import com.xiaoyi.intentsdklibrary.Interface.OnAsKeyListener;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class Accessibility extends AccessibilityService {

    /**
     * The global actions the engine performs through the service.
     */
    public enum ActionType {
        ActionBack(GLOBAL_ACTION_BACK),
        ActionHome(GLOBAL_ACTION_HOME),
        ActionRecent(GLOBAL_ACTION_RECENTS),
        ActionLongPressPower(GLOBAL_ACTION_POWER_DIALOG);

        private final int globalAction;

        ActionType(int globalAction) {
            this.globalAction = globalAction;
        }

        int getGlobalAction() {
            return globalAction;
        }
    }

    private static final long SCREEN_TEXT_INTERVAL_MS = 500;

    private static volatile Accessibility sService;
    private static volatile String sPackName = "";
    private static volatile String sActivityName = "";

    private long mLastScreenText;
    private Object mButtonCallback;

    /**
     * The connected service, or null while it is not running.
     */
    public static Accessibility getService() {
        return sService;
    }

    static String getLastPackName() {
        return sPackName;
    }

    static String getLastActivityName() {
        return sActivityName;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        sService = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerButton();
        }
        EventBus.getDefault().post(new OnAsConnectBean());
    }

    private void registerButton() {
        AccessibilityButtonController controller = getAccessibilityButtonController();
        if (controller == null) {
            return;
        }
        AccessibilityButtonController.AccessibilityButtonCallback callback = new AccessibilityButtonController.AccessibilityButtonCallback() {
            @Override
            public void onClicked(AccessibilityButtonController controller) {
                EventBus.getDefault().post(new ClickAsButtonBean());
            }
        };
        controller.registerAccessibilityButtonCallback(callback);
        mButtonCallback = callback;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }
        int type = event.getEventType();
        if (type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            CharSequence pkg = event.getPackageName();
            CharSequence cls = event.getClassName();
            if (pkg != null) {
                sPackName = pkg.toString();
            }
            if (pkg != null && cls != null && isActivity(pkg.toString(), cls.toString())) {
                sActivityName = cls.toString();
                EventBus.getDefault().post(new NowActivityNameBean(sActivityName));
            }
        }
        if (EvenSDK.mOnScreenTextListener != null
                && (type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || type == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)) {
            long now = System.currentTimeMillis();
            if (now - mLastScreenText >= SCREEN_TEXT_INTERVAL_MS) {
                mLastScreenText = now;
                EventBus.getDefault().post(new ScreenTextBean(ActionAsSDK.getInstance().findAllText01()));
            }
        }
    }

    /**
     * Whether a window-state class is an activity of that package (and not a dialog, menu or
     * view). Where the package cannot be seen (package visibility), any class outside the
     * framework's view and dialog packages is taken for an activity.
     */
    private boolean isActivity(String pkg, String cls) {
        PackageManager pm = getPackageManager();
        try {
            pm.getActivityInfo(new ComponentName(pkg, cls), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                pm.getPackageInfo(pkg, 0);
                return false;
            } catch (PackageManager.NameNotFoundException hidden) {
                return !(cls.startsWith("android.widget.") || cls.startsWith("android.view.")
                        || cls.startsWith("android.app.") || cls.startsWith("android.inputmethodservice."));
            }
        }
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        OnAsKeyListener listener = ActionAsSDK.mOnAsKeyListener;
        if (listener != null && event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    listener.result(OnAsKeyListener.KeyType.BACK, new ArrayList<>(), 0);
                    break;
                case KeyEvent.KEYCODE_HOME:
                    listener.result(OnAsKeyListener.KeyType.HOME, new ArrayList<>(), 0);
                    break;
                case KeyEvent.KEYCODE_APP_SWITCH:
                    listener.result(OnAsKeyListener.KeyType.RECENT, new ArrayList<>(), 0);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        disconnect();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    private void disconnect() {
        if (sService != this) {
            return;
        }
        sService = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mButtonCallback != null) {
            AccessibilityButtonController controller = getAccessibilityButtonController();
            if (controller != null) {
                controller.unregisterAccessibilityButtonCallback(
                        (AccessibilityButtonController.AccessibilityButtonCallback) mButtonCallback);
            }
            mButtonCallback = null;
        }
        EventBus.getDefault().post(new OnAsConnectBean());
    }
}
