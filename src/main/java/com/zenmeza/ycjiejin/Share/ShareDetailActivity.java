/*
 * Shows the shared file currently held in DataUtil.mFileBean and lets the user download it,
 * enlarge its icon or go back. onCreate binds the views, makes the status bar immersive and fills
 * every text and image from the bean through showData. It then moves the back button and main
 * layout down by the status bar height. showData also stores the icon URL in mImgUrl, which the
 * icon click later reads. All clicks are dispatched by view id in onViewClicked(View).
 */
package com.zenmeza.ycjiejin.Share;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.ShareUtils;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class ShareDetailActivity extends BaseActivity {

	@Bind(R.id.id_color_bg)
	ImageView mIdColorBg;
	@Bind(R.id.id_back)
	ImageView mIdBack;
	@Bind(R.id.auto_icon)
	RoundedImageView mAutoIcon;
	@Bind(R.id.id_name)
	TextView mIdName;
	@Bind(R.id.id_user)
	TextView mIdUser;
	@Bind(R.id.id_action_num)
	TextView mIdActionNum;
	@Bind(R.id.id_fen)
	TextView mIdFen;
	@Bind(R.id.id_password)
	TextView mIdPassword;
	@Bind(R.id.id_detail)
	TextView mIdDetail;
	@Bind(R.id.id_down)
	TextView mIdDown;
    @Bind(R.id.id_main)
    LinearLayout mIdMain;
	@Bind(R.id.id_btcolor)
	ImageView mIdBtcolor;

    /**
     * Stays null when the bean has no image name, and in that case tapping the icon does nothing.
     */
    private String mImgUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_detial);
		ButterKnife.bind(this);
		StateBarUtil.immersive(this);
		showData();
		// With the immersive status bar the content would start under the bar, so its height is
		// applied as a top margin.
		setTopMargin(mIdBack, StateBarUtil.getStatusBarHeight(this));
        setTopMargin(mIdMain, StateBarUtil.getStatusBarHeight(this));
		// When the mIsGDT flag is set, the points-cost line is hidden.
		if (ADSDK.mIsGDT){
			mIdFen.setVisibility(View.GONE);

		}else {
			mIdFen.setVisibility(View.VISIBLE);
		}
	}


    /**
     * Replaces only the top margin and keeps the other three. The cast requires the view's parent
     * to supply MarginLayoutParams; otherwise it throws ClassCastException.
     */
    public void setTopMargin(View v, int topMargin){
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        lp.setMargins(lp.leftMargin,topMargin,lp.rightMargin,lp.bottomMargin);
        v.setLayoutParams(lp);
    }

	private void showData() {
		// the app name may carry a hex colour after "##"
		String[] bean = DataUtil.mFileBean.getApp_name().split("##");
		// For example, "Clean##FF8800" splits into two parts and gives "#FF8800". A name with no
		// "##", or with more than one, is left untinted, and so is "Clean##", because split drops
		// the trailing empty part.
		if (bean.length == 2){
			String color = "#" + bean[1];
			if (!TextUtils.isEmpty(color)) {
				// parseColor throws IllegalArgumentException on text that is not a colour;
				// catching it leaves both images untinted.
				try {
					mIdColorBg.setColorFilter(Color.parseColor(color));
					mIdBtcolor.setColorFilter(Color.parseColor(color));
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}


		String img = DataUtil.mFileBean.getFile_img_url();
		if (!TextUtils.isEmpty(img)) {
			// The URL is the base from the system property (or its default), then "images/", the
			// app's package name, "/" and the stored image name.
			mImgUrl = System.getProperty("ycjiejin.url", "https://www.appmaker.example/") + "images/" +
					MyApp.getContext().getPackageName() + "/" + img;
			// Memory and disk caching are both off, so the icon is fetched again on every load.
			RequestOptions options = new RequestOptions().skipMemoryCache(true).
					diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop();

			Glide.with(MyApp.getContext()).
					load(mImgUrl).apply(options).into(mAutoIcon);
		}else {
			Glide.with(this).load(R.drawable.icon_small).into(mAutoIcon);
		}

		// replace removes every ".tsm" in the name, not only a trailing one.
		mIdName.setText(DataUtil.mFileBean.getFile_name().replace(".tsm", ""));
		// The sharer's name is looked up from the bean's device id.
		mIdUser.setText("分享者：" + HttpUtilXYPro.getInstance().
				getUserName(DataUtil.mFileBean.getDev_id()));
		// Any non-empty password marks the file as encrypted.
		if (!TextUtils.isEmpty(DataUtil.mFileBean.getFile_password())) {
			mIdPassword.setText("是否加密：是");
		} else {
			mIdPassword.setText("是否加密：否");
		}
		mIdDetail.setText("自动化简介：\n\n" + DataUtil.mFileBean.getFile_detail());

		int points = DataUtil.mFileBean.getFile_point();
		mIdFen.setText("下载积分：" + points + "积分");

		mIdActionNum.setText("动作数量：" + DataUtil.mFileBean.getFile_action_num() + "个");
	}

	@OnClick({R.id.auto_icon, R.id.id_down, R.id.id_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.id_down:
				// Downloading is delegated to ShareUtils. Its callback shows a success toast or
				// the returned error message.
				ShareUtils.getInstance().downShareFile(this, DataUtil.mFileBean, new OnBasicListener() {
					@Override
					public void result(boolean success, String msg) {
						if (success) {
							ToastUtil.success("下载成功，请前往首页查看");
						} else {
							ToastUtil.err(msg);
						}
					}
				});
				break;
			case R.id.id_back:
				finish();
				break;
            case R.id.auto_icon:
                // An icon without a loaded URL (the fallback drawable) cannot be enlarged.
                if (!TextUtils.isEmpty(mImgUrl)) {
                    YYSDK.getInstance().showBigImg(this, mAutoIcon, mImgUrl, true);
                }
                break;
		}
	}

	/**
	 * Empty handler; the binder calls it just before onViewClicked(View) on every download click.
	 */
	@OnClick(R.id.id_down)
	public void onViewClicked() {

	}


}
