package com.zenmeza.ycjiejin.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens one of the app's own screens.
 */
public class ActivityUtil {

    public static void skipActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
