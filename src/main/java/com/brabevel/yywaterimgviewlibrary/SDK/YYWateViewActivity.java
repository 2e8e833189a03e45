/*
 * Shows a bitmap handed over through YYWaterViewSDK with a text watermark layered on top, and lets
 * the user change the watermark text, rotation, size, opacity and color. Each control writes its
 * value through a YYWaterViewSDK setter and then calls showText, which rebuilds the watermark
 * drawable from the matching getters, so the SDK values are the single source the preview is drawn
 * from. onResume pushes those values back into the controls. Saving captures mIdSaveLayout as a
 * bitmap, writes it to the app's files directory, reports the result to
 * YYWaterViewSDK.mOnMarkListener and closes the screen.
 */
package com.brabevel.yywaterimgviewlibrary.SDK;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yywaterimgviewlibrary.Core.MyZoomLayout;
import com.brabevel.yywaterimgviewlibrary.Core.StateBarUtil;
import com.brabevel.yywaterimgviewlibrary.Core.YYWaterMarkBg;
import com.brabevel.yywaterimgviewlibrary.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YYWateViewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ToolWebToPngActivity";
    private ImageView mIdImg;
    private TextView mIdText;
    private RelativeLayout mIdSaveLayout;
    private MyEditView mIdEditView;
    private SeekBar mIdSeekbarRotate;
    private SeekBar mIdSeekbarSize;
    private SeekBar mIdSeekbarAlpha;
    private LinearLayout mIdSettingLayout;
    private View mIdViewColor;
    private ImageView mIdClose;
    private ImageView mIdSave;
    private MyZoomLayout mIdZoomLayout;
    private LinearLayout mIdRemain;
    /**
     * Built fresh by showText. The color callback in onClick changes this object in place, so
     * showText must have run first, which the call at the end of onCreate ensures.
     */
    private YYWaterMarkBg mWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView adds
        // content, so this order cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout._water_imigtool_png);
        StateBarUtil.immersive(this);

        initView();
        // Runs after initView so that mIdRemain has been found.
        StateBarUtil.setPadding(this, mIdRemain);
        // The image is read from a static field, so a caller has to set YYWaterViewSDK.mBitmap
        // before starting this activity.
        mIdImg.setImageBitmap(YYWaterViewSDK.mBitmap);
        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                // Empty input is ignored, so clearing the field keeps the last non-empty watermark
                // text both in the SDK and on screen.
                if (!TextUtils.isEmpty(text)) {
                    YYWaterViewSDK.setWaterText(YYWateViewActivity.this, text);
                    showText();
                }
            }

            @Override
            public void onclick(String text) {

            }
        });

        // SeekBar calls onProgressChanged for any change of value, including the setProgress calls
        // in onResume, so restoring the controls also writes the values back and redraws the
        // preview.
        mIdSeekbarRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                YYWaterViewSDK.setWaterDegree(YYWateViewActivity.this, progress);
                showText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mIdSeekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                YYWaterViewSDK.setWaterFontSize(YYWateViewActivity.this, progress);
                showText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                YYWaterViewSDK.setWaterAlpha(YYWateViewActivity.this, progress);
                showText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Draws the watermark once with the current SDK values before any control has changed.
        showText();
    }

    private void showText() {
        List<String> mdata = new ArrayList<>();
        mdata.add(YYWaterViewSDK.getWaterText(this));
        // A new drawable is built on every change instead of updating the old one, so text, angle
        // and size always match the latest getter values together.
        mWaterMarkBg = new YYWaterMarkBg(this, mdata, YYWaterViewSDK.getWaterDegree(this), YYWaterViewSDK.getWaterFontSize(this));
        mWaterMarkBg.setFontColor(YYWaterViewSDK.getWaterColor(this));
        mIdText.setBackgroundDrawable(mWaterMarkBg);
        int alpha = YYWaterViewSDK.getWaterAlpha(this);
        // The float casts avoid integer division. For example, alpha 40 gives 40f / 100f = 0.4f,
        // while 40 / 100 in int arithmetic would give 0 and hide the text for every value below
        // 100.
        float v2 = (float) alpha / (float) 100;
        mIdText.setAlpha(v2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to the screen, so the controls show the
        // stored values rather than the layout defaults.
        mIdEditView.setText(YYWaterViewSDK.getWaterText(this));
        mIdSeekbarRotate.setProgress(YYWaterViewSDK.getWaterDegree(this));
        mIdSeekbarSize.setProgress(YYWaterViewSDK.getWaterFontSize(this));
        mIdSeekbarAlpha.setProgress(YYWaterViewSDK.getWaterAlpha(this));
        mIdViewColor.setBackgroundColor(YYWaterViewSDK.getWaterColor(this));
    }

    /**
     * Fills the view's drawing cache and returns the cached bitmap at the view's laid-out size.
     * The bitmap belongs to the view's cache and is not a separate copy made here.
     */
    public static Bitmap viewToBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private void initView() {
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdText = (TextView) findViewById(R.id.id_text);
        mIdSaveLayout = (RelativeLayout) findViewById(R.id.id_save_layout);
        mIdEditView = (MyEditView) findViewById(R.id.id_edit_view);
        mIdSeekbarRotate = (SeekBar) findViewById(R.id.id_seekbar_rotate);
        mIdSeekbarSize = (SeekBar) findViewById(R.id.id_seekbar_size);
        mIdSeekbarAlpha = (SeekBar) findViewById(R.id.id_seekbar_alpha);
        mIdViewColor = findViewById(R.id.id_view_color);
        mIdSettingLayout = (LinearLayout) findViewById(R.id.id_setting_layout);
        // The color swatch, close and save buttons all go to the single onClick below, which tells
        // them apart by view id.
        mIdViewColor.setOnClickListener(this);
        mIdClose = (ImageView) findViewById(R.id.id_close);
        mIdSave = (ImageView) findViewById(R.id.id_save);
        mIdZoomLayout = (MyZoomLayout) findViewById(R.id.id_zoom_layout);
        mIdClose.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
        mIdRemain = (LinearLayout) findViewById(R.id.id_remain);
    }

    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.id_view_color) {
            YYColorPickerSDK.getInstance().choseColor(this, -65536, true, new YYColorPickerSDK.OnColorListener() {
                @Override
                public void result(int a, String rgb) {
                    // Updates the stored color, the swatch and the existing drawable, and then
                    // sets the drawable again as the background so the text view draws it with the
                    // new color.
                    YYWaterViewSDK.setWaterColor(YYWateViewActivity.this, a);
                    mIdViewColor.setBackgroundColor(a);
                    mWaterMarkBg.setFontColor(a);
                    mIdText.setBackgroundDrawable(mWaterMarkBg);
                }
            });
        } else if (id1 == R.id.id_close) {
            finish();
        } else if (id1 == R.id.id_save) {
            // The id has one-second resolution, so two saves within the same second get the same
            // file name. The second FileOutputStream then truncates and replaces the first file.
            String id = createID();
            // Captures mIdSaveLayout as it is drawn at this moment, so the result is whatever that
            // layout shows, such as the image and the watermark layer.
            Bitmap bitmap = viewToBitmap(mIdSaveLayout);
            // If the save fails, path is "". decodeFile then gives null, and the listener
            // receives false.
            String path = saveBitmpToAPPFile(bitmap, id);
            if (YYWaterViewSDK.mOnMarkListener != null) {
                YYWaterViewSDK.mOnMarkListener.result(!TextUtils.isEmpty(path), BitmapFactory.decodeFile(path));
            }
            // The screen closes whether or not the save succeeded and whether or not a listener is
            // set.
            finish();
        }
    }

    /**
     * The pattern gives a 14-digit string from year down to seconds, in the device's default time
     * zone.
     */
    public static String createID() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(
                new Date(System.currentTimeMillis()));
    }

    /**
     * Writes the bitmap to the app's private files directory and returns the absolute path, or ""
     * if any step throws. The in-memory streams are not closed when an exception is thrown.
     */
    public String saveBitmpToAPPFile(Bitmap bitmap, String name) {
        String absPath = "";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            InputStream in = new ByteArrayInputStream(out.toByteArray());
            File f = new File(getFilesDir(), name + ".png");
            // The parent folder is created only when the file is new. An existing file of the same
            // name is opened again and overwritten below.
            if (!f.exists()) {
                new File(f.getParent()).mkdirs();
                f.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(f);
            try {
                // The compressed bytes are copied from the in-memory stream into a second
                // in-memory buffer in 10-byte steps and then written to the file in one call. The
                // whole image is therefore held in memory several times during a save.
                int bufferSize = 10;
                byte[] buffer = new byte[bufferSize];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                fOut.write(bos.toByteArray());
                bos.close();
                in.close();
                fOut.flush();
            } finally {
                // The file stream is closed even when writing throws. The exception still reaches
                // the outer catch, so absPath stays "".
                fOut.close();
            }
            // The path is set only after every step has finished, so a non-empty return means the
            // file was fully written and closed.
            absPath = f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return absPath;
    }

}
