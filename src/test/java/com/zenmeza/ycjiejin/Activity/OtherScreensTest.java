package com.zenmeza.ycjiejin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.yyaddbglibrary.Core.ChoseBgListActivity;
import com.brabevel.yyaddbglibrary.Core.DefineBgActivity_Img;
import com.brabevel.yyaddbglibrary.YYAddBgSDK;
import com.brabevel.yywaterimgviewlibrary.SDK.YYWateViewActivity;
import com.brabevel.yywaterimgviewlibrary.SDK.YYWaterViewSDK;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;
import com.zenmeza.ycjiejin.BaseWebview.ByWebViewActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static Intent page(Class<? extends Activity> screen, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra("url", url);
    }

    private static String picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void webPagesLoadTheGivenAddressUnderTheGivenTitle() {
        Activity h5 = Robolectric.buildActivity(H5ProActivity.class, page(H5ProActivity.class, "帮助", "https://example.org/help.html")).setup().get();
        Activity by = Robolectric.buildActivity(ByWebViewActivity.class, page(ByWebViewActivity.class, "说明", "https://example.org/read.html")).setup().get();

        assertEquals("https://example.org/help.html", shadowOf((YYWebView) h5.findViewById(R.id.id_yywebview)).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) ((ViewGroup) h5.findViewById(R.id.id_title_bar)).getChildAt(1)).getText().toString());
        assertEquals("https://example.org/read.html", shadowOf((YYWebView) by.findViewById(R.id.id_yywebview)).getLastLoadedUrl());
    }

    @Test
    public void ocrResultIsShownAndCopied() throws Exception {
        DataUtil.OCRResult = "  识别的文字  ";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCRTextActivity.class).putExtra("imgPath", picture(40, 20));
        OCRTextActivity activity = Robolectric.buildActivity(OCRTextActivity.class, intent).setup().get();

        assertEquals("  识别的文字  ", ((EditText) activity.findViewById(R.id.id_result)).getText().toString());
        activity.findViewById(R.id.id_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("识别的文字", clipboard.getText().toString());
    }

    @Test
    public void ocrEditsAreKeptWhenTheScreenComesBack() throws Exception {
        DataUtil.OCRResult = "识别的文字";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCRTextActivity.class).putExtra("imgPath", picture(40, 20));
        ActivityController<OCRTextActivity> screen = Robolectric.buildActivity(OCRTextActivity.class, intent).setup();
        EditText result = screen.get().findViewById(R.id.id_result);
        result.setText("改过的文字");

        screen.pause().stop().restart().start().resume();

        assertEquals("改过的文字", result.getText().toString());
    }

    @Test
    public void readMePageClosesFromItsBackButton() {
        RemindUserReadActivity activity = Robolectric.buildActivity(RemindUserReadActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoPutIntoThePhoneFrameIsSavedAndHandedBack() throws Exception {
        String[] saved = new String[1];
        YYAddBgSDK.mOnImgResultListener = (ok, path) -> saved[0] = ok ? path : null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefineBgActivity_Img.class).putExtra("imgPath", picture(300, 600));
        DefineBgActivity_Img activity = Robolectric.buildActivity(DefineBgActivity_Img.class, intent).setup().get();

        activity.findViewById(R.id.bt_save).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(new File(saved[0]).isFile());
        assertTrue(BitmapFactory.decodeFile(saved[0]).getWidth() > 0);
    }

    @Test
    public void frameListScreenClosesWhenTheFrameServerCannotBeReached() throws Exception {
        ChoseBgListActivity activity = Robolectric.buildActivity(ChoseBgListActivity.class).setup().get();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals("资源加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watermarkEditorHandsBackTheMarkedPicture() {
        Activity host = Robolectric.buildActivity(RemindUserReadActivity.class).setup().get();
        Boolean[] result = new Boolean[1];
        YYWaterViewSDK.getInstance().startMarkByBitmap(host, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), (ok, bitmap) -> result[0] = ok);
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(YYWateViewActivity.class.getName(), editor.getComponent().getClassName());

        YYWateViewActivity activity = Robolectric.buildActivity(YYWateViewActivity.class, editor).setup().get();
        activity.findViewById(R.id.id_save).performClick();

        assertEquals(Boolean.TRUE, result[0]);
        assertTrue(activity.isFinishing());
    }
}
