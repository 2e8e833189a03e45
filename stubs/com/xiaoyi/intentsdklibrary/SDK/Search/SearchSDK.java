/*
 * Stand-in for the accessibility and intent engine's state queries
 * (com.xiaoyi.intentsdklibrary.SDK.Search): whether Bluetooth is on (BluetoothAdapter) and whether
 * the GPS location provider is on (LocationManager).
 */
package com.xiaoyi.intentsdklibrary.SDK.Search;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;

public class SearchSDK {
    private static final SearchSDK sInstance = new SearchSDK();

    public static SearchSDK getInstance() {
        return sInstance;
    }

    public boolean getBlueToothState(Context context) {
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean getGPSState(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
