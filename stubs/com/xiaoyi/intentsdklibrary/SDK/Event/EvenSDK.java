/*
 * Stand-in for the accessibility and intent engine's system-event listeners
 * (com.xiaoyi.intentsdklibrary.SDK.Event): each setOn...Listener registers a broadcast receiver on
 * the application context (replacing the one of the same kind set before) and turns the system
 * broadcasts into the engine's event types: screen off, mobile data connected/lost, charger
 * plugged/unplugged, airplane mode, headset, GPS provider, phone calls, Bluetooth state and
 * connections, Wi-Fi switching on/off. The foreground-activity and screen-text listeners are static
 * fields that the app fires from the NowActivityNameBean and ScreenTextBean the accessibility
 * service posts. unRegist... removes a receiver.
 */
package com.xiaoyi.intentsdklibrary.SDK.Event;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;

import java.util.HashMap;
import java.util.Map;

public class EvenSDK {
    public static volatile OnActivityNameListener mOnActivityNameListener;
    public static volatile OnScreenTextListener mOnScreenTextListener;

    private static final String KEY_SCREEN = "screen";
    private static final String KEY_NETWORK = "network";
    private static final String KEY_POWER = "power";
    private static final String KEY_FLY = "fly";
    private static final String KEY_EAR = "ear";
    private static final String KEY_GPS = "gps";
    private static final String KEY_CALL = "call";
    private static final String KEY_BLUE = "blue";
    private static final String KEY_WIFI = "wifi";

    private static final EvenSDK sInstance = new EvenSDK();

    private final Map<String, BroadcastReceiver> mReceivers = new HashMap<>();
    private Context mContext;

    private EvenSDK() {
    }

    public static EvenSDK getInstance() {
        return sInstance;
    }

    // ------------------------------------------------------------------ types and listeners

    public enum ScreenType {SCREEN_OFF}

    public enum NetworkType {NETWORK_DATA, NETWORK_DATA_DISCONNECT}

    public enum PowerType {OPEN, CLOSE}

    public enum FlyType {OPEN, CLOSE}

    public enum EarType {OPEN, CLOSE}

    public enum GPSType {OPEN, CLOSE}

    public enum PhoneCallType {PHONE_RING, CALL, PHONE_HAND_UP}

    public enum BlueToothType {BLUETOOTH_ON, BLUETOOTH_OFF, BLUETOOTH_CONNECTED, BLUETOOTH_DISCONNECTED}

    public enum WifiType {ENABLING, DISABLING}

    public interface OnActivityNameListener {
        void onResult(NowActivityNameBean nowActivityNameBean);
    }

    public interface OnScreenTextListener {
        void onResult(ScreenTextBean screenTextBean);
    }

    public interface OnScreenEventListener {
        void onResult(ScreenType screenType);
    }

    public interface OnNetWorkEventListener {
        void onResult(NetworkType networkType, String info);
    }

    public interface OnPowerEventListener {
        void onResult(PowerType powerType);
    }

    public interface OnFlyEventListener {
        void onResult(FlyType flyType);
    }

    public interface OnEarEventListener {
        void onResult(EarType earType);
    }

    public interface OnGPSEventListener {
        void onResult(GPSType gpsType);
    }

    public interface OnPhoneCallEventListener {
        void onResult(PhoneCallType phoneCallType, String phoneNumber);
    }

    public interface OnBlueToothEventListener {
        void onResult(BlueToothType blueToothType, String deviceName);
    }

    public interface OnWifiEventListener {
        void onResult(WifiType wifiType);
    }

    // ------------------------------------------------------------------ registration

    private synchronized void register(Context context, String key, BroadcastReceiver receiver, IntentFilter filter) {
        unregister(key);
        if (context == null) {
            return;
        }
        mContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
        mReceivers.put(key, receiver);
    }

