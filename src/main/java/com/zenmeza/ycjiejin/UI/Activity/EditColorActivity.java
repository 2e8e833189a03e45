/*
 * Lets the user pick a color by moving a marker over an image and reading the pixel under it. The
 * image path comes from the "imgPath" extra or from the system image picker. onResume shows the
 * image and, once the marker view reports its size, keeps a copy scaled to that width. Each marker
 * position is turned into an RRGGBB hex string, which is shown in the text field and used as the
 * preview background. The title bar's menu passes that string to ColorAdapter's static callback,
 * back passes an empty string, and both close the screen.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.xiaoyi.intentsdklibrary.Utils.ImageUtil;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ColorAdapter;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MiaoView;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EditColorActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_view_bg)
    View mIdViewBg;
    @Bind(R.id.id_edit)
    EditText mIdEdit;
    @Bind(R.id.id_chose_photo)
    ImageView mIdChosePhoto;
    @Bind(R.id.id_img)
    ImageView mIdImg;
    @Bind(R.id.id_miao)
    MiaoView mIdMiao;
    @Bind(R.id.id_img_layout)
    RelativeLayout mIdImgLayout;
    @Bind(R.id.id_left)
    ImageView mIdLeft;
    @Bind(R.id.id_up)
    ImageView mIdUp;
    @Bind(R.id.id_right)
    ImageView mIdRight;
    @Bind(R.id.id_down)
    ImageView mIdDown;
    /**
     * Local file path of the image being sampled; it is replaced when the picker returns a
     * readable path.
     */
    private String mImgPath;
    /**
     * The single repeat timer and its task for a held arrow button; both are null when no button
     * is held.
     */
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Last non-zero size reported by the marker view; it stays zero until the first such report.
     */
    private int mNowWidth;
    private int mNowHeight;
    /**
     * Copy of the image scaled to the marker view's width and sampled by getColor; it is null
     * until a size is known.
     */
    private Bitmap mBitmapColor;
    private Intent mIntent;
    /**
     * Request code that matches the picker result in onActivityResult to the call in
     * onViewClicked.
     */
    private int REQUEST_CHOSE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_color);
        ButterKnife.bind(this);

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                if (ColorAdapter.mOnResultColor != null) {
                    ColorAdapter.mOnResultColor.result("");
                }
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                String colorString = mIdEdit.getText().toString();
                // An empty field means no color has been sampled or entered yet, so the screen
                // shows a warning and stays open.
                if (TextUtils.isEmpty(colorString)) {
                    ToastUtil.warning("请拖动选择颜色！");
                    return;
                }

                if (ColorAdapter.mOnResultColor != null) {
                    ColorAdapter.mOnResultColor.result(colorString.toUpperCase());
                }
                finish();
            }
        });

        mImgPath = getIntent().getStringExtra("imgPath");

        setTouch(mIdLeft, "left", mIdMiao);
        setTouch(mIdRight, "right", mIdMiao);
        setTouch(mIdUp, "up", mIdMiao);
        setTouch(mIdDown, "down", mIdMiao);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Caching is off in both memory and disk, so the file is read again each time the screen
        // resumes.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(EditColorActivity.this).load(mImgPath).apply(options).into(mIdImg);

        // The full-size decode is captured by the size listener below, which scales it once the
        // marker view knows its width.
        final Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);

        mIdMiao.setOnSizeListener(new MiaoView.onSizeListener() {
            @Override
            public void result(int with, int height) {
                // A zero width would give zoomImg a scale of 0, so such reports are skipped and
                // the previous size is kept.
                if (with == 0) {
                    return;
                }
                mNowWidth = with;
                mNowHeight = height;
                mBitmapColor = zoomImg(bitmap, mNowWidth, mNowHeight);
            }
        });
        mIdMiao.setOnLocationListener(new MiaoView.onLocationListener() {
            @Override
            public void result(int x, int y) {
                // Positions reported before the scaled copy exists are ignored. The hex string
                // gets a leading # for parsing, e.g. 1A2B3C becomes #1A2B3C.
                if (mBitmapColor != null) {
                    String color = getColor(mBitmapColor, x, y);
                    color = color.toUpperCase();
                    mIdEdit.setText(color);
                    mIdViewBg.setBackgroundColor(Color.parseColor("#" + color));
                }
            }
        });
    }

    //放大bitmap
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Both axes use the width ratio, so the result keeps the source aspect ratio. For example,
        // a 1000x500 bitmap with newWidth 500 scales by 0.5 to 500x250.
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    //    获取位置颜色
    private String getColor(Bitmap bm, int iX, int iY) {
        // Without a bitmap, the method returns the fixed string FF0000 instead of sampling.
        if (bm == null) {
            return "FF0000";
        }

        int iPixel = 0;
        String rString = "";
        String gString = "";
        String bString = "";
        String color = "";

        int iHeigh = bm.getHeight();
        int iWidth = bm.getWidth();

        // Coordinates are clamped into the bitmap. In a 500-wide bitmap, x = -3 becomes 0 and x =
        // 500 becomes 499, so getPixel never receives an out-of-range point.
        iX = iX <= 0 ? 0 : iX;
        iX = iX >= iWidth ? iWidth - 1 : iX;
        iY = iY <= 0 ? 0 : iY;
        iY = iY >= iHeigh ? iHeigh - 1 : iY;
        iPixel = bm.getPixel(iX, iY);

        rString = Integer.toHexString(Color.red(iPixel));
        gString = Integer.toHexString(Color.green(iPixel));
        bString = Integer.toHexString(Color.blue(iPixel));

        // Each channel is zero-padded to two digits, so the result always has six: red 10 gives a,
        // which is padded to 0a. The whole string is then uppercased, e.g. 0AFF00.
        rString = rString.length() == 1 ? "0" + rString : rString;
        gString = gString.length() == 1 ? "0" + gString : gString;
        bString = bString.length() == 1 ? "0" + bString : bString;

        color = rString + gString + bString;
        color = color.toUpperCase();

        return color;
    }

    private void setTouch(View view, final String flag, final MiaoView miaoView) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A press moves the marker once right away, then a new timer repeats the move
                // every 20 ms. The old timer is stopped first, so only one ever runs.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        miaoView.change(flag);
                        stopTimer();
                        mTimer = new Timer();
                        mTask = new TimerTask() {
                            @Override
                            public void run() {
                                miaoView.change(flag);
                            }
                        };
                        mTimer.schedule(mTask, 20, 20);
                        break;
                    // Release or cancel stops the repeats. Returning true consumes the down event,
                    // so this listener keeps receiving the rest of the gesture.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopTimer();
                        break;
                }
                return true;
            }
        });
    }

    private void stopTimer() {
        // Both references are set to null after cancelling, so the next press builds a new pair; a
        // cancelled Timer cannot be scheduled again.
        try {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running repeat so the marker does not keep moving after the screen is
        // destroyed.
        stopTimer();
        super.onDestroy();
    }

    @OnClick({R.id.id_chose_photo})
    public void onViewClicked() {
        // Asks the system for any image; the result comes back to onActivityResult under
        // REQUEST_CHOSE.
        mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.setType("image/*");
        startActivityForResult(mIntent, REQUEST_CHOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the current image and its scaled copy unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        Uri mUri = null;
        try {
            if (requestCode == REQUEST_CHOSE) {
                try {
                    mUri = data.getData();
                    mImgPath = ImageUtil.getImageAbsolutePath(EditColorActivity.this, mUri);
                    if (!TextUtils.isEmpty(mImgPath)) {
                        RequestOptions options = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop();
                        Glide.with(EditColorActivity.this).load(mImgPath).apply(options).into(mIdImg);
                        // The new image is scaled to the last size the marker view reported, so
                        // sampling goes on without waiting for another size report.
                        mBitmapColor = zoomImg(BitmapFactory.decodeFile(mImgPath), mNowWidth, mNowHeight);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
