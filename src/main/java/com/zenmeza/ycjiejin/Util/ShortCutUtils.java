package com.zenmeza.ycjiejin.Util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.zenmeza.ycjiejin.Activity.IntentActivity;
import com.zenmeza.ycjiejin.R;

/**
 * Pins a shortcut of the app to the launcher. Tapping it opens Activity.IntentActivity with
 * flag "executeAuto" and the shortcut's autoID, which runs that shortcut.
 */
public class ShortCutUtils {

    /**
     * Pins a launcher shortcut with the app's shortcut icon.
     */
    public static boolean addShortcut(Activity activity, String name, String autoID) {
        return pin(activity, name, autoID, IconCompat.createWithResource(activity, R.drawable.icon_shortcut));
    }

    /**
     * Pins a launcher shortcut with this picture as its icon.
     */
    public static boolean addShortcut(Activity activity, String name, String autoID, Bitmap icon) {
        return pin(activity, name, autoID, IconCompat.createWithBitmap(icon));
    }

    /**
     * Asks the launcher to pin the shortcut; false when the launcher does not take pinned
     * shortcuts or the request fails. The launcher may still ask the user to confirm.
     */
    private static boolean pin(Activity activity, String name, String autoID, IconCompat icon) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            LogUtil.d("ShortCutUtils", "launcher does not support pinned shortcuts");
            return false;
        }
        Intent intent = new Intent(activity, IntentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("flag", "executeAuto");
        intent.putExtra("autoID", autoID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String label = name == null || name.isEmpty() ? activity.getString(R.string.app_name) : name;
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, autoID)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(icon)
                .setIntent(intent)
                .build();
        try {
            return ShortcutManagerCompat.requestPinShortcut(activity, info, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
