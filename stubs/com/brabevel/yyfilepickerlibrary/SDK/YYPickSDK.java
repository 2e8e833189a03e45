/*
 * Stand-in for the maker's file-picker library (com.brabevel.yyfilepickerlibrary): opens the
 * system pickers (ACTION_OPEN_DOCUMENT_TREE for a folder, ACTION_GET_CONTENT for files) from the
 * given activity, or the one in front when given another context, through a headless Fragment,
 * and hands the answer to the listener as file-system paths: the folder's path, or copies of the
 * chosen files in the app's cache.
 */
package com.brabevel.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class YYPickSDK {

    public interface OnFolderListener {
        void result(boolean isSuccess, String msg, String folderPath);
    }

    public interface OnPickListener {
        void result(boolean isSuccess, String msg, List<String> filePaths);
    }

    private final Context mContext;

    private YYPickSDK(Context context) {
        mContext = context;
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    public void choseFolder(final OnFolderListener listener) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        start(intent, new OnResult() {
            @Override
            public void result(Activity activity, Intent data) {
                if (data == null || data.getData() == null) {
                    listener.result(false, "未选择文件夹", null);
                    return;
                }
                String path = treeToPath(data.getData());
                if (path == null) {
                    listener.result(false, "请选择手机存储中的文件夹", null);
                } else {
                    listener.result(true, "", path);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.result(false, "当前没有可打开选择器的界面", null);
            }
        });
    }

    /**
     * Lets the user pick up to maxNum files. With onlyExt only files named *.ext are taken; the
     * chosen ones are copied into the app's cache and their paths reported.
     */
    public void choseFile(final String ext, final int maxNum, final boolean onlyExt, final OnPickListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String mime = TextUtils.isEmpty(ext) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
        intent.setType(mime != null ? mime : "*/*");
        if (maxNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, new OnResult() {
            @Override
            public void result(Activity activity, Intent data) {
                List<Uri> uris = new ArrayList<>();
                if (data != null && data.getClipData() != null) {
                    ClipData clip = data.getClipData();
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                if (uris.isEmpty()) {
                    listener.result(false, "未选择文件", null);
                    return;
                }
                List<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    if (maxNum > 0 && paths.size() >= maxNum) {
                        break;
                    }
                    String name = displayName(activity, uri);
                    if (onlyExt && !TextUtils.isEmpty(ext)
                            && !name.toLowerCase(Locale.US).endsWith("." + ext.toLowerCase(Locale.US))) {
                        continue;
                    }
                    String path = copyToCache(activity, uri, name);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                if (paths.isEmpty()) {
                    listener.result(false, onlyExt ? "请选择." + ext + "文件" : "读取文件失败", null);
                } else {
                    listener.result(true, "", paths);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.result(false, "当前没有可打开选择器的界面", null);
            }
        });
    }

    // ---- internals ----

    interface OnResult {
        /** data is null when the user backed out. */
        void result(Activity activity, Intent data);
    }

    private void start(Intent intent, OnResult onResult, Runnable noActivity) {
        Activity activity = mContext instanceof Activity ? (Activity) mContext : frontActivity();
        if (activity == null || activity.isFinishing()) {
            noActivity.run();
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.mIntent = intent;
        fragment.mOnResult = onResult;
        activity.getFragmentManager().beginTransaction().add(fragment, "YYPickSDK").commitAllowingStateLoss();
    }

    /** A tree of the external-storage provider as a path, e.g. primary:Download -> /sdcard/Download. */
    private static String treeToPath(Uri treeUri) {
        if (!"com.android.externalstorage.documents".equals(treeUri.getAuthority())) {
            return null;
        }
        String docId = DocumentsContract.getTreeDocumentId(treeUri);
        int colon = docId.indexOf(':');
        String volume = colon < 0 ? docId : docId.substring(0, colon);
        String relative = colon < 0 ? "" : docId.substring(colon + 1);
        File root = "primary".equalsIgnoreCase(volume)
                ? Environment.getExternalStorageDirectory() : new File("/storage/" + volume);
        return TextUtils.isEmpty(relative) ? root.getAbsolutePath() : new File(root, relative).getAbsolutePath();
    }

    private static String displayName(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).getName();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // fall back to the last path segment
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "file" : last.substring(last.lastIndexOf('/') + 1);
    }

    private static String copyToCache(Context context, Uri uri, String name) {
        File dir = new File(context.getCacheDir(), "yypick/" + System.currentTimeMillis());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, name.replace('/', '_'));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }

    /** The activity in front, from the framework's own list of the app's activities. */
    private static Activity frontActivity() {
        try {
            Object thread = Class.forName("android.app.ActivityThread")
                    .getMethod("currentActivityThread").invoke(null);
            Field field = thread.getClass().getDeclaredField("mActivities");
            field.setAccessible(true);
            Activity fallback = null;
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                if (!isPaused(record)) {
                    return activity;
                }
                fallback = activity;
            }
            return fallback;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isPaused(Object record) {
        try {
            Field paused = record.getClass().getDeclaredField("paused");
            paused.setAccessible(true);
            return paused.getBoolean(record);
        } catch (Exception e) {
            return false;
        }
    }

    /** Starts the picker from its activity and hands the answer back, then removes itself. */
    public static class ResultFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5951;
        private Intent mIntent;
        private OnResult mOnResult;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mIntent == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(mIntent, REQUEST_CODE);
            } catch (RuntimeException e) {
                finish(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) {
                finish(resultCode == Activity.RESULT_OK ? data : null);
            }
        }

        private void finish(Intent data) {
            Activity activity = getActivity();
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (mOnResult != null && activity != null) {
                OnResult onResult = mOnResult;
                mOnResult = null;
                onResult.result(activity, data);
            }
        }
    }
}
