/*
 * Shows a photo placed inside a background frame image and lets the user swap the frame, change
 * the fill colour and save the result. onCreate decodes the photo once from the "imgPath" extra.
 * Every onResume reloads the frame settings from YYAddBgSDK.getBgJson, falling back to a bundled
 * drawable, and then recomposes through setBgByBitmap and addBg. addBg maps the frame's cut box
 * into the decoded frame's pixels, fills the colour, draws the photo resized and rounded into that
 * box, and then draws the frame on top. Saving writes the latest composite, adds it to the gallery
 * and reports the path to YYAddBgSDK.mOnImgResultListener before finishing.
 */
package com.brabevel.yyaddbglibrary.Core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;
import com.brabevel.yyaddbglibrary.R;
import com.brabevel.yyaddbglibrary.YYAddBgSDK;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class DefineBgActivity_Img extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DefineBgActivity_Img";
    private PhotoView mIdImg;
    private ImageView mBtClose;
    private ImageView mBtChangeBg;
    private ImageView mBtChangeColor;
    private ImageView mBtSave;
    /**
     * Latest composite from setBgByBitmap; the save button writes exactly this bitmap.
     */
    private Bitmap mBitmapResult;
    /**
     * Frame decoded with default density scaling; it sets the canvas size of the composite and is
     * drawn over the photo.
     */
    private Bitmap mBgBitmapFalseSize;
    /**
     * Frame decoded without density scaling; only its width is read, as the reference scale for
     * the cut coordinates.
     */
    private Bitmap mBgBitmapTrueSize;
    private BgInfoBean mBgInfoBean;
    private Bitmap mNowBitmap;
    /**
     * Fill colour painted beneath everything, so it shows only where neither the photo nor the
     * frame covers; starts as white.
     */
    private int mBgColor = Color.WHITE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        //去除title
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        //隐藏顶部状态栏和虚拟按键
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView( R.layout._view_activity_define_bg_img );

        initView();
        String imgPath = getIntent().getStringExtra( "imgPath" );

        Log.d( TAG, "图片路径：" + imgPath );
        // The photo is decoded once here, while the frame is reloaded on every resume, so changing
        // the frame never re-reads the photo. addBg reads this bitmap's size, so the path must
        // decode.
        mNowBitmap = BitmapFactory.decodeFile( imgPath );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate means that coming back from ChoseBgListActivity
        // picks up the newly chosen frame and redraws.
        showData();
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Any of three cases falls back to the bundled frame: no saved config, an empty sd_path,
        // or a path whose file is missing.
        BgInfoBean bgJson = YYAddBgSDK.getBgJson( this );
        if (bgJson == null) {
            userLocalBg();
        } else {
            mBgInfoBean = bgJson;
            String sdPath = mBgInfoBean.getSd_path();
            if (TextUtils.isEmpty( sdPath )) {
                userLocalBg();
            } else {
                File sdFile = new File( sdPath );
                if (!sdFile.exists()) {
                    userLocalBg();
                } else {
                    // Both decodes read the same file and differ only in the options passed, so
                    // the cut-box ratio in addBg comes from one source image.
                    mBgBitmapFalseSize = getBitmpaRealSizeByPath( mBgInfoBean.getSd_path(), false );
                    mBgBitmapTrueSize = getBitmpaRealSizeByPath( mBgInfoBean.getSd_path(), true );

                }
            }
        }
        setBgByBitmap();
    }

    /**
     * 用本地图片
     */
    private void userLocalBg() {
        // Built-in frame description used when no saved one can be loaded; its cut box must match
        // the bundled drawable decoded below.
        mBgInfoBean = new BgInfoBean( "huawei_mate50",
                BgEnum.BgPhone,
                "huawei",
                "huawei_mate50",
                "",
                "",
                1067,
                800,
                370,
                46,
                694,
                755,
                30,
                0,
                0,
                0,
                "" );
        // A resource decoded with default options is scaled to the screen density, while the
        // unscaled copy keeps the stored pixel size; addBg uses the width ratio of the two.
        mBgBitmapFalseSize = getBitmpaRealSize( R.drawable._normalbg, false );
        mBgBitmapTrueSize = getBitmpaRealSize( R.drawable._normalbg, true );

    }

    /**
     * 通过bitmap数据设置背景
     */
    private void setBgByBitmap() {
        // Recomposes from the current photo, frame, cut box and mBgColor; it is called both on
        // resume and after a colour pick.
        mBitmapResult = addBg( mNowBitmap, mBgBitmapFalseSize, mBgBitmapTrueSize, mBgInfoBean.getCut_left(), mBgInfoBean.getCut_top(),
                mBgInfoBean.getCut_right(), mBgInfoBean.getCut_bottom(), mBgInfoBean.getCut_radio() );
        if (mBitmapResult != null) {
            Glide.with( this ).load( mBitmapResult ).into( mIdImg );
        } else {
            ToastUtil.err( "结果为空" );
        }
    }

    private void initView() {
        mIdImg = (PhotoView) findViewById( R.id.id_img );
        mBtClose = (ImageView) findViewById( R.id.bt_close );
        mBtChangeBg = (ImageView) findViewById( R.id.bt_change_bg );
        mBtChangeColor = (ImageView) findViewById( R.id.bt_change_color );
        mBtSave = (ImageView) findViewById( R.id.bt_save );

        mBtClose.setOnClickListener( this );
        mBtChangeBg.setOnClickListener( this );
        mBtChangeColor.setOnClickListener( this );
        mBtSave.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_close) {//关闭
            finish();
        } else if (id == R.id.bt_change_bg) {//换背景
            Intent intent = new Intent( this, ChoseBgListActivity.class );
            startActivity( intent );
        } else if (id == R.id.bt_change_color) {//更改颜色
            // The picker opens on the current colour; its callback stores the new colour and
            // recomposes at once.
            YYColorPickerSDK.getInstance().choseColor( this, mBgColor, true, new YYColorPickerSDK.OnColorListener() {
                @Override
                public void result(int color, String value) {
                    mBgColor = color;
                    setBgByBitmap();
                }
            } );
        } else if (id == R.id.bt_save) {//保存
            // The file name joins the frame name and a time-plus-random ID, so repeated saves of
            // the same frame get different names.
            String savePath = YYAddBgSDK.saveBitmpToAPPFile( this, mBitmapResult, mBgInfoBean.getName() + "_" + createID() );
            noticSystem( savePath );
            if (YYAddBgSDK.mOnImgResultListener != null) {
                YYAddBgSDK.mOnImgResultListener.result( true, savePath );
            }
            finish();
        }
    }

    /**
     * Builds a 14-digit yyyyMMddHHmmss stamp and appends one 4-digit random number, giving 18
     * characters, for example 20240101120000 + 4821. The loop runs exactly once.
     */
    public static String createID() {
        String nowtime = null;
        Date now = new Date( System.currentTimeMillis() ); // 获取当前系统时间
        SimpleDateFormat format = new SimpleDateFormat( "yyyyMMddHHmmss" );
        nowtime = format.format( now );
        for (int i = 0; i < 1; i++) {
            int r = getRandomNum( 1000, 9999 );
            nowtime = nowtime + r;
        }
        return nowtime;
    }

    public static int getRandomNum(int min, int max) {
        Random rand = new Random();
        // For min 1000 and max 9999: nextInt gives 0..9998, modulo 9000 gives 0..8999, and adding
        // 1000 gives 1000..9999.
        return rand.nextInt( max ) % (max - min + 1) + min;

    }

    public void noticSystem(String path) {
        try {
            File localFile = new File( path );

            try {
                // Insertion into MediaStore is tried on its own, so a failure here is only printed
                // and the scan broadcast below still runs.
                MediaStore.Images.Media.insertImage( getContentResolver(), localFile.getAbsolutePath(), localFile.getName(), null );
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri uri = Uri.fromFile( new File( path ) );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N on, the broadcast carries a content URI whose authority is the package
                // name plus ".fileprovider", and that provider must be declared for this to
                // resolve.
                uri = FileProvider.getUriForFile( this, getPackageName() + ".fileprovider",
                        new File( path ) );
            }
            //最后通知图库更新
            sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri ) );
            // Reached only if nothing above threw; otherwise the outer catch prints the error and
            // no toast appears.
            ToastUtil.success( "已更新到系统相册" );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据文件路径获取原真实大小的位图
     *
     * @param path
     * @param isRealSize
     * @return
     */
    public Bitmap getBitmpaRealSizeByPath(String path, boolean isRealSize) {
        Bitmap newMap = null;

        BitmapFactory.Options untiyOpts = new BitmapFactory.Options();
        // inScaled false keeps the pixel size as stored, and the non-real branch uses plain
        // defaults. A failed decode returns null.
        untiyOpts.inScaled = !isRealSize;//不压缩

        if (isRealSize) {
            newMap = BitmapFactory.decodeFile( path, untiyOpts );
        } else {
            newMap = BitmapFactory.decodeFile( path );
        }


        if (newMap != null) {
            return newMap;
        } else {
            return null;
        }
    }


    /**
     * 根据id获取原真实大小的位图
     *
     * @param drawableId
     * @param isRealSize
     * @return
     */
    public Bitmap getBitmpaRealSize(int drawableId, boolean isRealSize) {
        Bitmap newMap = null;

        BitmapFactory.Options untiyOpts = new BitmapFactory.Options();
        // For resources this matters: with inScaled true the decoder scales from the drawable
        // folder's density to the screen's, and with false it does not.
        untiyOpts.inScaled = !isRealSize;//不压缩

        if (isRealSize) {
            newMap = BitmapFactory.decodeResource( this.getResources(),
                    drawableId, untiyOpts );
        } else {
            newMap = BitmapFactory.decodeResource( this.getResources(),
                    drawableId );
        }


        if (newMap != null) {
            return newMap;
        } else {
            return null;
        }
    }


    /**
     * 处理圆角
     *
     * @param bitmap
     * @param pixels
     * @return
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        try {
            // Paints an opaque rounded rectangle as a mask, then draws the source with SRC_IN so
            // only pixels inside the mask stay, leaving the corners transparent. On any exception
            // the input bitmap is returned unchanged.
            Bitmap output = Bitmap.createBitmap( bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888 );
            Canvas canvas = new Canvas( output );

            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect( 0, 0, bitmap.getWidth(), bitmap.getHeight() );
            final RectF rectF = new RectF( new Rect( 0, 0, bitmap.getWidth(), bitmap.getHeight() ) );
            paint.setAntiAlias( true );
            canvas.drawARGB( 0, 0, 0, 0 );
            paint.setColor( color );
            // 能够绘制指定弧度的圆角矩形，如果在setAntiAlias（true）情况下,该函数能够绘制抗锯齿的圆角矩形;
            // 第二个参数和第三个参数分别是圆角的弧度
            canvas.drawRoundRect( rectF, pixels, pixels, paint );

            paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
            canvas.drawBitmap( bitmap, new Rect( 0, 0, bitmap.getWidth(), bitmap.getHeight() ), rect, paint );

            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }


    /**
     * @param realBitmap    原图
     * @param bgFalseBitmap 合成背景
     * @param bgTrueBitmap  真实大小的背景
     * @param cutLeft       左边裁剪位置(相对于底图而言)
     * @param cutTop        上边
     * @param cutRight      右边
     * @param cutBottom     底部
     * @param radio         圆角半径
     * @return
     */
    public Bitmap addBg(Bitmap realBitmap, Bitmap bgFalseBitmap, Bitmap bgTrueBitmap, int cutLeft, int cutTop, int cutRight, int cutBottom, int radio) {


        //取景框的数据已经是相对于真实背景图的大小(bgTrueBitmap)
        //矫正真实截取位置
        cutLeft = (cutLeft * bgFalseBitmap.getWidth()) / bgTrueBitmap.getWidth();
        // Each cut value is multiplied by scaledWidth / realWidth with integer division, which
        // truncates; for example 370 × 800 / 1067 gives 277. Top, bottom and radius also use the
        // width ratio, so the frame must scale the same on both axes.
        cutRight = (cutRight * bgFalseBitmap.getWidth()) / bgTrueBitmap.getWidth();
        cutTop = (cutTop * bgFalseBitmap.getWidth()) / bgTrueBitmap.getWidth();
        cutBottom = (cutBottom * bgFalseBitmap.getWidth()) / bgTrueBitmap.getWidth();
        radio = (radio * bgFalseBitmap.getWidth()) / bgTrueBitmap.getWidth();
        //背景宽度
        int bgWidth = bgFalseBitmap.getWidth();
        int bgHeight = bgFalseBitmap.getHeight();
        //生成空白合成底图
        Bitmap newMap = Bitmap.createBitmap( bgWidth,
                bgHeight,
                Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( newMap );
        Rect bgRect = new Rect( 0, 0, bgWidth, bgHeight );
        //绘制背景颜色矩形
        Paint whiteP = new Paint();
        whiteP.setColor( mBgColor );//背景颜色
        whiteP.setStyle( Paint.Style.FILL );
        whiteP.setAntiAlias( true );
        canvas.drawRect( bgRect, whiteP );
        //绘制裁剪的图
        //裁剪宽度
        int cutWidth = cutRight - cutLeft;
        // The box needs cutRight > cutLeft and cutBottom > cutTop, because zoomBitmap turns these
        // sizes into scale factors and a zero or negative target leaves no image to draw.
        int cutHeight = cutBottom - cutTop;
        //缩放图片到裁剪大小
        Bitmap realBitmap1 = zoomBitmap( realBitmap, cutWidth, cutHeight );
        //处理圆角
        realBitmap1 = getRoundedCornerBitmap( realBitmap1, radio );
        Log.d( TAG, "背景图片11:" + bgFalseBitmap.getWidth() + ":" + bgFalseBitmap.getHeight() );
        Log.d( TAG, "背景图片110000000999900:" + bgFalseBitmap.getWidth() + ":" + bgTrueBitmap.getWidth() );
        Log.d( TAG, "背景图片1100000009999:" + cutLeft + ":" + cutRight );
        Log.d( TAG, "背景图片000:" + realBitmap1.getWidth() + ":" + realBitmap1.getHeight() + ":" + cutWidth + ":" + cutHeight );

        // Drawing order sets the layering: colour first, then the photo at the cut box, then the
        // frame last, so the photo shows only where the frame is transparent.
        canvas.drawBitmap( realBitmap1, cutLeft, cutTop, null );
        //绘制背景图
        canvas.drawBitmap( bgFalseBitmap, 0, 0, null );
        return newMap;

    }


    /**
     * 以指定的宽度，高度来缩放图片
     *
     * @param bitmap    源图
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return 缩放后的图
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scales each axis separately to hit the exact target size, so the aspect ratio is not
        // kept; for example 1000×500 into 400×400 scales by 0.4 and 0.8.
        matrix.postScale( newWidth / width, newHeight / height );
        return Bitmap.createBitmap( bitmap, 0, 0, (int) width, (int) height, matrix, true );
    }


}
