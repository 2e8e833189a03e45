/*
 * Stand-in for the maker's user/HTTP library (com.brabevel.yyhttplibrary): init takes the app
 * context, the publishing channel and the device id the library would send with its requests. The
 * maker's server can't be reached from here and the app calls no request of it, so nothing is kept.
 */
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {

    private static final YYHttpSDK INSTANCE = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return INSTANCE;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String channel, String deviceId) {
    }
}
