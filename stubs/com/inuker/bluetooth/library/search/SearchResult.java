/*
 * Stand-in for BluetoothKit's SearchResult (com.inuker.bluetooth.library.search): one device seen
 * by a search.
 */
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {
    private final BluetoothDevice device;
    private final String name;

    public SearchResult(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    /** The device's name, or "NULL" when it has none or it may not be read. */
    public String getName() {
        if (name != null && name.length() > 0) {
            return name;
        }
        try {
            String deviceName = device == null ? null : device.getName();
            return deviceName == null || deviceName.length() == 0 ? "NULL" : deviceName;
        } catch (SecurityException e) {
            return "NULL";
        }
    }
}
