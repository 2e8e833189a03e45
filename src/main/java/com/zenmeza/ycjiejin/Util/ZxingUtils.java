package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.text.TextUtils;

import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.imp.OnBasicListener;

/**
 * Reads a scanned QR code.
 * <p>
 * A shortcut code is the JSON of a Bean.ZxingBean (AutoUtils.showAutoZxing) with type
 * "ZXING_TYPE_AUTO", downType "auto" or "autolist" and fileName, the id of the shortcut file
 * uploaded to the server. Reading one downloads that file and adds its shortcuts
 * (HttpUtilXYPro.downFile). Any other code is refused with a message and adds nothing.
 */
public class ZxingUtils {

    private static final ZxingUtils ourInstance = new ZxingUtils();

    public static ZxingUtils getInstance() {
        return ourInstance;
    }

    private ZxingUtils() {
    }

    public void reslove(Context context, String rawResult, final OnBasicListener onBasicListener) {
        String fileName = readShortcutFile(rawResult);
        if (fileName == null) {
            ToastUtil.err("不是捷径二维码！");
            if (onBasicListener != null) {
                onBasicListener.result(false, "不是捷径二维码！");
            }
            return;
        }
        HttpUtilXYPro.getInstance().downFile(context, fileName, new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    ToastUtil.success("捷径添加成功！");
                } else {
                    ToastUtil.err(TextUtils.isEmpty(msg) ? "下载失败!" : msg);
                }
                if (onBasicListener != null) {
                    onBasicListener.result(isSuccess, msg);
                }
            }
        });
    }

    /**
     * The shortcut file named by a shortcut code, or null when the text is no shortcut code.
     */
    private static String readShortcutFile(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(rawResult.trim());
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            if (!ActionData.ZXING_TYPE_AUTO.equals(text(object, "type"))) {
                return null;
            }
            String downType = text(object, "downType");
            if (!"auto".equals(downType) && !"autolist".equals(downType)) {
                return null;
            }
            String fileName = text(object, "fileName");
            if (TextUtils.isEmpty(fileName) || fileName.contains("/") || fileName.contains("..")) {
                return null;
            }
            return fileName;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
