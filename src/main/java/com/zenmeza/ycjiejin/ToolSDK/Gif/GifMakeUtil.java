package com.zenmeza.ycjiejin.ToolSDK.Gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Util.BackgroundExecutor;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The GIF tool: the user picks pictures, they become the frames of an endlessly repeating
 * animated GIF (in the order picked, 0.5 s each, all at the size of the first one, at most 480 px
 * wide, in a fixed 256-colour palette), which is saved in the app folder and shown
 * (ShowImgBean).
 */
public class GifMakeUtil {

    private static final String TAG = "GifMakeUtil";
    private static final int MAX_PICTURES = 9;
    private static final int MAX_WIDTH = 480;
    private static final int FRAME_DELAY_CS = 50;

    public static void choseGif(Context context) {
        YYImgSDK.getInstance(context).chosePic("请选择GIF图片", false, MAX_PICTURES, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isSuccess, String msg, final List<ImageBean> imageList) {
                if (!isSuccess || imageList == null || imageList.isEmpty()) {
                    return;
                }
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<String> paths = new ArrayList<>();
                        for (ImageBean bean : imageList) {
                            paths.add(bean.getImagePath());
                        }
                        String gifPath = makeGif(paths);
                        if (gifPath != null) {
                            EventBus.getDefault().post(new ShowImgBean(true, gifPath));
                        } else {
                            ToastUtil.err("GIF生成失败！");
                        }
                    }
                });
            }
        });
    }

    /**
     * Writes the GIF of these pictures and returns its path, or null when no picture could be
     * read or the file could not be written.
     */
    private static String makeGif(List<String> paths) {
        List<Bitmap> frames = new ArrayList<>();
        int width = 0;
        int height = 0;
        for (String path : paths) {
            Bitmap bitmap = decode(path);
            if (bitmap == null) {
                continue;
            }
            if (frames.isEmpty()) {
                width = Math.min(MAX_WIDTH, bitmap.getWidth());
                height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
            }
            frames.add(Bitmap.createScaledBitmap(bitmap, width, height, true));
        }
        if (frames.isEmpty()) {
            return null;
        }
        File file = new File(appDir(), TimeUtils.createID() + ".gif");
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            writeGif(out, frames, width, height);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.d(TAG, "GIF not written: " + e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= MAX_WIDTH) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private static File appDir() {
        Context context = MyApp.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // ---- GIF89a writing ----

    private static void writeGif(OutputStream out, List<Bitmap> frames, int width, int height) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, width);
        writeShort(out, height);
        out.write(0xF7); // global colour table of 256 entries, 8 bits per primary
        out.write(0);    // background colour index
        out.write(0);    // pixel aspect ratio
        for (int i = 0; i < 256; i++) {
            out.write(((i >> 5) & 7) * 255 / 7);
            out.write(((i >> 2) & 7) * 255 / 7);
            out.write((i & 3) * 255 / 3);
        }
        // Application extension: repeat forever.
        out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
        for (Bitmap frame : frames) {
            // Graphic control extension: delay, no transparency.
            out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
            writeShort(out, FRAME_DELAY_CS);
            out.write(new byte[]{0x00, 0x00});
            // Image descriptor: whole screen, no local colour table.
            out.write(0x2C);
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, width);
            writeShort(out, height);
            out.write(0);
            out.write(8); // LZW minimum code size
            writeSubBlocks(out, lzw(indexPixels(frame, width, height)));
        }
        out.write(0x3B);
    }

    /**
     * Palette index of every pixel: 3 bits red, 3 bits green, 2 bits blue, each rounded to the
     * nearest level; transparent parts count as white.
     */
    private static byte[] indexPixels(Bitmap frame, int width, int height) {
        Bitmap opaque = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(frame, 0, 0, null);
        int[] pixels = new int[width * height];
        opaque.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] indexes = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int r = (Color.red(pixels[i]) * 7 + 127) / 255;
            int g = (Color.green(pixels[i]) * 7 + 127) / 255;
            int b = (Color.blue(pixels[i]) * 3 + 127) / 255;
            indexes[i] = (byte) ((r << 5) | (g << 2) | b);
        }
        return indexes;
    }

    /**
     * Variable-length LZW as GIF wants it (8-bit symbols, codes of 9 to 12 bits, clear code 256,
     * end code 257, packed least significant bit first).
     */
    private static byte[] lzw(byte[] pixels) {
        final int clearCode = 256;
        final int endCode = 257;
        BitWriter writer = new BitWriter();
        Map<Integer, Integer> table = new HashMap<>();
        int bits = 9;
        int maxCode = (1 << bits) - 1;
        int nextCode = 258;

        writer.write(clearCode, bits);
        int prefix = pixels[0] & 0xFF;
        for (int i = 1; i < pixels.length; i++) {
            int symbol = pixels[i] & 0xFF;
            int key = (prefix << 8) | symbol;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            writer.write(prefix, bits);
            if (nextCode > maxCode) {
                bits++;
                maxCode = bits == 12 ? 4096 : (1 << bits) - 1;
            }
            prefix = symbol;
            if (nextCode < 4096) {
                table.put(key, nextCode++);
            } else {
                writer.write(clearCode, bits);
                table.clear();
                nextCode = 258;
                bits = 9;
                maxCode = (1 << bits) - 1;
            }
        }
        writer.write(prefix, bits);
        if (nextCode > maxCode) {
            bits++;
        }
        writer.write(endCode, Math.min(bits, 12));
        return writer.toByteArray();
    }

    private static void writeSubBlocks(OutputStream out, byte[] data) throws IOException {
        int offset = 0;
        while (offset < data.length) {
            int length = Math.min(255, data.length - offset);
            out.write(length);
            out.write(data, offset, length);
            offset += length;
        }
        out.write(0);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private static class BitWriter {
        private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();
        private int mBuffer;
        private int mCount;

        void write(int code, int bits) {
            mBuffer |= code << mCount;
            mCount += bits;
            while (mCount >= 8) {
                mOut.write(mBuffer & 0xFF);
                mBuffer >>>= 8;
                mCount -= 8;
            }
        }

        byte[] toByteArray() {
            if (mCount > 0) {
                mOut.write(mBuffer & 0xFF);
                mBuffer = 0;
                mCount = 0;
            }
            return mOut.toByteArray();
        }
    }
}
