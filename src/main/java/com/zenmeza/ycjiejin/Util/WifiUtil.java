package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.zenmeza.ycjiejin.Base.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi state for the triggers: the network the phone is on, the networks in range, and the
 * on/off state.
 */
public class WifiUtil {

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Name of the connected network without the quotes the system puts around it, or "" when the
     * phone is not on a Wi-Fi network (or the name is hidden).
     */
    public static String getConnectWifiSsid() {
        WifiManager wifiManager = getWifiManager(MyApp.getContext());
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        if (WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The networks found by the last scan; a new scan is asked for at the same time.
     */
    public static List<ScanResult> getWifiList() {
        WifiManager wifiManager = getWifiManager(MyApp.getContext());
        if (wifiManager == null) {
            return new ArrayList<>();
        }
        try {
            wifiManager.startScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ScanResult> results = wifiManager.getScanResults();
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static void openWifiSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
