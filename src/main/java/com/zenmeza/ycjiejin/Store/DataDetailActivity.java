/*
 * Shows the details of the shared shortcut held in DataUtil.mFileBean and lets the user download
 * it. onCreate binds the views, makes the status bar immersive and fills the views from that bean
 * in showData. It then moves the back button and the main layout down by the status bar height.
 * The points line is hidden when ADSDK.mIsGDT is set. Tapping the icon opens a large preview of
 * the remote image, and the download button passes the same bean to ShareUtils and closes the
 * screen on success.
 */
package com.zenmeza.ycjiejin.Store;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * @des 数据展示
 */
public class DataDetailActivity extends BaseActivity implements View.OnClickListener {

    RoundedImageView mAutoIcon;
    TextView mIdDetail;

    /**
     * Remote icon address built in showData. It stays null when the file has no image name, so
     * tapping the icon then opens no preview.
     */
    private String mImgUrl;
    LinearLayout mIdMain;
    TextView mIdName;
    ImageView mIdBack;
    ImageView mIdColorBg;
    TextView mIdUser;
    TextView mIdActionNum;
    TextView mIdFen;
    TextView mIdPassword;
    ImageView mIdBtcolor;
    TextView mIdDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_detial);
        initView();
        StateBarUtil.immersive(this);
        showData();
        // The immersive bar lets content draw under the status bar, so these margins keep the back
        // button and the content below it.
        setTopMargin(mIdBack, StateBarUtil.getStatusBarHeight(this));
        setTopMargin(mIdMain, StateBarUtil.getStatusBarHeight(this));

        if(ADSDK.mIsGDT) {
            mIdFen.setVisibility(View.GONE);
        } else {
            mIdFen.setVisibility(View.VISIBLE);
        }
    }

    public void setTopMargin(View v, int height) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMargins(params.leftMargin, height, params.rightMargin, params.bottomMargin);
        v.setLayoutParams(params);
    }

    private void showData() {
        // App_name carries a color after "##". For example, "Tool##3A7BFF" splits into two parts
        // and both images are tinted "#3A7BFF"; any other number of parts leaves the default
        // colors.
        String[] split = DataUtil.mFileBean.getApp_name().split("##");
        if (split.length==2) {
            String colorBg = "#"+split[1];
            if (!TextUtils.isEmpty(colorBg)) {
                // Color.parseColor throws on a malformed hex value, and catching it means a bad
                // color only skips the tint instead of crashing the screen.
                try {
                    mIdColorBg.setColorFilter(Color.parseColor(colorBg));
                    mIdBtcolor.setColorFilter(Color.parseColor(colorBg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String file_img_url = DataUtil.mFileBean.getFile_img_url();
        if(!TextUtils.isEmpty(file_img_url)){
            // The host comes from the ycjiejin.url system property, or a built-in default when it
            // is unset, followed by images/<package name>/<file_img_url>.
            mImgUrl = System.getProperty("ycjiejin.url", "https://www.shortcut-host.example/") + "images/"+ MyApp.getContext().getPackageName()+"/"+file_img_url;
            // Memory and disk caching are both switched off, so each visit loads the image again
            // from the server.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop();
            Glide.with(MyApp.getContext()).load(mImgUrl).apply(options).into(mAutoIcon);
        } else {
            Glide.with(this).load(R.drawable.icon_small).into(mAutoIcon);
        }

        // replace removes every ".tsm" in the name, not only a trailing one.
        mIdName.setText(DataUtil.mFileBean.getFile_name().replace(".tsm",""));

        mIdUser.setText("分享者："+ HttpUtilXYPro.getInstance().getUserName(DataUtil.mFileBean.getDev_id()));

        // Only whether a password exists is shown; its value is never displayed on this screen.
        if (!TextUtils.isEmpty(DataUtil.mFileBean.getFile_password())) {
            mIdPassword.setText("是否加密：是");
        } else {
            mIdPassword.setText("是否加密：否");
        }

        mIdDetail.setText("捷径简介："+"\n\n"+DataUtil.mFileBean.getFile_detail());

        int fen = DataUtil.mFileBean.getFile_point();
        mIdFen.setText("下载积分："+ fen+"积分");

        mIdActionNum.setText("动作数量："+ DataUtil.mFileBean.getFile_action_num()+"个");


    }


    private void initView() {
        mIdColorBg = (ImageView) findViewById(R.id.id_color_bg);
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mAutoIcon = (RoundedImageView) findViewById(R.id.auto_icon);
        mIdName = (TextView) findViewById(R.id.id_name);
        mIdUser = (TextView) findViewById(R.id.id_user);
        mIdActionNum = (TextView) findViewById(R.id.id_action_num);
        mIdFen = (TextView) findViewById(R.id.id_fen);
        mIdPassword = (TextView) findViewById(R.id.id_password);
        mIdDetail = (TextView) findViewById(R.id.id_detail);
        mIdBtcolor = (ImageView) findViewById(R.id.id_btcolor);
        mIdDown = (TextView) findViewById(R.id.id_down);

        mIdMain = (LinearLayout) findViewById(R.id.id_main);

        mIdBack.setOnClickListener(this);
        mAutoIcon.setOnClickListener(this);
        mIdDown.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.auto_icon:
                if (!TextUtils.isEmpty(mImgUrl)) {
                    YYSDK.getInstance().showBigImg(this,mAutoIcon,mImgUrl,true);
                }
                break;

            case R.id.id_down:
                // The screen closes only on success. On failure it stays open and shows the
                // message passed back from ShareUtils.
                ShareUtils.getInstance().downShareFile(this, DataUtil.mFileBean, new OnBasicListener() {
                    @Override
                    public void result(boolean result, String msg) {
                        if(result) {
                            ToastUtil.success("下载成功，请前往【我的捷径】");
                            finish();
                        } else {
                            ToastUtil.err(msg);
                        }
                    }
                });
                break;

            default:

                break;
        }
    }


}