    private synchronized void unregister(String key) {
        BroadcastReceiver old = mReceivers.remove(key);
        if (old != null && mContext != null) {
            try {
                mContext.unregisterReceiver(old);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
        }
    }

    public void setOnActivityNameListener(OnActivityNameListener listener) {
        mOnActivityNameListener = listener;
    }

    public void setOnScreenListener(Context context, final OnScreenEventListener listener) {
        register(context, KEY_SCREEN, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onResult(ScreenType.SCREEN_OFF);
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    /**
     * Reports when mobile data becomes the connection and when it is lost; the info is the
     * network's type name.
     */
    @SuppressWarnings("deprecation")
    public void setOnNetWorkListener(Context context, final OnNetWorkEventListener listener) {
        final boolean[] mobile = {isMobileConnected(context)};
        register(context, KEY_NETWORK, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                boolean now = isMobileConnected(c);
                if (now != mobile[0]) {
                    mobile[0] = now;
                    listener.onResult(now ? NetworkType.NETWORK_DATA : NetworkType.NETWORK_DATA_DISCONNECT, "MOBILE");
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressWarnings("deprecation")
    private static boolean isMobileConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public void setOnPowerListener(Context context, final OnPowerEventListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        register(context, KEY_POWER, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                    listener.onResult(PowerType.OPEN);
                } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
                    listener.onResult(PowerType.CLOSE);
                }
            }
        }, filter);
    }

    public void setOnFlyListener(Context context, final OnFlyEventListener listener) {
        register(context, KEY_FLY, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onResult(intent.getBooleanExtra("state", false) ? FlyType.OPEN : FlyType.CLOSE);
            }
        }, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
    }

    /**
     * Headset plugged in (OPEN) or out (CLOSE); the state at registration is not reported.
     */
    public void setOnEarListener(Context context, final OnEarEventListener listener) {
        register(context, KEY_EAR, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                listener.onResult(intent.getIntExtra("state", 0) == 1 ? EarType.OPEN : EarType.CLOSE);
            }
        }, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void setOnGPSListener(Context context, final OnGPSEventListener listener) {
        final boolean[] open = {isGpsOn(context)};
        register(context, KEY_GPS, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean now = isGpsOn(c);
                if (now != open[0]) {
                    open[0] = now;
                    listener.onResult(now ? GPSType.OPEN : GPSType.CLOSE);
                }
            }
        }, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    private static boolean isGpsOn(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Incoming ringing (PHONE_RING, with the caller's number), an outgoing call going off-hook
     * (CALL, with the dialled number) and the end of a call (PHONE_HAND_UP). Numbers need the
     * phone-state and call-log permissions; without them they are "".
     */
    @SuppressWarnings("deprecation")
    public void setOnPhoneCallListener(Context context, final OnPhoneCallEventListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        register(context, KEY_CALL, new BroadcastReceiver() {
            private String mState = TelephonyManager.EXTRA_STATE_IDLE;
            private boolean mRang;
            private String mNumber = "";

            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
                    String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                    mNumber = number == null ? "" : number;
                    return;
                }
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (state == null || state.equals(mState)) {
                    return;
                }
                String previous = mState;
                mState = state;
                if (number != null && !number.isEmpty()) {
                    mNumber = number;
                }
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                    mRang = true;
                    listener.onResult(PhoneCallType.PHONE_RING, mNumber);
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                    if (!mRang && TelephonyManager.EXTRA_STATE_IDLE.equals(previous)) {
                        listener.onResult(PhoneCallType.CALL, mNumber);
                    }
                } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                    listener.onResult(PhoneCallType.PHONE_HAND_UP, mNumber);
                    mRang = false;
                    mNumber = "";
                }
            }
        }, filter);
    }

    /**
     * Bluetooth switched on or off, and a device connected or disconnected (with its name, or its
     * address when the name cannot be read).
     */
    public void setOnBlueToothListener(Context context, final OnBlueToothEventListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        register(context, KEY_BLUE, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String action = intent.getAction();
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON) {
                        listener.onResult(BlueToothType.BLUETOOTH_ON, "");
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        listener.onResult(BlueToothType.BLUETOOTH_OFF, "");
                    }
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    listener.onResult(BlueToothType.BLUETOOTH_CONNECTED, deviceName(intent));
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    listener.onResult(BlueToothType.BLUETOOTH_DISCONNECTED, deviceName(intent));
                }
            }
        }, filter);
    }

    private static String deviceName(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return "";
        }
        try {
            String name = device.getName();
            if (name != null) {
                return name;
            }
        } catch (SecurityException ignored) {
            // BLUETOOTH_CONNECT not granted
        }
        String address = device.getAddress();
        return address == null ? "" : address;
    }

    /**
     * Wi-Fi being switched on (ENABLING) or off (DISABLING).
     */
    public void setOnWifiListener(Context context, final OnWifiEventListener listener) {
        register(context, KEY_WIFI, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLING) {
                    listener.onResult(WifiType.ENABLING);
                } else if (state == WifiManager.WIFI_STATE_DISABLING) {
                    listener.onResult(WifiType.DISABLING);
                }
            }
        }, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    public void unRegistNetWork() {
        unregister(KEY_NETWORK);
    }

    public void unRegistPower() {
        unregister(KEY_POWER);
    }

    public void unRegistFly() {
        unregister(KEY_FLY);
    }

    public void unRegistEar() {
        unregister(KEY_EAR);
    }

    public void unRegistGPS() {
        unregister(KEY_GPS);
    }

    public void unRegistCall() {
        unregister(KEY_CALL);
    }

    public void unRegistBlue() {
        unregister(KEY_BLUE);
    }

    public void unRegistWifi() {
        unregister(KEY_WIFI);
    }
}
