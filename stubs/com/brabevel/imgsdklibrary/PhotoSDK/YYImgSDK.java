/*
 * Stand-in for the maker's picture library (com.brabevel.imgsdklibrary): takes a picture with the
 * system camera (ACTION_IMAGE_CAPTURE) or lets the user choose pictures (ACTION_GET_CONTENT,
 * image/*), from the given activity or the one in front, through a headless Fragment. The pictures
 * are saved into the app's cache and handed to the listener as ImageBeans with their paths.
 */
package com.brabevel.imgsdklibrary.PhotoSDK;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brabevel.imgsdklibrary.data.ImageBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YYImgSDK {

    public interface OnPicListener {
        void result(boolean success, String msg, List<ImageBean> list);
    }

    private static final String MSG_NO_PAGE = "当前没有可打开相机或相册的界面";
    private static final String MSG_CANCEL = "未选择图片";

    private final Context mContext;

    private YYImgSDK(Context context) {
        mContext = context;
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    /** Takes one picture with the camera app (the title, when given, heads the app chooser). */
    public void camera(String title, OnPicListener listener) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        start(TextUtils.isEmpty(title) ? intent : Intent.createChooser(intent, title), 1, listener);
    }

    /**
     * Lets the user choose up to maxNum pictures from the gallery; with showCamera the chooser
     * also offers the camera.
     */
    public void chosePic(String title, boolean showCamera, int maxNum, OnPicListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (maxNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = intent;
        if (showCamera || !TextUtils.isEmpty(title)) {
            chooser = Intent.createChooser(intent, title);
            if (showCamera) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
        }
        start(chooser, maxNum, listener);
    }

    // ---- internals ----

    private void start(Intent intent, int maxNum, OnPicListener listener) {
        Activity activity = mContext instanceof Activity ? (Activity) mContext : frontActivity();
        if (activity == null || activity.isFinishing()) {
            listener.result(false, MSG_NO_PAGE, null);
            return;
        }
        PicFragment fragment = new PicFragment();
        fragment.mIntent = intent;
        fragment.mMaxNum = maxNum;
        fragment.mListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "YYImgSDK").commitAllowingStateLoss();
    }

    /** The pictures in a picker or camera answer, saved as files in the cache. */
    private static List<ImageBean> readResult(Context context, Intent data, int maxNum) {
        List<ImageBean> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        File dir = new File(context.getCacheDir(), "yyimg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return list;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (maxNum > 0 && list.size() >= maxNum) {
                break;
            }
            File out = new File(dir, System.nanoTime() + ".jpg");
            if (copy(context, uri, out)) {
                list.add(new ImageBean(out.getAbsolutePath()));
            }
        }
        // The camera without an output file answers with a small picture in the extras.
        Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (list.isEmpty() && extra instanceof Bitmap) {
            File out = new File(dir, System.nanoTime() + ".jpg");
            OutputStream os = null;
            try {
                os = new FileOutputStream(out);
                ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 95, os);
                list.add(new ImageBean(out.getAbsolutePath()));
            } catch (Exception e) {
                // nothing saved
            } finally {
                closeQuietly(os);
            }
        }
        return list;
    }

    private static boolean copy(Context context, Uri uri, File out) {
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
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

    /** Starts the camera or picker from its activity, reports the pictures, then removes itself. */
    public static class PicFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5952;
        private Intent mIntent;
        private int mMaxNum;
        private OnPicListener mListener;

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
                finish(false, e.getMessage(), null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || getActivity() == null) {
                finish(false, MSG_CANCEL, null);
                return;
            }
            List<ImageBean> list = readResult(getActivity(), data, mMaxNum);
            if (list.isEmpty()) {
                finish(false, MSG_CANCEL, null);
            } else {
                finish(true, "", list);
            }
        }

        private void finish(boolean success, String msg, List<ImageBean> list) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            OnPicListener listener = mListener;
            mListener = null;
            if (listener != null) {
                listener.result(success, msg, list);
            }
        }
    }
}
