/*
 * Stand-in for the maker's user/HTTP library (com.brabevel.yyhttplibrary): init keeps the app
 * context, the publishing channel and the device id the library sends with its requests. The
 * maker's server can't be reached from here, and the app calls no request of it.
 */
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {

    private static final YYHttpSDK INSTANCE = new YYHttpSDK();

    private Context mContext;
    private String mChannel;
    private String mDeviceId;

    public static YYHttpSDK getInstance() {
        return INSTANCE;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String channel, String deviceId) {
        mContext = context.getApplicationContext();
        mChannel = channel;
        mDeviceId = deviceId;
    }
}
