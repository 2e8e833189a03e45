package com.zenmeza.ycjiejin.ActionSDK;

import android.content.Context;

import java.util.Set;

/**
 * Singleton; the only method is currently empty.
 */
public class RemoteDevUtils {
    private static final String TAG = "RemoteDevUtils";

    private static final RemoteDevUtils ourInstance = new RemoteDevUtils();

    public static RemoteDevUtils getInstance() {
        return ourInstance;
    }

    private RemoteDevUtils() {

    }


    /**
     * Takes a set of automation IDs, a type and a title, and does nothing.
     */
    public void choseAutoDialog(Context context, Set<String> autoSet, int type, String title) {
    }

}
