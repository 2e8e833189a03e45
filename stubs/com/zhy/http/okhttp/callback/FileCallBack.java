/*
 * Stand-in for okhttputils' FileCallBack (com.zhy.http.okhttp.callback): writes the response body
 * to destFileDir/destFileName, reporting progress, and hands on the file.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("can't create folder " + destFileDir);
        }
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            int lastPercent = -1;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    final float progress = done * 1.0f / total;
                    int percent = (int) (progress * 100);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                inProgress(progress, total);
                            }
                        });
                    }
                }
            }
            out.flush();
            return file;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
