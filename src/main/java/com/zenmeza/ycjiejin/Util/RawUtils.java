package com.zenmeza.ycjiejin.Util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.ChangeAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Imports the default shortcuts that ship in res/raw on the first start.
 */
public class RawUtils {

    private static final String TAG = "RawUtils";

    /**
     * Reads every file in res/raw as a shortcut file (the JSON list of shortcuts that backups and
     * shares use), adds the shortcuts to the database and tells the home screen to reload. Returns
     * the shortcuts added: none when the app has no res/raw files. A file that is no shortcut file
     * is skipped.
     */
    public static List<AutoBean> getAllRawFile() {
        List<AutoBean> added = new ArrayList<>();
        Class<?> rawClass;
        try {
            rawClass = Class.forName(R.class.getName() + "$raw");
        } catch (ClassNotFoundException e) {
            LogUtil.d(TAG, "no raw files");
            return added;
        }
        Context context = MyApp.getContext();
        for (Field field : rawClass.getFields()) {
            if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                String json = readRaw(context, field.getInt(null));
                List<AutoBean> list = new Gson().fromJson(json, new TypeToken<List<AutoBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    AutoBeanSqlUtil.getInstance().addList(list);
                    added.addAll(list);
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "skipped " + field.getName() + ": " + e.getMessage());
            }
        }
        if (added.size() > 0) {
            EventBus.getDefault().post(new ChangeAutoBean(true));
        }
        return added;
    }

    private static String readRaw(Context context, int resId) throws IOException {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } finally {
            in.close();
        }
    }
}
